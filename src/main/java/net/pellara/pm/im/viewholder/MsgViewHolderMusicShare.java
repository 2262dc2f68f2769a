/*
 * Renders a shared music item as a card with name, use count and cover, and opens the music detail
 * on tap. Depending on whether the current user sent it, a decorative icon is flipped and the
 * share label's margins change. bindContentView stores the attachment in a field that onItemClick
 * reads.
 */
package net.pellara.pm.im.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.extension.MusicShareAttachment;
import net.pellara.pm.utils.ActivityLauncher;

public class MsgViewHolderMusicShare extends MsgViewHolderBase {

    public ImageView ivMusicImage;
    public TextView tvMusicName;
    public TextView tvNumber;
    public TextView tvMusicShare;
    public ImageView ivRotate;
    private MusicShareAttachment musicShareAttachment;

    public MsgViewHolderMusicShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_music_share;
    }

    @Override
    protected void inflateContentView() {
        ivRotate = view.findViewById(R.id.iv_rotate);
        ivMusicImage = view.findViewById(R.id.iv_music_img);
        tvMusicName = view.findViewById(R.id.tv_music_name);
        tvNumber = view.findViewById(R.id.tv_number);
        tvMusicShare = view.findViewById(R.id.tv_music_share);
    }

    @Override
    protected void bindContentView() {
        musicShareAttachment = (MusicShareAttachment) message.getAttachment();
        // New layout params are built on every bind so margins from a previously shown message
        // never carry over; the label is pinned to the parent's bottom.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //如果是用户自己分享,图标默认是左边.需要改成右边.还有文字的边距
        if (UserManager.getInstance().getUserId().equals(message.getFromAccount())) {
            // Own messages mirror the icon by 180 degrees and put dp_4 on the right and half of
            // dp_01 on the left; other messages swap the margins and reset the rotation to 0,
            // which a recycled holder needs.
            ivRotate.setRotationY(180);
            lp.setMargins(((int) context.getResources().getDimension(R.dimen.dp_01)) / 2, 0, (int) context.getResources().getDimension(R.dimen.dp_4), 0);
        } else {
            lp.setMargins(((int) context.getResources().getDimension(R.dimen.dp_4)), 0, ((int) context.getResources().getDimension(R.dimen.dp_01)) / 2, 0);
            ivRotate.setRotationY(0);
        }
        tvMusicShare.setLayoutParams(lp);
        // The layout above is applied even when the attachment or its entity is null; only the
        // text and image are skipped, so a reused holder keeps its earlier values.
        if (musicShareAttachment == null || musicShareAttachment.entity == null) return;
        tvMusicName.setText(musicShareAttachment.entity.musicName);
        // useCount is joined to the suffix, e.g. 25 becomes "25人使用".
        tvNumber.setText(musicShareAttachment.entity.useCount + "人使用");
        // DiskCacheStrategy.NONE stops Glide from writing this cover to its disk cache.
        Glide.with(context).load(musicShareAttachment.entity.musicImageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivMusicImage);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {
        if (musicShareAttachment == null || musicShareAttachment.entity == null) return;
        ActivityLauncher.openMusicDetails(context, musicShareAttachment.entity.musicId);
    }
}
