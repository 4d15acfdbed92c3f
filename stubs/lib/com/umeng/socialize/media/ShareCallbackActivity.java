/*
 * Stand-in for the Umeng social-share SDK's share-callback screen (no registry serves it): a
 * plain Activity that closes itself once created, as no share SDK runs here.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
