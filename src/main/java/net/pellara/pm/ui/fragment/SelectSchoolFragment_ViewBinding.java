/*
 * Connects a SelectSchoolFragment to views in its inflated layout. The constructor looks up five
 * views by id inside the given source view and writes each into a fragment field. unbind later
 * sets those same five fields back to null. The constructor needs a source view that already
 * contains these ids, and unbind works only once per binding.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.VerticalTabLayout;

public class SelectSchoolFragment_ViewBinding implements Unbinder {
  private SelectSchoolFragment target;

  public SelectSchoolFragment_ViewBinding(SelectSchoolFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so a layout mismatch fails at bind time rather than leaving a null
    // field.
    target.rlSchoolList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_school_list, "field 'rlSchoolList'", RecyclerView.class);
    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.itemSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rll_select_user, "field 'itemSearch'", RoundLinearLayout.class);
    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.verticalTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vtl_province, "field 'verticalTabLayout'", VerticalTabLayout.class);
  }

  @Override
  public void unbind() {
    SelectSchoolFragment target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind fails fast at this
    // check instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSchoolList = null;
    target.titleBar = null;
    target.itemSearch = null;
    target.swipeRefreshLayout = null;
    target.verticalTabLayout = null;
  }
}
