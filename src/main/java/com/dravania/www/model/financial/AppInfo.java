/*
 * Has only getters, so Gson fills its fields by reflection, and an absent key leaves its getter
 * returning null.
 */
package com.dravania.www.model.financial;

/**
 * The coin app's download address and the signed-in user's mobile and avatar.
 */
public class AppInfo {

    private String download;

    private String mobile;

    private String avatar;

    public String getDownload() {
        return download;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
