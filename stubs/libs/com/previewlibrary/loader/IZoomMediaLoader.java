// Stand-in for IZoomMediaLoader of the PreviewLibrary (com.previewlibrary.loader): the image
// loader the app hands to ZoomMediaLoader (untils.PreviewImageLoader).
package com.previewlibrary.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    // Loads the picture at path and hands the bitmap (or the failure) to simpleTarget.
    void displayImage(@NonNull Fragment context, @NonNull String path,
                      @NonNull MySimpleTarget<Bitmap> simpleTarget);

    // Loads an animated gif into imageView; simpleTarget hears the outcome.
    void displayGifImage(@NonNull Fragment context, @NonNull String path, ImageView imageView,
                         @NonNull MySimpleTarget simpleTarget);

    // The page fragment stopped: pending loads for it may be stopped.
    void onStop(@NonNull Fragment context);

    // The preview screen is gone: cached pictures may be released.
    void clearMemory(@NonNull Context c);
}
