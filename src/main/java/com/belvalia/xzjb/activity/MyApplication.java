package com.belvalia.xzjb.activity;

import android.app.Application;
import android.content.Context;

import com.belvalia.xzjb.networking.MWDataSource;

/**
 * Holds the application context for code that has no screen at hand, and restores the saved
 * login at start.
 */
public class MyApplication extends Application {
    private static Context context;

    /**
     * Push registration id. No push service is part of this app, so it stays "".
     */
    public static String registrationId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MWDataSource.getInstance().restore(this);
    }

    public static Context getContext() {
        return context;
    }
}
