/*
 * The launcher screen, which shows the app name with no back arrow. It stores itself in a static
 * field so other screens can reach the running instance through getmInstance. Its three init hooks
 * do nothing.
 */
package com.dravania.www;

import android.os.Bundle;

import com.dravania.www.activity.common.SPBaseActivity;

/**
 * The launcher. Other screens build their intents from the running instance.
 */
public class SPMainActivity extends SPBaseActivity {

    private static SPMainActivity mInstance;

    public static SPMainActivity getmInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, because SPBaseActivity.onCreate reads these flags
        // once to set up the action bar.
        setCustomerTitle(false, true, getString(R.string.app_name));
        super.onCreate(savedInstanceState);
        // The field is assigned only here, so getmInstance returns null until a launcher has been
        // created.
        mInstance = this;
        super.init();
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
