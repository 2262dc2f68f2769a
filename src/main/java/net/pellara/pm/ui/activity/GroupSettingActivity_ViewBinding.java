/*
 * Fills the view fields of a GroupSettingActivity with views found by id under a given root, and
 * clears them again on request. The constructor does every lookup at once, so the activity can use
 * the fields right after binding. unbind() reverses this once: it drops the activity reference and
 * nulls each field, and a second call fails.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyItemView;

/**
 * Holds the link between one activity and its looked-up views, so the caller can release them
 * later through the Unbinder interface.
 */
public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() uses this as its flag, so it must stay non-null until then.
   */
  private GroupSettingActivity target;

  /**
   * source is the root whose subtree holds every id below; each lookup is required, so the layout
   * must contain all of them before this is called.
   */
  public GroupSettingActivity_ViewBinding(GroupSettingActivity target, View source) {
    this.target = target;

    // Plain lookup with no cast, so llGroupInfo is used only as a generic View; if the id is
    // absent, ButterKnife throws with a message naming this field.
    target.llGroupInfo = Utils.findRequiredView(source, R.id.ll_group_info, "field 'llGroupInfo'");
    // The typed lookup also checks the view's class; a layout entry of another type makes binding
    // fail at once rather than at first use.
    target.ivGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'ivGroupIcon'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvGroupEdit'", TextView.class);
    target.itemGroupCard = Utils.findRequiredViewAsType(source, R.id.item_group_card, "field 'itemGroupCard'", MyItemView.class);
    target.switchMessageTop = Utils.findRequiredViewAsType(source, R.id.switch_message_top, "field 'switchMessageTop'", Switch.class);
    target.rlMessageTopParent = Utils.findRequiredViewAsType(source, R.id.rl_message_top_parent, "field 'rlMessageTopParent'", RelativeLayout.class);
    target.switchNoMessage = Utils.findRequiredViewAsType(source, R.id.switch_no_message, "field 'switchNoMessage'", Switch.class);
    target.switchUserCenterShow = Utils.findRequiredViewAsType(source, R.id.switch_user_center_show, "field 'switchUserCenterShow'", Switch.class);
    target.rlNoMessageParent = Utils.findRequiredViewAsType(source, R.id.rl_no_message_parent, "field 'rlNoMessageParent'", RelativeLayout.class);
    target.itemMessageRecord = Utils.findRequiredViewAsType(source, R.id.item_message_record, "field 'itemMessageRecord'", MyItemView.class);
    target.itemMessageClear = Utils.findRequiredViewAsType(source, R.id.item_message_clear, "field 'itemMessageClear'", MyItemView.class);
    target.itemGroupSchool = Utils.findRequiredViewAsType(source, R.id.item_group_school, "field 'itemGroupSchool'", MyItemView.class);
    target.itemJoinGroup = Utils.findRequiredViewAsType(source, R.id.item_join_group, "field 'itemJoinGroup'", MyItemView.class);
    target.switchIsPublic = Utils.findRequiredViewAsType(source, R.id.switch_is_public, "field 'switchIsPublic'", Switch.class);
    target.rlIsPublicParent = Utils.findRequiredViewAsType(source, R.id.rl_is_public_parent, "field 'rlIsPublicParent'", RelativeLayout.class);
    target.itemSettingAdmin = Utils.findRequiredViewAsType(source, R.id.item_setting_admin, "field 'itemSettingAdmin'", MyItemView.class);
    target.itemDeleteMember = Utils.findRequiredViewAsType(source, R.id.item_delete_member, "field 'itemDeleteMember'", MyItemView.class);
    target.itemTransferGroup = Utils.findRequiredViewAsType(source, R.id.item_transfer_group, "field 'itemTransferGroup'", MyItemView.class);
    target.itemDissolveGroup = Utils.findRequiredViewAsType(source, R.id.item_dissolve_group, "field 'itemDissolveGroup'", MyItemView.class);
    target.itemReportGroup = Utils.findRequiredViewAsType(source, R.id.item_report_group, "field 'itemReportGroup'", MyItemView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The exit button is bound as a RoundTextView, so the layout entry for this id must be that
    // widget or a subclass of it.
    target.tvGroupExit = Utils.findRequiredViewAsType(source, R.id.tv_group_exit, "field 'tvGroupExit'", RoundTextView.class);
    target.llGroupSetting = Utils.findRequiredViewAsType(source, R.id.ll_group_setting, "field 'llGroupSetting'", LinearLayout.class);
  }

  /**
   * Meant to run when the activity's views go away, so the activity stops holding views it no
   * longer shows.
   */
  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    // A second unbind() ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips even if a later line throws.
    this.target = null;

    // Each field bound in the constructor is nulled here; a field added there needs a matching
    // line in this list.
    target.llGroupInfo = null;
    target.ivGroupIcon = null;
    target.tvGroupName = null;
    target.tvGroupEdit = null;
    target.itemGroupCard = null;
    target.switchMessageTop = null;
    target.rlMessageTopParent = null;
    target.switchNoMessage = null;
    target.switchUserCenterShow = null;
    target.rlNoMessageParent = null;
    target.itemMessageRecord = null;
    target.itemMessageClear = null;
    target.itemGroupSchool = null;
    target.itemJoinGroup = null;
    target.switchIsPublic = null;
    target.rlIsPublicParent = null;
    target.itemSettingAdmin = null;
    target.itemDeleteMember = null;
    target.itemTransferGroup = null;
    target.itemDissolveGroup = null;
    target.itemReportGroup = null;
    target.titleBar = null;
    target.tvGroupExit = null;
    target.llGroupSetting = null;
  }
}
