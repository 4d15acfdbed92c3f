/*
 * Share callback activity that inherits all behaviour from Umeng's ShareCallbackActivity.
 */
package com.dravania.www.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {

}
