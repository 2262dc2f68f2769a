/*
 * Binds recommended group rows, each showing the group name, its university, its icon, and a join
 * or enter button. When a keyword is set, the name is highlighted and a member count is added to
 * it. The button's text, colour and background depend on belongFlag, and its clicks go to the
 * child click listener.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.utils.StringUtils;

public class RecommendGroupAdapter extends BaseQuickAdapter<FeedRecommendGroupEntity, BaseViewHolder> {

    /**
     * When null or empty, the plain name is shown with no highlighting and no member count.
     */
    private String keyword;

    public RecommendGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void bindJoinButton(BaseViewHolder holder, FeedRecommendGroupEntity item) {
        int bgResId;
        // Groups the user already belongs to get "进入" (enter) in red on join_group_bg. Other
        // groups get "加入" (join) in white on join_group_postings_bg.
        if (item.belongFlag) {
            holder.setText(R.id.iv_join_group, "进入");
            holder.setTextColor(R.id.iv_join_group,
                    android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_ffff2853));
            bgResId = R.drawable.join_group_bg;
        } else {
            holder.setText(R.id.iv_join_group, "加入");
            holder.setTextColor(R.id.iv_join_group, android.support.v4.content.ContextCompat.getColor(mContext, R.color.white));
            bgResId = R.drawable.join_group_postings_bg;
        }
        holder.setBackgroundRes(R.id.iv_join_group, bgResId);
    }

    protected void bindGroup(BaseViewHolder holder, FeedRecommendGroupEntity item) {
        CharSequence charSequence;
        if (TextUtils.isEmpty(keyword)) {
            charSequence = item.name;
        } else {
            charSequence = StringUtils.highlightMatches(
                    android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_ff2853),
                    item.name, keyword);
            // The member count is added only on the keyword path, after the highlighting is
            // applied.
            charSequence = StringUtils.buildMemberCountText(mContext, charSequence, item.memberCount);
        }
        holder.setText(R.id.tv_contacts_name, charSequence);
        // setGone with true makes the school line visible on every row before its "来自" (from) text
        // is set.
        holder.setGone(R.id.tv_school_name, true);
        holder.setText(R.id.tv_school_name, "来自" + item.universityName);
        GlideApp.with(mContext)
                .load(item.icon)
                .placeholder(R.drawable.icon_default_school)
                .into((CircleImageView)holder.getView(R.id.iv_contacts_img));
        holder.addOnClickListener(R.id.iv_join_group);
        bindJoinButton(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedRecommendGroupEntity item) {
        bindGroup(helper, item);
    }
}
