package com.belvalia.xzjb.untils;

import android.content.Context;

import com.belvalia.xzjb.activity.MyApplication;

import java.io.File;

/**
 * Where downloaded attachments are kept: a "download" folder in the app's external files, or in
 * its internal files when there is no external storage.
 */
public class FileManage {
    private static FileManage instance;

    public String publicPath;

    private FileManage() {
        Context context = MyApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        publicPath = new File(root, "download").getAbsolutePath();
        // The folder must exist before the first download, also when the permissions were
        // granted earlier and readFile is not called.
        readFile();
    }

    public static synchronized FileManage getInstance() {
        if (instance == null) {
            instance = new FileManage();
        }
        return instance;
    }

    /**
     * Makes sure the folder exists.
     */
    public void readFile() {
        File folder = new File(publicPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
