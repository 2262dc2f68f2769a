/*
 * Implements Matisse's ImageEngine with Glide. Every method sets a size override, then loads the
 * Uri into the given ImageView: full images and GIFs at high priority and the requested size,
 * thumbnails as a resize-by-resize square that is center-cropped and shows the placeholder while
 * loading.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView view, Uri uri) {
        RequestOptions options = new RequestOptions();
        // override fixes the decoded size to resizeX by resizeY pixels instead of the view's size.
        options.override(resizeX, resizeY)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(view);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();
        options.override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView view, Uri uri) {
        RequestOptions options = new RequestOptions();
        options.override(resizeX, resizeY)
                .priority(Priority.HIGH);

        // asGif keeps the animation for the full GIF view.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(view);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();
        options.override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();

        // asBitmap decodes a still frame, so GIF thumbnails do not animate and load the same way
        // as image thumbnails.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
