package com.belvalia.xzjb.untils;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class XQLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
