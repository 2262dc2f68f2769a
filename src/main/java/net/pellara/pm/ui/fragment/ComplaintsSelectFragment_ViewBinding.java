/*
 * Connects a ComplaintsSelectFragment to its complaint list and title bar, looking both up by id
 * under the source root, type-checked, and clearing them again in unbind.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class ComplaintsSelectFragment_ViewBinding implements Unbinder {
  private ComplaintsSelectFragment target;

  public ComplaintsSelectFragment_ViewBinding(ComplaintsSelectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_complaints_list, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    ComplaintsSelectFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than repeating the
    // cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
