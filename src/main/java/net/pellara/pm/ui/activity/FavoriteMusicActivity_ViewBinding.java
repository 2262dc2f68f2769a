/*
 * Looks up the favorite music screen's title bar from the given root view into the activity's
 * titleBar field, and nulls it on unbind.
 */
package net.pellara.pm.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class FavoriteMusicActivity_ViewBinding implements Unbinder {
  private FavoriteMusicActivity target;

  public FavoriteMusicActivity_ViewBinding(FavoriteMusicActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    FavoriteMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the null check above.
    this.target = null;

    target.titleBar = null;
  }
}
