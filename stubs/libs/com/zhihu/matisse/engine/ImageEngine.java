// Stand-in for ImageEngine of the Matisse library (com.zhihu.matisse.engine): the image loader the
// app hands to Matisse (untils.GlideLoader).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    // A square thumbnail of resize pixels, showing placeholder while loading.
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                       Uri uri);

    // The same for an animated gif.
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                          Uri uri);

    // A full picture resized to resizeX x resizeY.
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    // The same for an animated gif.
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    boolean supportAnimatedGif();
}
