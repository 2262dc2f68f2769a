/*
 * Looks up the main screen's pager, bottom tab view and record image in the source view and
 * assigns them to the activity's fields. unbind drops the activity reference and nulls all three
 * fields.
 */
package net.pellara.pm.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.BaseViewPager;
import net.pellara.pm.widget.SuperBottomView2;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", BaseViewPager.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", SuperBottomView2.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The reference is cleared before the fields, so a repeated unbind throws instead of touching
    // the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tabHome = null;
    target.ivRecord = null;
  }
}
