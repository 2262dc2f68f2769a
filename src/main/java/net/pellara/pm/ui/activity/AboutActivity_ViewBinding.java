/*
 * ButterKnife binding that fills AboutActivity's view fields from the source view and clears them
 * again. The constructor looks up four views by id and casts each to its field type, failing if a
 * view is missing or of the wrong type. unbind nulls those fields and the stored target, so a
 * second unbind throws.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each quoted field name is used in the error message when its view cannot be found or cast.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.rlCheckVversion = Utils.findRequiredViewAsType(source, R.id.rl_check_version, "field 'rlCheckVversion'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rlOfficialWebsite = Utils.findRequiredViewAsType(source, R.id.rl_official_website, "field 'rlOfficialWebsite'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.tvCurrentVersion = null;
    target.rlCheckVversion = null;
    target.titleBar = null;
    target.rlOfficialWebsite = null;
  }
}
