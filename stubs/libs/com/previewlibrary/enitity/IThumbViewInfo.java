// Stand-in for IThumbViewInfo of the PreviewLibrary (com.previewlibrary.enitity): one picture of a
// preview, passed to the preview screen in the Intent (hence Parcelable).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public interface IThumbViewInfo extends Parcelable {

    // The picture's address.
    String getUrl();

    // The thumbnail's on-screen rectangle when the preview was opened.
    Rect getBounds();

    // A video address, or null for a plain picture.
    @Nullable
    String getVideoUrl();
}
