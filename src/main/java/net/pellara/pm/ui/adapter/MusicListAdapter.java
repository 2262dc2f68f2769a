/*
 * Lists music tracks with name, uploader, duration, cover, a play or pause icon, and favourite
 * state, and shows a "use" button on the selected row only. selectedPosition is the only selection
 * state. updateSelection changes it without notifying, so callers must refresh the affected rows.
 * Clicks on the use button, favourite area and cover go to the child click listener.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.R;
import net.pellara.pm.entity.PmMusicEntity;

public class MusicListAdapter extends BaseQuickAdapter<PmMusicEntity, BaseViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public MusicListAdapter() {
        super(R.layout.item_music_list);
    }

    /**
     * If load is true and a row is already selected, the selection is cleared whatever position is
     * passed; otherwise position becomes the selection. With 2 selected, updateSelection(5, true)
     * gives -1 and updateSelection(5, false) gives 5.
     */
    public void updateSelection(int position, boolean load) {
        if (load && selectedPosition != -1) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
    }

    protected void bindMusic(BaseViewHolder holder, PmMusicEntity item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_music_name, item.name);
        // Fallback uploader text, shown when nickname is null or empty.
        String userDesc = "碰面小能手";
        if (!TextUtils.isEmpty(item.nickname)) {
            userDesc = item.nickname;
        }
        holder.setText(R.id.tv_music_desc, userDesc);
        holder.setText(R.id.tv_music_duration, item.duration);
        Glide.with(mContext)
                .load(item.cover)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_music_default))
                .into((ImageView)holder.getView(R.id.iv_music_img));
        int playResId = item.isPlay ? R.drawable.icon_music_play : R.drawable.icon_music_pause;
        holder.setImageResource(R.id.iv_music_play_img, playResId);
        // Compared against getAdapterPosition, which counts header rows, so callers must pass
        // positions in the same indexing.
        holder.setGone(R.id.ll_use, selectedPosition == holder.getAdapterPosition());
        holder.getView(R.id.iv_music_favorite).setSelected(item.is_favorite);
        holder.addOnClickListener(R.id.ll_use);
        holder.addOnClickListener(R.id.rl_favorite);
        holder.addOnClickListener(R.id.fl_music_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmMusicEntity item) {
        bindMusic(helper, item);
    }
}
