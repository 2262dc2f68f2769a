/*
 * Looks up each view the group home page screen needs from a root view and stores it in the
 * matching field of a GroupHomePageActivity, then clears those same fields on request. The
 * constructor does every lookup at once, so the layout passed as source must contain all the
 * listed ids. unbind reverses the assignments and can succeed only once per binding object.
 * Between the two calls the instance keeps nothing but the target reference.
 */
package net.pellara.pm.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.MyItemView;

/**
 * Implements Unbinder so a caller can keep this object and later call unbind to drop the view
 * references it assigned.
 */
public class GroupHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it is non-null from construction until unbind,
     * then null, which is how a repeated unbind is detected.
     */
    private GroupHomePageActivity target;

    /**
     * Expects source to be the inflated root holding every id below. It writes straight into the
     * target's fields, so those fields must be reachable from this package.
     */
    public GroupHomePageActivity_ViewBinding(GroupHomePageActivity target, View source) {
        this.target = target;

        // Each required lookup searches source for the id, casts the view to the given class, and
        // throws IllegalStateException quoting the field text if the id is missing or the view has
        // another type. One absent view therefore aborts binding partway, leaving the fields
        // assigned before it set.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTitleParent = Utils.findRequiredViewAsType(source, R.id.rl_title_parent, "field 'rlTitleParent'", RelativeLayout.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
        target.ivGroupQrCode = Utils.findRequiredViewAsType(source, R.id.iv_group_qr_code, "field 'ivGroupQrCode'", ImageView.class);
        target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        target.tvGroupMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count, "field 'tvGroupMemberCount'", TextView.class);
        target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
        target.itemGroupSchool = Utils.findRequiredViewAsType(source, R.id.item_group_school, "field 'itemGroupSchool'", MyItemView.class);
        target.rlGroupMemberTitle = Utils.findRequiredViewAsType(source, R.id.rl_group_member_title, "field 'rlGroupMemberTitle'", RelativeLayout.class);
        target.ivGroupBg = Utils.findRequiredViewAsType(source, R.id.iv_group_bg, "field 'ivGroupBg'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // vLine uses the untyped lookup, so any View at v_line is accepted and the field receives
        // a plain View with no cast.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.itemGroupShare = Utils.findRequiredViewAsType(source, R.id.item_group_share, "field 'itemGroupShare'", MyItemView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapseLayout = Utils.findRequiredViewAsType(source, R.id.collapse_layout, "field 'collapseLayout'", CollapsingToolbarLayout.class);
        target.tvGroupMessage = Utils.findRequiredViewAsType(source, R.id.tv_group_message, "field 'tvGroupMessage'", TextView.class);
        target.tvPublishPost = Utils.findRequiredViewAsType(source, R.id.tv_publish_post, "field 'tvPublishPost'", TextView.class);
        target.itemGroupPost = Utils.findRequiredViewAsType(source, R.id.item_group_post, "field 'itemGroupPost'", MyItemView.class);
        target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
        target.rlNoPost = Utils.findRequiredViewAsType(source, R.id.rl_no_post, "field 'rlNoPost'", RelativeLayout.class);
        target.rvSimilarGroup = Utils.findRequiredViewAsType(source, R.id.rv_similar_group, "field 'rvSimilarGroup'", RecyclerView.class);
        target.llSimilarGroupParent = Utils.findRequiredViewAsType(source, R.id.ll_similar_group_parent, "field 'llSimilarGroupParent'", LinearLayout.class);
        target.tvGroupCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_group_create_time, "field 'tvGroupCreateTime'", TextView.class);
        target.tvNoMediaPost = Utils.findRequiredViewAsType(source, R.id.tv_no_media_post, "field 'tvNoMediaPost'", TextView.class);
        target.tvGroupPostTips = Utils.findRequiredViewAsType(source, R.id.tv_group_post_tips, "field 'tvGroupPostTips'", TextView.class);
        target.llGroupHandleParent = Utils.findRequiredViewAsType(source, R.id.ll_group_handle_parent, "field 'llGroupHandleParent'", LinearLayout.class);
        target.tvGroupInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_info_title, "field 'tvGroupInfoTitle'", TextView.class);
        target.tvGroupPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_post_title, "field 'tvGroupPostTitle'", TextView.class);
    }

    /**
     * Clears every field the constructor assigned, in the same order, so the activity stops
     * holding the views after this call.
     */
    @Override
    public void unbind() {
        GroupHomePageActivity target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the view fields are nulled; the local copy keeps the
        // activity reachable for the rest of the method.
        this.target = null;

        // This list must mirror the constructor's assignments; a field assigned there but not
        // nulled here would stay referenced after unbind.
        target.ivBack = null;
        target.rlTitleParent = null;
        target.tvGroupName = null;
        target.tvGroupId = null;
        target.ivGroupQrCode = null;
        target.tvGroupDesc = null;
        target.tvGroupMemberCount = null;
        target.rvGroupMember = null;
        target.itemGroupSchool = null;
        target.rlGroupMemberTitle = null;
        target.ivGroupBg = null;
        target.appBarLayout = null;
        target.vLine = null;
        target.tvSetting = null;
        target.itemGroupShare = null;
        target.toolbar = null;
        target.collapseLayout = null;
        target.tvGroupMessage = null;
        target.tvPublishPost = null;
        target.itemGroupPost = null;
        target.rvPost = null;
        target.rlNoPost = null;
        target.rvSimilarGroup = null;
        target.llSimilarGroupParent = null;
        target.tvGroupCreateTime = null;
        target.tvNoMediaPost = null;
        target.tvGroupPostTips = null;
        target.llGroupHandleParent = null;
        target.tvGroupInfoTitle = null;
        target.tvGroupPostTitle = null;
    }
}
