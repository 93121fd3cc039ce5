package com.belvalia.xzjb.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belvalia.xzjb.activity.MyApplication;

/**
 * Short messages and the one loading spinner of the app. Messages are toasts on the application
 * context, so they stay up after the screen that showed them finishes.
 */
public class MBProgressHUD {
    private static MBProgressHUD instance;

    /**
     * The spinner on screen, or null; only one shows at a time.
     */
    private Dialog loadingDialog;
    private Activity loadingActivity;

    private MBProgressHUD() {
    }

    public static synchronized MBProgressHUD getInstance() {
        if (instance == null) {
            instance = new MBProgressHUD();
        }
        return instance;
    }

    /**
     * context may be a fragment's null activity when a reply comes after the fragment left, so
     * the application context stands in then.
     */
    public void MBHUDShow(Context context, String msg) {
        Context appContext = context != null ? context.getApplicationContext() : MyApplication.getContext();
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a modal spinner over the activity that context belongs to, replacing any spinner
     * already up. Nothing shows for a finishing activity.
     */
    public void showLoading(Context context) {
        dismissLoading();
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        loadingDialog = dialog;
        loadingActivity = activity;
    }

    /**
     * Closes the spinner. Does nothing when none shows; a spinner whose activity is already gone
     * went with its window and is only forgotten.
     */
    public void dismissLoading() {
        Dialog dialog = loadingDialog;
        Activity activity = loadingActivity;
        loadingDialog = null;
        loadingActivity = null;
        if (dialog == null || activity.isDestroyed()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
