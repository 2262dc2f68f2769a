/*
 * Connects a ComplaintsFragment to the views of its complaint form. The constructor finds each
 * view by id under the source root, checks its type and stores it in the matching target field,
 * and unbind clears those fields. Utils.findRequiredViewAsType fails when an id is missing or the
 * view has another type, and its message names the field. One binding supports exactly one unbind.
 */
package net.pellara.pm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.CustomEditText;

public class ComplaintsFragment_ViewBinding implements Unbinder {
  private ComplaintsFragment target;

  /**
   * Source must be the inflated root holding all seven ids; the fields are set in order, so a
   * lookup failure leaves the earlier ones assigned.
   */
  public ComplaintsFragment_ViewBinding(ComplaintsFragment target, View source) {
    this.target = target;

    target.complaints_content = Utils.findRequiredViewAsType(source, R.id.complaints_content, "field 'complaints_content'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_complaints_content, "field 'editText'", CustomEditText.class);
    target.upImageLayout = Utils.findRequiredViewAsType(source, R.id.ll_up_image, "field 'upImageLayout'", LinearLayout.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'addImageView'", LinearLayout.class);
    target.tvImageSum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tvImageSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the binding stops holding the fragment.
    this.target = null;

    target.complaints_content = null;
    target.titleBar = null;
    target.textView = null;
    target.editText = null;
    target.upImageLayout = null;
    target.addImageView = null;
    target.tvImageSum = null;
  }
}
