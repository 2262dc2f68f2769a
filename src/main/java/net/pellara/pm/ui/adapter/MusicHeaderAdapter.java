/*
 * Binds music category tiles, each showing the category name and an icon. The "more" tile uses a
 * bundled drawable instead of a remote logo.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PMusicCateEntity;

public class MusicHeaderAdapter extends BaseQuickAdapter<PMusicCateEntity.MusicCateEntity, BaseViewHolder> {
    public MusicHeaderAdapter(int layoutResId, List<PMusicCateEntity.MusicCateEntity> data) {
        super(layoutResId, data);
    }

    protected void bindCate(BaseViewHolder holder, PMusicCateEntity.MusicCateEntity item) {
        holder.setText(R.id.tv_music_cate_title, item.name);
        // For the "more" entry, moreLogoId is a drawable resource id set directly on the
        // ImageView. All other entries load item.logo through Glide.
        if (item.isMore) { // 设置更多
            holder.setImageResource(R.id.iv_music_cate_img, item.moreLogoId);
        } else {
            Glide.with(mContext)
                    .load(item.logo)
                    .into((ImageView)holder.getView(R.id.iv_music_cate_img));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PMusicCateEntity.MusicCateEntity item) {
        bindCate(helper, item);
    }
}
