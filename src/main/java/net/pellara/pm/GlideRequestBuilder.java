/*
 * RequestBuilder subclass that exposes request options as chain calls returning this same type.
 * Each option method changes the builder's own options and returns the builder itself, so calls
 * can be chained in any order before the load target is set. The listener methods defer to the
 * parent and only narrow the returned type by cast.
 */
package net.pellara.pm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide 生成的 RequestBuilder：RequestOptions 的选项可直接链式调用
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private; GlideRequests.as builds it, passing its own Glide instance, manager and
     * context.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Changes this builder's options in place and returns the same builder, not a copy.
        getMutableOptions().placeholder(resourceId);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        getMutableOptions().placeholder(drawable);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        getMutableOptions().error(resourceId);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are pixels and fix the decode size instead of using the target's
        // measured size.
        getMutableOptions().override(width, height);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        // Alias of override with the same arguments.
        return override(width, height);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        getMutableOptions().centerCrop();
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        getMutableOptions().transform(transformation);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        getMutableOptions().dontAnimate();
        return this;
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // The cast only narrows the type the parent returns for this builder.
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> addThumbnailListener(@Nullable RequestListener<TranscodeType> listener) {
        // Goes through addListener, so the listener is added next to earlier ones, while listener
        // above replaces them.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }
}
