/*
 * Implements the preview library's IZoomMediaLoader with Glide. Still pictures are fetched as
 * bitmaps into a CustomTarget whose callbacks are forwarded to the library's MySimpleTarget. GIFs
 * go straight into the given ImageView, with a listener that reports the outcome. Each request is
 * bound to the fragment passed in, and onStop and clearMemory hand the library's lifecycle and
 * memory calls to Glide.
 */
package com.belvalia.xzjb.untils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Loads the pictures of the full-screen preview through Glide.
 */
public class PreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull final MySimpleTarget<Bitmap> simpleTarget) {
        // Glide.with(fragment) ties the request to that fragment's lifecycle, so it stops and is
        // cleared with it.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        simpleTarget.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Passes whatever error drawable Glide supplies; this request sets none of
                        // its own.
                        simpleTarget.onLoadFailed(errorDrawable);
                    }

                    // Nothing to release: this target holds no reference to the bitmap it passed
                    // on.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
        // Glide puts the gif into imageView itself; simpleTarget only hears the outcome.
        Glide.with(context)
                .asGif()
                .load(path)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // The GlideException is dropped; the library learns only that loading
                        // failed.
                        simpleTarget.onLoadFailed(null);
                        // Returning false lets Glide go on with its normal handling of the failure
                        // on imageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady(resource);
                        // Returning false lets Glide put the GIF into imageView and start it, as
                        // it would without the listener.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(@NonNull Fragment context) {
        // Pauses the requests of that fragment's request manager.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Glide expects memory clearing on the main thread.
        Glide.get(c).clearMemory();
    }
}
