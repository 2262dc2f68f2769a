/*
 * Single entry for image loads; it just hands back GlideApp.with(context).
 */
package net.pellara.pm;

import android.content.Context;

/**
 * 图片加载入口
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static GlideRequests with(Context context) {
        return GlideApp.with(context);
    }
}
