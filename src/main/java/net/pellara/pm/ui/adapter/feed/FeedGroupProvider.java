/*
 * Renders a feed item of view type 202 that lists the groups linked to a post: a header whose
 * hint, title and create-group link depend on whether the source group was deleted, then one
 * inflated row per group with a join or enter button. Row and button clicks are forwarded to
 * groupActionListener, which FeedListAdapter.setGroupListener installs; while it is null those
 * clicks do nothing. The create-group link does not go through the listener and opens the creation
 * screen directly. convert casts every item to FeedGroupEntity, so only such entities may carry
 * type 202.
 */
package net.pellara.pm.ui.adapter.feed;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import net.pellara.pm.R;
import net.pellara.pm.GlideApp;
import net.pellara.pm.entity.FeedGroupEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.ActivityLauncher;

public class FeedGroupProvider extends BaseItemProvider {
    /**
     * Set from outside by FeedListAdapter.setGroupListener; the dispatch methods check for null,
     * so rows stay clickable but inert until it is assigned.
     */
    protected OnGroupActionListener groupActionListener;

    @Override
    public int viewType() {
        // Must equal the key FeedListAdapter registers this provider under (202, only in mode 3),
        // or items of this type would not reach it.
        return 202;
    }

    @Override
    public int layout() {
        return R.layout.item_feed_group;
    }

    public void bindGroupSection(BaseViewHolder holder, FeedGroupEntity entity, int position) {
        TextView tvCreateGroup = holder.getView(R.id.tv_create_group);
        tvCreateGroup.setOnClickListener(v -> onCreateGroupClick(v));
        View llHint = holder.getView(R.id.ll_hint);
        // Deleted-source case: the hint is always shown, the title becomes a recommendation
        // heading and the create-group link is visible.
        if (entity.deleteFlag) {
            llHint.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_group_hint, "该动态来源圈子已被解散或删除，为您推荐更多圈子");
            holder.setText(R.id.tv_group_title, "圈子推荐");
            tvCreateGroup.setVisibility(View.VISIBLE);
        } else {
            // Here the hint is made visible only when the first listed group is one the user has
            // not joined, e.g. groups [A(belongFlag=false), B] shows it, [A(belongFlag=true)] does
            // not change it.
            if (entity.groups != null && entity.groups.size() > 0 && !entity.groups.get(0).belongFlag) {
                llHint.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_group_hint, "加入圈子发布动态，认识更多小伙伴～");
            holder.setText(R.id.tv_group_title, "该动态来源");
            tvCreateGroup.setVisibility(View.GONE);
        }
        //关联小组部分
        LinearLayout llGroups = holder.getView(R.id.ll_groups);
        // Holders are recycled, so rows added for a previously bound item must be removed first or
        // they would pile up.
        llGroups.removeAllViews();
        // A null or empty list leaves the row container empty while the header above is still
        // bound.
        if (entity.groups == null || entity.groups.isEmpty()) {
            return;
        }
        for (SimilarRecommendGroupEntity group : entity.groups) {
            View view = createGroupView(group);
            llGroups.addView(view);
        }
    }

    private View createGroupView(SimilarRecommendGroupEntity entity) {
        // Inflated with a null parent, so the view is detached until the caller's addView, and
        // layout attributes on the row's root are not applied by the inflater.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_group_list, null, false);
        // Placeholder and error use the same default image, so a missing or failed icon looks the
        // same as one still loading.
        GlideApp.with(mContext).load(entity.icon).placeholder(R.drawable.icon_group_default_img).error(R.drawable.icon_group_default_img).dontAnimate()
                .into((ImageView) view.findViewById(R.id.iv_group));
        ((TextView) view.findViewById(R.id.tv_group_name)).setText(StringUtils.buildMemberCountText(mContext, entity.name, entity.memberCount));
        TextView tvApply = view.findViewById(R.id.tv_apply);
        // Joined groups get an outlined "enter" button; others get a filled gradient "join"
        // button.
        if (entity.belongFlag) {
            tvApply.setText("进入");
            tvApply.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffff2853));
            tvApply.setBackgroundResource(R.drawable.shape_circle_conrner_ff2853);
        } else {
            tvApply.setText("加入");
            tvApply.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvApply.setBackgroundResource(R.drawable.shape_gradient_circle_bg_ff2853);
        }
        // The button forwards itself as the view, while a row click forwards the whole inflated
        // row view.
        tvApply.setOnClickListener(v -> dispatchJoinClick(tvApply, entity, v));
        View llGroup = view.findViewById(R.id.ll_group);
        llGroup.setOnClickListener(v -> dispatchGroupClick(view, entity, v));
        return view;
    }

    private void dispatchGroupClick(View view, SimilarRecommendGroupEntity entity, View v) {
        if (groupActionListener != null) {
            groupActionListener.onGroupClick(view, entity);
        }
    }

    private void dispatchJoinClick(TextView view, SimilarRecommendGroupEntity entity, View v) {
        if (groupActionListener != null) {
            groupActionListener.onJoinClick(view, entity);
        }
    }

    /**
     * Runs even when no groupActionListener is set, since it needs only the context.
     */
    private void onCreateGroupClick(View v) {
        ActivityLauncher.openGroupCreate(mContext);
    }

    /**
     * Implemented by the hosting screen; both callbacks receive the group entity of the clicked
     * row.
     */
    public interface OnGroupActionListener {
        /**
         * 加入小组点击
         */
        void onJoinClick(View view, SimilarRecommendGroupEntity entity);

        /**
         * 小组点击
         */
        void onGroupClick(View view, SimilarRecommendGroupEntity entity);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // The position is passed on but bindGroupSection does not use it.
        bindGroupSection(helper, (FeedGroupEntity) data, position);
    }
}
