/*
 * Binds fourteen views found under a root view into fields of a UserInfoActivity, and later clears
 * them. The constructor looks up each view by resource id with Butter Knife's
 * findRequiredViewAsType. That call throws if the id is missing or the view has a different type,
 * so a layout change that drops or retypes one of these views fails at bind time rather than
 * later. unbind nulls the same fields and can run only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyItemView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; a null value is what marks the binding as
     * already cleared.
     */
    private UserInfoActivity target;

    /**
     * source is the root that every id is searched under; the quoted field name in each call only
     * appears in the error message when a lookup fails.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // The class argument acts as a type check: if iv_user_img were a plain ImageView in the
        // layout, this line would throw, because a CircleImageView is required.
        target.ivUserImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
        target.tvMarkName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_mark_name, "field 'tvMarkName'", TextView.class);
        target.tvNickName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvUserSign = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tvUserSign'", TextView.class);
        target.itemEditMark = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_edit_mark, "field 'itemEditMark'", MyItemView.class);
        target.rlUserInfoParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_user_info_parent, "field 'rlUserInfoParent'", RelativeLayout.class);
        target.ivArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvSendMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", RoundTextView.class);
        target.tvAttention = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", RoundTextView.class);
        target.llUserSchool = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_user_school, "field 'llUserSchool'", LinearLayout.class);
        target.tvUserSchoolName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_school_name, "field 'tvUserSchoolName'", TextView.class);
        target.rvFeed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
        target.llFeedParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_feed_parent, "field 'llFeedParent'", LinearLayout.class);
        target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        // The reference is copied to a local first so the activity's fields can still be reached
        // after this.target is reset below.
        UserInfoActivity target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views; any field added
        // to the constructor needs a matching line here.
        target.ivUserImg = null;
        target.tvMarkName = null;
        target.tvNickName = null;
        target.tvUserSign = null;
        target.itemEditMark = null;
        target.rlUserInfoParent = null;
        target.ivArrow = null;
        target.tvSendMsg = null;
        target.tvAttention = null;
        target.llUserSchool = null;
        target.tvUserSchoolName = null;
        target.rvFeed = null;
        target.llFeedParent = null;
        target.titleBar = null;
    }
}
