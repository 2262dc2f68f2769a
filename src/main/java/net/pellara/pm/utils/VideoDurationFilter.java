/*
 * Limits which videos can be picked in the Matisse media picker by duration. constraintTypes names
 * the video MIME types the check applies to, and filter returns an IncapableCause for an item
 * whose duration is outside the window, or null to accept it.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.util.Log;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

public class VideoDurationFilter extends Filter {
    /**
     * The bounds are compared directly with item.duration; the message's 3s and 15s match these
     * values read as milliseconds.
     */
    private int minDuration = 3000;
    private int maxDuration = 15000;

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        Log.d("ttsy", "itemDuration:" + item.duration);
        // The lower bound is inclusive and the upper is exclusive, so 3000 passes and 15000 is
        // rejected.
        if (item.duration < minDuration || item.duration >= maxDuration)
            return new IncapableCause(0, "只支持3s以上，15s以下的视频");
        else return null;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.MPEG);
            add(MimeType.MP4);
            add(MimeType.QUICKTIME);
            add(MimeType.THREEGPP2);
            add(MimeType.MKV);
            add(MimeType.WEBM);
            add(MimeType.TS);
            add(MimeType.AVI);
        }};
    }
}
