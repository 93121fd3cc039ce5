package com.belvalia.xzjb.untils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a picked document in whatever app handles its type.
 */
public class FileOpen {

    /**
     * A null mime lets any app offer itself. The context may be the application, hence
     * NEW_TASK; the viewer gets read access to the Uri. false when no app can open it.
     */
    public static boolean openFile(Context context, Uri uri, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            MBProgressHUD.getInstance().MBHUDShow(context, "没有可以打开该文件的应用");
            return false;
        }
    }
}
