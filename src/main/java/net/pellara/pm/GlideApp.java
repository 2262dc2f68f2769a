/*
 * Static entry point that returns Glide's request manager cast to GlideRequests, giving callers
 * the chainable GlideRequestBuilder calls.
 */
package net.pellara.pm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Glide 生成 API 的入口（由 {@link PAppGlideModule} 生成，Glide 4.8.0 的样式）
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only when Glide creates GlideRequests managers; otherwise it throws
        // ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
