/*
 * Binds draft entities into rows that show a title, a thumbnail from a video frame, a selection
 * checkbox and a missing-file tip. While binding, it checks whether the draft's files still exist
 * and writes the result back into the entity's isLose. That flag is therefore current only for
 * items that have been bound. Items are supplied after construction, since the constructor takes
 * only a layout.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.pili.droid.shortvideo.PLDraftBox;

import net.pellara.pm.R;
import net.pellara.pm.entity.DraftBoxEntity;
import net.pellara.pm.utils.FileUtils;
import net.pellara.pm.utils.RichTextUtils;

public class DraftBoxAdapter extends BaseQuickAdapter<DraftBoxEntity, BaseViewHolder> {

    public DraftBoxAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindDraft(BaseViewHolder holder, DraftBoxEntity draftBoxEntity) {
        // A null or empty title shows a fixed placeholder label instead.
        holder.setText(R.id.tv_draft_title, TextUtils.isEmpty(draftBoxEntity.title) ? "标题为空" : draftBoxEntity.title);
        // Glide decodes frame 0 of videoEditPath. The signature is keyed on addTime, so the same
        // path saved with a different addTime gets its own cache entry and a fresh thumbnail.
        Glide.with(mContext)
                .load(draftBoxEntity.videoEditPath)
                .apply(new RequestOptions().placeholder(R.drawable.icon_video_default_img)
                        .signature(new com.bumptech.glide.signature.ObjectKey(Long.valueOf(draftBoxEntity.addTime))).frame(0L))
                .into((ImageView) holder.getView(R.id.iv_video_img));
        // isShow controls whether the checkbox is visible. isCheck is reapplied on each bind, so
        // recycled rows don't keep another item's check state.
        holder.setGone(R.id.cb_select_draft, draftBoxEntity.isShow);
        holder.setChecked(R.id.cb_select_draft, draftBoxEntity.isCheck);
        boolean nativePathLose;
        // A native-path draft counts as lost when videoPath is empty or its file is gone. Any
        // other draft is also lost if PLDraftBox has no draft under videoDraftTag, or if
        // videoPathArray is null or fails RichTextUtils.isAllowedContent.
        if (draftBoxEntity.isNativePath) {
            nativePathLose = TextUtils.isEmpty(draftBoxEntity.videoPath) || !FileUtils.exists(draftBoxEntity.videoPath);
        } else {
            nativePathLose = PLDraftBox.getInstance(mContext).getDraftByTag(draftBoxEntity.videoDraftTag) == null
                    || TextUtils.isEmpty(draftBoxEntity.videoPath) || !FileUtils.exists(draftBoxEntity.videoPath)
                    || (draftBoxEntity.videoPathArray == null || !RichTextUtils.isAllowedContent(draftBoxEntity.videoPathArray));
        }
        // The tip is visible exactly when the draft counts as lost.
        holder.setGone(R.id.tv_draft_tips, nativePathLose);
        // Storing the result lets code holding the entity read isLose without repeating the file
        // checks.
        draftBoxEntity.isLose = nativePathLose;
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftBoxEntity item) {
        bindDraft(helper, item);
    }
}
