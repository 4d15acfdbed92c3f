/*
 * Keeps the single Application object in a static field from onCreate on, so getInstance returns
 * null before that. It also carries the image address list between screens as one shared
 * reference.
 */
package com.dravania.www.global;

import android.app.Application;

import java.util.List;

/**
 * The application object. Screens hand data to each other through it, such as the image
 * addresses that the image preview shows.
 */
public class SPMobileApplication extends Application {

    private static SPMobileApplication instance;

    private List<String> imageUrls;

    public static SPMobileApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setImageUrl(List<String> imageUrls) {
        // Stores the caller's list itself; a later call replaces it for every reader.
        this.imageUrls = imageUrls;
    }

    public List<String> getImageUrl() {
        return imageUrls;
    }
}
