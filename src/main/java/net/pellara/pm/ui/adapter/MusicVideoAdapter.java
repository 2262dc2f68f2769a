/*
 * Shows video thumbnails for a music page and overlays a rank badge chosen by originalFlag.
 * iv_music_number carries the badge for flags 1 to 3, and iv_first_music carries it for flag 4.
 * setNumberImage shows one of the two views and hides the other.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.utils.UrlCacheKey;

public class MusicVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    /**
     * Compared with originalFlag in bindVideo to pick the badge drawable.
     */
    private static int flagOne = 1;
    private static int flagTwo = 2;
    private static int flagThree = 3;
    private static int flagFour = 4;

    public MusicVideoAdapter(int layoutResId, List<VideoEntity> data) {
        super(layoutResId, data);
    }

    /**
     * showFirst picks iv_first_music; otherwise iv_music_number gets the drawable. The other view
     * is hidden each time, so a reused holder drops its previous badge.
     */
    private void setNumberImage(BaseViewHolder holder, int resId, boolean showFirst) {
        if (showFirst) {
            holder.setGone(R.id.iv_music_number, false);
            holder.setGone(R.id.iv_first_music, true);
            holder.setImageResource(R.id.iv_first_music, resId);
        } else {
            holder.setGone(R.id.iv_first_music, false);
            holder.setGone(R.id.iv_music_number, true);
            holder.setImageResource(R.id.iv_music_number, resId);
        }
    }

    protected void bindVideo(BaseViewHolder holder, VideoEntity item) {
        Glide.with(mContext)
                .load(new UrlCacheKey(item.imgUrlKey))
                .into((ImageView) holder.getView(R.id.iv_video_img));
        // Flag 2 puts icon_music_number_tow in iv_music_number, and flag 4 puts icon_first_music
        // in iv_first_music. Zero or a negative value hides both views. A value above 4 matches no
        // branch and leaves both views as the holder last had them.
        if (item.originalFlag > 0) {
            int resId;
            if (item.originalFlag == flagOne) {
                resId = R.drawable.icon_music_number_one;
                setNumberImage(holder, resId, false);
            } else if (item.originalFlag == flagTwo) {
                resId = R.drawable.icon_music_number_tow;
                setNumberImage(holder, resId, false);
            } else if (item.originalFlag == flagThree) {
                resId = R.drawable.icon_music_number_three;
                setNumberImage(holder, resId, false);
            } else if (item.originalFlag == flagFour) {
                resId = R.drawable.icon_first_music;
                setNumberImage(holder, resId, true);
            }
        } else {
            holder.setGone(R.id.iv_music_number, false);
            holder.setGone(R.id.iv_first_music, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindVideo(helper, item);
    }
}
