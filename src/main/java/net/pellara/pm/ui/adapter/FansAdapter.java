/*
 * Binds user-info entities into follower rows with a name, a fixed description, a relative time,
 * an avatar and a follow-state area. focusFlag and fansFlag together choose between a follow
 * button and a status label with its own top icon. The follow button is registered as a
 * child-click target so the host handles the tap.
 */
package net.pellara.pm.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.utils.DateUtils;

public class FansAdapter extends BaseQuickAdapter<PmImUserInfoEntity, BaseViewHolder> {


    public FansAdapter(int layoutResId, List<PmImUserInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmImUserInfoEntity item) {
        bindFan(helper, item);
    }

    protected void bindFan(BaseViewHolder holder, PmImUserInfoEntity fanEntity) {
        // tv_desc always gets the same fixed text, whatever the entity holds; the time comes from
        // DateUtils.formatRelativeTime on showTime.
        holder.setText(R.id.tv_fans_name, fanEntity.nickname)
                .setText(R.id.tv_desc, "关注了你，并申请加你为好友")
                .setText(R.id.tv_time, DateUtils.formatRelativeTime(fanEntity.showTime));

        Glide.with(mContext)
                .load(fanEntity.avatarUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_user_photo))
                .into((ImageView) holder.getView(R.id.iv_fans_img));

        // With focusFlag false, only tv_attention shows. With it true, tv_attention hides and
        // tv_has_attention shows, labelled by fansFlag: true gives "相互好友" with the grey mutual
        // icon, and false gives "已申请" with the committed icon.
        if (!fanEntity.focusFlag) {
            holder.setGone(R.id.tv_attention, true);
            holder.setGone(R.id.tv_has_attention, false);
        } else {
            holder.setGone(R.id.tv_attention, false);
            holder.setGone(R.id.tv_has_attention, true);
            TextView tvAttention = holder.getView(R.id.tv_has_attention);
            Drawable drawable;
            if (fanEntity.fansFlag) {
                // 相互好友
                holder.setText(R.id.tv_has_attention, "相互好友");
                drawable = mContext.getResources().getDrawable(R.drawable.icon_attention_eachother_grey);
            } else {
                // 已申请
                holder.setText(R.id.tv_has_attention, "已申请");
                drawable = mContext.getResources().getDrawable(R.drawable.icon_attention_has_commit);
            }
            // The drawable is placed above the text at its intrinsic size and set on every bind in
            // this branch, so a recycled row never keeps the other icon.
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        // Registered even when tv_attention is hidden; a gone view receives no taps.
        holder.addOnClickListener(R.id.tv_attention);
    }

}
