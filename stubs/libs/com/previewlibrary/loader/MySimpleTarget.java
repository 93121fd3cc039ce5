// Stand-in for MySimpleTarget of the PreviewLibrary (com.previewlibrary.loader): the callback an
// IZoomMediaLoader answers with a loaded picture or a failure.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MySimpleTarget<T> {

    public abstract void onResourceReady(@NonNull T resource);

    public abstract void onLoadFailed(@Nullable Drawable errorDrawable);
}
