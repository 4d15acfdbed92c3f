/*
 * Base for the financial screens. During onCreate it sets the title through onSetTitle, installs
 * the layout from getLayoutId, binds views with ButterKnife and then runs the base init. On
 * destroy it cancels this screen's requests and unbinds the views. Subclasses fill in the empty
 * init hooks.
 */
package com.dravania.www.activity.financial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravania.www.activity.common.SPBaseActivity;
import com.dravania.www.http.financial.RequestManager;

@SuppressLint("Registered")
public abstract class FinancialBaseActivity extends SPBaseActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onSetTitle();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bindings look the views up in the
        // window's content.
        mUnbinder = ButterKnife.bind(this);
        super.init();
    }

    abstract void onSetTitle();

    @LayoutRes
    abstract int getLayoutId();

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Requests tied to this activity are cancelled before the views are released.
        RequestManager.cancelAll(this);

        // Stays null if onCreate never got as far as binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
