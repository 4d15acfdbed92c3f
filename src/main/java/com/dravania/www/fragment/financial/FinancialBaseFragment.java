/*
 * Gives each financial page a fixed start-up order. onCreateView inflates getLayoutId, binds the
 * ButterKnife fields and calls initSubView before returning the view. lazyInit then runs at most
 * once, as soon as the page has both a view and the visible hint. The two entry points cover both
 * orders in which a pager may deliver the hint, and the toast and loading helpers pass through to
 * the host activity.
 */
package com.dravania.www.fragment.financial;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravania.www.activity.common.SPBaseActivity;

/**
 * Base class for the financial pages: inflates the layout, binds ButterKnife and calls
 * initSubView; lazyInit runs once, when the page is first shown.
 */
public abstract class FinancialBaseFragment extends Fragment {

    private Unbinder mUnbinder;

    private Bundle mSavedInstanceState;

    /**
     * Set before lazyInit runs and never cleared, so a view rebuilt after onDestroyView gets
     * initSubView again but no second lazyInit.
     */
    private boolean mLazyInitDone;

    @LayoutRes
    abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initSubView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (getUserVisibleHint()) {
            callLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can send the hint before onCreateView; the null-view check leaves that case to
        // onViewCreated, which finds the hint already set.
        if (isVisibleToUser && getView() != null) {
            callLazyInit();
        }
    }

    private void callLazyInit() {
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            lazyInit(getView(), mSavedInstanceState);
        }
    }

    public void initSubView(View rootView) {

    }

    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * The host activity must be an SPBaseActivity, or these casts throw ClassCastException.
     */
    public void showToast(String msg) {
        ((SPBaseActivity) getActivity()).showToast(msg);
    }

    public void showLoadingSmallToast() {
        ((SPBaseActivity) getActivity()).showLoadingSmallToast();
    }

    public void hideLoadingSmallToast() {
        ((SPBaseActivity) getActivity()).hideLoadingSmallToast();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
