/*
 * Lets the user pick one of three group joining ways, shown as radio buttons inside clickable
 * rows, and returns the choice to the caller. The incoming "key_common_type" integer selects the
 * first checked button, and row clicks move the selection through selectWay. The title bar's
 * confirm action maps the checked button back to 0, 1 or 2. A result is set only when that value
 * differs from the one received.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupJoinWayActivity extends MvpBaseActivity implements View.OnClickListener {

  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.rb_public) RadioButton rbPublic;
  @BindView(R.id.rl_public_parent) RelativeLayout rlPublicParent;
  @BindView(R.id.rb_condition) RadioButton rbCondition;
  @BindView(R.id.rl_condition_parent) RelativeLayout rlConditionParent;
  @BindView(R.id.rb_private) RadioButton rbPrivate;
  @BindView(R.id.rl_private_parent) RelativeLayout rlPrivateParent;

  /**
   * View id of the checked radio button, or -1 when none is checked; selectWay is its only writer.
   */
  private int checkedId = -1;
  /**
   * Type the page was opened with: 1 means condition, 2 means private, and any other value means
   * public.
   */
  private int originalType;

  /**
   * Keeps at most one button checked by hand, since each button sits in its own row rather than in
   * one group: it unchecks the previous id, checks the new one and records it. Passing -1 clears
   * the selection.
   */
  private void selectWay(int id) {
    // Reselecting the current button does nothing; a -1 request still falls through so it can
    // clear.
    if (id != -1 && id == checkedId) {
      return;
    }
    if (checkedId != -1) {
      setRadioChecked(checkedId, false);
    }
    if (id != -1) {
      setRadioChecked(id, true);
    }
    checkedId = id;
  }

  private void setRadioChecked(int id, boolean status) {
    // findViewById returns whatever view carries that id; only a RadioButton is toggled, and any
    // other view is ignored.
    View view = findViewById(id);
    if (view instanceof RadioButton) {
      ((RadioButton) view).setChecked(status);
    }
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // getInt returns 0 when the key is absent, which initViewsAndEvents treats as public.
    originalType = extras.getInt("key_common_type");
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_group_join_way;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    switch (originalType) {
      case 1:
        selectWay(rbCondition.getId());
        break;
      case 2:
        selectWay(rbPrivate.getId());
        break;
      default:
        selectWay(rbPublic.getId());
        break;
    }
    bindListeners();
  }

  // action 2 closes the page, action 3 confirms the selected way
  private void onTitleBarAction(View view, int action, String extra) {
    switch (action) {
      case 2:
        finish();
        break;
      case 3:
        // With nothing checked, confirm does nothing and the page stays open.
        if (checkedId == -1) {
          return;
        }
        int type = 0;
        if (checkedId == rbCondition.getId()) {
          type = 1;
        } else if (checkedId == rbPrivate.getId()) {
          type = 2;
        }
        // Example: opened with 2 and confirmed with the private button checked gives type 2, so no
        // result is set and the caller gets the default cancelled result.
        if (type != originalType) {
          Intent intent = new Intent();
          intent.putExtra("key_common_type", type);
          setResult(RESULT_OK, intent);
        }
        finish();
        break;
      default:
        break;
    }
  }

  private void bindListeners() {
    rlPublicParent.setOnClickListener(this);
    rlConditionParent.setOnClickListener(this);
    rlPrivateParent.setOnClickListener(this);
    titleBar.setListener(this::onTitleBarAction);
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected void onEventComing(Result even) {
  }

  @Override
  protected void createPresenter() {
  }

  @Override
  public void onClick(View v) {
    // Clicks are matched by identity against the three row views; a click on any other view
    // changes nothing.
    if (v == rlPublicParent) {
      selectWay(rbPublic.getId());
    } else if (v == rlConditionParent) {
      selectWay(rbCondition.getId());
    } else if (v == rlPrivateParent) {
      selectWay(rbPrivate.getId());
    }
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }
}
