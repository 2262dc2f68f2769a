package net.pellara.pm;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 生成 API（GlideApp）所用的 AppGlideModule
 */
@GlideModule
public final class PAppGlideModule extends AppGlideModule {
}
