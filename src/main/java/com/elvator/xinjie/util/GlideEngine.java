/*
 * Supplies, through Glide, the image loading that the EasyPhotos picker calls for. One shared
 * instance is made on first use, and each method starts a Glide request tied to the given context.
 * Photos and animated GIFs fade in, loadGifAsBitmap shows a still frame of the GIF, and
 * getCacheBitmap loads a sized bitmap and waits for it.
 */
package com.elvator.xinjie.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Image engine implemented by Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance = null;

    public static GlideEngine getInstance() {
        if (null == instance) {
            // The second check inside the lock stops two threads that both saw null from each
            // making an instance.
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull String photoPath, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(photoPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull String gifPath, @NonNull ImageView imageView) {
        // asBitmap decodes the GIF as a single still image instead of an animation.
        Glide.with(context)
                .asBitmap()
                .load(gifPath)
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull String gifPath, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // submit decodes at the given size. get() blocks until the bitmap is ready and throws on
        // failure. Glide rejects get() on the main thread, so call this from a background thread.
        return Glide.with(context)
                .asBitmap()
                .load(path)
                .submit(width, height)
                .get();
    }
}
