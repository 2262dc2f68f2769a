/*
 * Glide URL whose cache key drops the "e" query parameter and everything after it, so URLs that
 * differ only in that tail share one cache entry.
 */
package net.pellara.pm.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class UrlCacheKey extends GlideUrl {

    private String url;

    public UrlCacheKey(String url) {
        super(url);
        this.url = url;
    }


    /**
     * 获取URL中从e参数开始的部分
     *
     * @return e参数及其后的内容，没有则为空串
     */
    private String removeEParam() {
        String eStr = "";
        int start = -1;
        if (this.url.contains("?e=")) {
            start = this.url.indexOf("?e=");
        } else if (this.url.contains("&e=")) {
            start = this.url.indexOf("&e=");
        }
        if (start != -1) {
            eStr = this.url.substring(start);
        }
        return eStr;
    }

    @Override
    public String getCacheKey() {
        // An empty URL falls back to GlideUrl's own cache key.
        if (TextUtils.isEmpty(this.url)) {
            return super.getCacheKey();
        } else {
            String eStr = this.removeEParam();
            return this.url.replace(eStr, "");
        }

    }

}
