package com.belvalia.xzjb.untils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvalia.xzjb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers shared by the screens: keyboard, sizes, file names and the launcher badge.
 */
public class Methods {
    private static Methods instance;

    /**
     * The badge is the number on one silent notification, which launchers show on the app icon.
     */
    private static final String BADGE_CHANNEL = "badge";
    private static final int BADGE_ID = 1;

    private Methods() {
    }

    public static synchronized Methods getInstance() {
        if (instance == null) {
            instance = new Methods();
        }
        return instance;
    }

    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The extension of a file name or URL without the dot, e.g. "pdf" for
     * "http://host/files/a.b/report.pdf?x=1", or "" when the name has none. Query and fragment
     * are dropped first and only the last path segment counts.
     */
    public String fileType(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        // The host is not part of the name: "http://a.com" has no extension.
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash >= 0 ? path.substring(slash) : "";
        }
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * 角标: shows count on the app icon through a silent notification with that number, and
     * removes it when count is 0.
     */
    public void setBadge(int count, Context ctx) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (count <= 0) {
            manager.cancel(BADGE_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(BADGE_CHANNEL, "未读消息", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(ctx, BADGE_CHANNEL);
        } else {
            builder = new Notification.Builder(ctx);
        }
        builder.setSmallIcon(R.mipmap.logo)
                .setContentTitle("未读消息")
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setOnlyAlertOnce(true);
        manager.notify(BADGE_ID, builder.build());
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A path that BitmapFactory.decodeFile can read. A file Uri gives its own path; any other Uri
     * (a picker's content Uri) is copied into the cache folder first. null if it can't be read.
     */
    public static String getFilePathForN(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The same Uri always maps to the same cache file, so picking it again overwrites it.
        File file = new File(context.getCacheDir(), "pick_" + Integer.toHexString(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.d("Methods", "getFilePathForN " + e);
            return null;
        }
        return file.getAbsolutePath();
    }
}
