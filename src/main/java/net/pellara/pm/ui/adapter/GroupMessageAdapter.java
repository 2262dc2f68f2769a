/*
 * Binds group notification messages. Each row shows a nickname, the text, and an avatar loaded by
 * Glide. Messages of type 1 also show a status area: pending messages (status 0) show an agree
 * button. Handled messages instead show a result label.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupMsgEntity;

public class GroupMessageAdapter extends BaseQuickAdapter<PmGroupMsgEntity, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        Initial items.
     */
    public GroupMessageAdapter(int layoutResId, List<PmGroupMsgEntity> data) {
        super(layoutResId, data);
    }

    protected void bindMessage(BaseViewHolder helper, PmGroupMsgEntity msgEntity) {
        helper.setText(R.id.tv_member_name, msgEntity.nickname).setText(R.id.tv_desc, msgEntity.showText);

        Glide.with(mContext)
                .load(msgEntity.avatarUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView) helper.getView(R.id.iv_member_img));
        // Only type 1 messages show the status area; every other type hides it completely.
        if (msgEntity.type == 1) { // 同意或拒绝
            helper.setGone(R.id.fl_status_parent, true);
            if (msgEntity.status == 0) {
                helper.setGone(R.id.tv_has_agree, false);
            } else {
                helper.setGone(R.id.tv_has_agree, true);
                // Status 1 shows "已同意", status 2 or 3 shows "已拒绝", and any other non-zero status
                // shows an empty label.
                helper.setText(R.id.tv_has_agree,
                        msgEntity.status == 1 ? "已同意" :
                                (msgEntity.status == 2 || msgEntity.status == 3) ? "已拒绝" : "");
            }
            helper.setGone(R.id.tv_agree, msgEntity.status == 0);
        } else {
            helper.setGone(R.id.fl_status_parent, false);
        }

        // The click is registered on every row. For non-type-1 rows the button sits inside a GONE
        // parent, so it cannot be tapped.
        helper.addOnClickListener(R.id.tv_agree);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmGroupMsgEntity item) {
        bindMessage(helper, item);
    }
}
