package net.pellara.pm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.video.music.Song;

public class LocalMusicListAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {

    private int playingPosition = -1;

    public LocalMusicListAdapter(final int layoutId, final List<Song> data) {
        super(layoutId, data);
    }

    /**
     * 点击选中
     *
     * @param position 点击位置
     */
    public void togglePlaying(final int position, boolean click) {
        if (click && playingPosition != -1) {
            playingPosition = -1;
        } else {
            playingPosition = position;
        }
    }

    protected void bindItem(final BaseViewHolder helper, final Song item) {
        helper.setText(R.id.tv_music_name, item.getName())
                .setText(R.id.tv_music_desc, item.getArtist())
                .setText(R.id.tv_music_duration, DateUtils.formatDuration(item.getDuration()));

        helper.setImageResource(R.id.iv_music_play_img, item.playing ? R.drawable.icon_music_play : R.drawable.icon_music_pause);
        helper.setGone(R.id.ll_use, playingPosition == helper.getAdapterPosition());
        helper.addOnClickListener(R.id.ll_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        bindItem(helper, item);
    }
}
