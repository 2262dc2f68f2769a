/*
 * Looks up each view of the group-creation screen by resource id under a given root view, stores
 * it into the matching field of the activity, and sets those fields back to null when unbind is
 * called. The constructor needs the layout holding these ids to already sit under source. Unbind
 * may run only once per binding, since it clears target first and throws on any later call.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private GroupCreateActivity target;

  public GroupCreateActivity_ViewBinding(GroupCreateActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from source or its view is not of the named
    // class, the library throws with the quoted field name in the message. So a layout change that
    // drops one of these ids fails here rather than leaving a null field.
    target.ivSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'ivSelectImg'", CircleImageView.class);
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.etGroupDesc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'etGroupDesc'", EditText.class);
    target.btCreateGroup = Utils.findRequiredViewAsType(source, R.id.bt_create_group, "field 'btCreateGroup'", Button.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.rlSchoolParent = Utils.findRequiredViewAsType(source, R.id.rl_school_parent, "field 'rlSchoolParent'", RelativeLayout.class);
    target.switchIsPublic = Utils.findRequiredViewAsType(source, R.id.switch_is_public, "field 'switchIsPublic'", Switch.class);
    target.rlIsPublicParent = Utils.findRequiredViewAsType(source, R.id.rl_is_public_parent, "field 'rlIsPublicParent'", RelativeLayout.class);
    target.tvSchoolTips = Utils.findRequiredViewAsType(source, R.id.tv_school_tips, "field 'tvSchoolTips'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.llDefaultImg = Utils.findRequiredViewAsType(source, R.id.ll_default_img, "field 'llDefaultImg'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the view fields can still be cleared
    // after the binding lets go of the activity.
    GroupCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectImg = null;
    target.etGroupName = null;
    target.etGroupDesc = null;
    target.btCreateGroup = null;
    target.titleBar = null;
    target.tvSchoolName = null;
    target.rlSchoolParent = null;
    target.switchIsPublic = null;
    target.rlIsPublicParent = null;
    target.tvSchoolTips = null;
    target.tvDescCount = null;
    target.svParent = null;
    target.llDefaultImg = null;
  }
}
