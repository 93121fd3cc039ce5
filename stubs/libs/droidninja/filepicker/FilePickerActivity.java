// Stand-in for the picker screen of the FilePicker library (droidninja.filepicker): asks Android's
// own picker (ACTION_GET_CONTENT) for documents (pdf, doc/docx, xls/xlsx, ppt/pptx, txt) and
// answers its caller with at most maxCount Uris under FilePickerConst.KEY_SELECTED_DOCS.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_THEME = "theme";

    private static final int REQUEST_DOCUMENT = 1;

    private static final String[] DOC_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain"
    };

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // After a recreation the system picker is already open.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, DOC_TYPES);
        if (maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_DOCUMENT);
        } catch (ActivityNotFoundException e) {
            // No picker on the device: the caller gets a cancel.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DOCUMENT) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null && clipData.getItemCount() > 0) {
                for (int i = 0; i < clipData.getItemCount() && uris.size() < maxCount; i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(toMediaUri(uri));
                    }
                }
            } else if (data.getData() != null) {
                uris.add(toMediaUri(data.getData()));
            }
            Intent result = new Intent();
            result.putParcelableArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, uris);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The library answered with MediaStore Uris, whose DATA column holds the file's path, and the
     * app reads the path from there. A document of the system picker is turned into its MediaStore
     * Uri where it has one (API 29+); otherwise it is handed on as picked.
     */
    private Uri toMediaUri(Uri uri) {
        if (Build.VERSION.SDK_INT >= 29 && DocumentsContract.isDocumentUri(this, uri)) {
            try {
                Uri media = MediaStore.getMediaUri(this, uri);
                if (media != null) {
                    return media;
                }
            } catch (RuntimeException e) {
                // Not a document of the shared storage.
            }
        }
        return uri;
    }
}
