/*
 * Attaches a UserFragment to sixteen views found by id inside the source view given to the
 * constructor. Each view goes into a matching fragment field, from the app bar and title bars
 * through the profile images and texts to the tab layout and pager. unbind reverses this by
 * nulling the same sixteen fields and dropping its own reference, so the fragment stops holding
 * the view tree. Bind once per inflated layout and unbind once; a second unbind throws.
 */
package net.pellara.pm.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.CommonTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private UserFragment target;

  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.appBarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The toolbar is looked up without a type, so any View is accepted; only its presence in the
    // layout is checked.
    target.toolbar = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Two separate CommonTitleBar views are bound, under title_bar and home_title_bar, and the
    // layout must contain both.
    target.homeTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home_title_bar, "field 'homeTitleBar'", CommonTitleBar.class);
    target.ivUserImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
    target.ivUserSexy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_user_sexy, "field 'ivUserSexy'", ImageView.class);
    target.tvUserName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.ivUserBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_user_bg, "field 'ivUserBg'", ImageView.class);
    target.tvSchoolName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.llCancelAttention = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_cancel_attention, "field 'llCancelAttention'", LinearLayout.class);
    target.tvAttention = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", RoundTextView.class);
    target.tvSendMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", RoundTextView.class);
    // The tab layout and pager are stored as independent fields; nothing in this binding connects
    // them to each other.
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_user, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Copying the field into a local and then clearing it means a later call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other, or the fragment keeps a stale view reference.
    target.appBarLayout = null;
    target.toolbar = null;
    target.titleBar = null;
    target.homeTitleBar = null;
    target.ivUserImg = null;
    target.ivUserSexy = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvUserDesc = null;
    target.ivUserBg = null;
    target.tvSchoolName = null;
    target.llCancelAttention = null;
    target.tvAttention = null;
    target.tvSendMsg = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
