/*
 * RequestManager subclass whose requests are built as GlideRequestBuilder, so loads started from
 * it get the chainable options. The parent's load methods build through as(), which is why the
 * load overrides can cast their results.
 */
package net.pellara.pm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide 生成的 RequestManager：请求的类型为 {@link GlideRequestBuilder}
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder is made here with this manager, so each request is tied to this manager's
        // lifecycle.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        // The cast holds because the builder came from as() above.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Integer id) {
        return (GlideRequestBuilder<Drawable>) super.load(id);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object o) {
        // Catch-all for models that are neither String nor Integer by static type.
        return (GlideRequestBuilder<Drawable>) super.load(o);
    }

    @NonNull
    public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
        // Forwards to load(String).
        return load(string);
    }
}
