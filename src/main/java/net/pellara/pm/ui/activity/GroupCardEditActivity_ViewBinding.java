/*
 * Fills the title bar and card text field of a GroupCardEditActivity from a root view with
 * required, type-checked Butter Knife lookups; unbind nulls both fields and the held activity.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupCardEditActivity_ViewBinding implements Unbinder {
  private GroupCardEditActivity target;

  public GroupCardEditActivity_ViewBinding(GroupCardEditActivity target, View source) {
    this.target = target;

    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etEditCard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_edit_card, "field 'etEditCard'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupCardEditActivity target = this.target;
    // Because this.target is cleared next, calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etEditCard = null;
  }
}
