/*
 * Converts music and music-category responses into app entities. Play durations in seconds become
 * display strings through formatDuration, which scales them by 1000 before calling
 * DateUtils.formatDuration. Search results carry duration as text, so toPmMusicEntityFromSearch
 * first parses that text into whole seconds and then takes the same formatting path.
 */
package net.pellara.pm.utils.convert;

import android.text.TextUtils;

import net.pellara.pm.entity.PMusicCateEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.proto.entity.Music;
import net.pellara.proto.entity.MusicCategory;
import net.pellara.proto.entity.SearchMusicInfo;

public class MusicConverter {

    /**
     * Null is treated as zero so the multiplication never unboxes null. For example, 95 becomes
     * 95000 before formatting. Inputs above 2147483 overflow the int product.
     */
    private static String formatDuration(Integer duration) {
        if (duration == null) {
            duration = 0;
        }
        return DateUtils.formatDuration(duration * 1000);
    }

    public static PMusicCateEntity.MusicCateEntity toMusicCateEntity(MusicCategory pb) {
        return new PMusicCateEntity.MusicCateEntity(
                pb.getId(),
                pb.getName(),
                pb.getAddTime(),
                pb.getLogo()
        );
    }

    /**
     * The entity gets both the formatted duration string and the raw play duration value.
     */
    public static PmMusicEntity toPmMusicEntity(Music pb) {
        return new PmMusicEntity(
                pb.getId(),
                pb.getUserId(),
                pb.getName(),
                pb.getUrl(),
                pb.getUseNum(),
                formatDuration(pb.getPlayDuration()),
                pb.getPlayDuration(),
                pb.getNickname(),
                pb.getCover(),
                pb.isCollectFlag());
    }

    public static PmMusicEntity toPmMusicEntityFromSearch(SearchMusicInfo pb) {
        // dur stays 0 when the text is empty or the first part fails to parse. A failure on the
        // second part keeps the minutes already added, so "3:x" gives 180.
        int dur = 0;
        try {
            // duration may be "mm:ss" (or longer, using the last two parts) or plain seconds
            if (!TextUtils.isEmpty(pb.getDuration()) && pb.getDuration().contains(":")) {
                String[] times = pb.getDuration().split(":");
                if (times.length > 1) {
                    // For "1:02:05" only the last two parts count: 2*60 + 5 = 125, and any leading
                    // hour part is dropped.
                    dur += Integer.parseInt(times[times.length - 2]) * 60;
                    dur += Integer.parseInt(times[times.length - 1]);
                } else if (times.length > 0) {
                    dur += Integer.parseInt(times[times.length - 1]);
                }
            } else if (!TextUtils.isEmpty(pb.getDuration()) && pb.getDuration().length() > 0) {
                // Plain seconds, for example "200" gives 200.
                dur = Integer.parseInt(pb.getDuration());
            }
        } catch (NumberFormatException ignored) {
        }
        LogUtils.logDebug("duration convert ", dur + "s");
        // The use count is always 0f for search results, and the favorite flag fills the collect
        // slot.
        return new PmMusicEntity(
                pb.getId(),
                pb.getUserId(),
                pb.getName(),
                pb.getUrl(),
                0f,
                formatDuration(dur),
                dur,
                pb.getNickname(),
                pb.getCover(),
                pb.isFavoriteFlag());
    }
}
