/*
 * Base of every screen: it sets up the action bar from title settings stored before onCreate,
 * turns the home arrow into finish, and runs the three init hooks in a fixed order. Subclasses
 * call init themselves after setting their content. It also offers short toasts and one tracked
 * loading toast that can be cancelled.
 */
package com.dravania.www.activity.common;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * Base of every screen. setCustomerTitle is called before super.onCreate; screens that call
 * requestWindowFeature(FEATURE_NO_TITLE) instead draw their own title bar.
 */
public abstract class SPBaseActivity extends FragmentActivity {

    /**
     * This field and the two below are written by setCustomerTitle and read only in onCreate, so a
     * call made after onCreate leaves the bar unchanged.
     */
    private boolean mBackShown;

    private boolean mTitleShown;

    private String mTitle;

    private Toast mLoadingToast;

    public void setCustomerTitle(boolean back, boolean titleShown, String title) {
        mBackShown = back;
        mTitleShown = titleShown;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // The title text is set only when it is shown, but title display is switched on or off
            // either way.
            if (mTitleShown) {
                setTitle(mTitle);
            }
            actionBar.setDisplayShowTitleEnabled(mTitleShown);
            actionBar.setDisplayHomeAsUpEnabled(mBackShown);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow that mBackShown turns on; tapping it closes this screen
        // rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The order is views, then data, then events, so data loading and listeners can rely on the
     * fields that initSubViews filled.
     */
    public void init() {
        initSubViews();
        initData();
        initEvent();
    }

    public abstract void initSubViews();

    public abstract void initData();

    public abstract void initEvent();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showFailedToast(String msg) {
        showToast(msg);
    }

    public void showLoadingSmallToast() {
        // Cancelling first keeps at most one loading toast tracked, so a second show without a
        // hide leaves no earlier toast behind.
        hideLoadingSmallToast();
        mLoadingToast = Toast.makeText(this, "加载中...", Toast.LENGTH_SHORT);
        mLoadingToast.show();
    }

    public void hideLoadingSmallToast() {
        if (mLoadingToast != null) {
            mLoadingToast.cancel();
            mLoadingToast = null;
        }
    }
}
