/*
 * Manages which of the user's groups appear in the personal center, in two modes. In the default
 * mode it lists the groups that are shown, and each row's remove control passes that row's
 * position and id to presenter.hideGroup. Toggling switches to hidden mode, which lists the hidden
 * groups as checkable rows; the checked ids go to presenter.showGroups. The activity owns the mode
 * flag and the selected id list, and the adapter's editing flag mirrors the mode. Each reload
 * starts with setShowHidden, and the presenter answers through setGroups, appendGroups,
 * removeGroup, updateCount, setRefreshEnabled and resetSelection.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.contract.GroupDisplaySettingContract;
import net.pellara.pm.presenter.GroupDisplaySettingPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupDisplaySettingActivity extends MvpBaseActivity<GroupDisplaySettingPresenter>
    implements GroupDisplaySettingContract.View {
  private CommonTitleBar titleBar;
  private TextView centerTitle;
  private RoundTextView submitButton;
  private View addView;

  private TextView typeTitle;
  private TextView countText;

  private SmartRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private GroupAdapter adapter;
  /**
   * False shows the displayed groups with remove buttons; true shows the hidden groups for
   * selection. Only toggleMode flips it.
   */
  private boolean isHiddenMode = false;
  /**
   * Ids checked in hidden mode, kept free of duplicates by onItemClicked. A non-empty list enables
   * submit and is what submitSelection sends.
   */
  private List<String> selectedIds = new ArrayList<>();

  @Override
  protected void getBundleExtras(Bundle extras) {}

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_group_display_setting;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    titleBar = findViewById(R.id.title_bar);
    titleBar.setListener(this::onTitleBarAction);
    centerTitle = titleBar.getCenterTextView();
    addView = titleBar.getRightCustomView().findViewById(R.id.tv_add);
    submitButton = titleBar.getRightCustomView().findViewById(R.id.tv_submit);
    addView.setOnClickListener(this::onAddClicked);
    submitButton.setOnClickListener(this::onSubmitClicked);

    typeTitle = findViewById(R.id.tv_type_title);
    countText = findViewById(R.id.tv_count);

    refreshLayout = findViewById(R.id.refresh_layout);
    // Load more starts off; the presenter turns it on later through setRefreshEnabled.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(this::onRefresh);
    refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    recyclerView = findViewById(R.id.rv_group);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new GroupAdapter();
    recyclerView.setAdapter(adapter);
    // Turning off change animations stops a row from flashing when notifyItemChanged redraws a
    // toggled checkbox.
    if (recyclerView.getItemAnimator() != null
        && recyclerView.getItemAnimator() instanceof android.support.v7.widget.DefaultItemAnimator) {
      android.support.v7.widget.DefaultItemAnimator animator = (android.support.v7.widget.DefaultItemAnimator) recyclerView.getItemAnimator();
      animator.setSupportsChangeAnimations(false);
    }

    // No ids are selected yet, so submit starts grey and disabled.
    updateSubmitButton();
    adapter.setOnItemClickListener(this::onItemClicked);
    adapter.setOnItemChildClickListener(this::onItemChildClicked);
    updateModeViews();

    // The current mode goes to the presenter here, on each pull-to-refresh and on each toggle, so
    // the list always matches the mode.
    presenter.setShowHidden(isHiddenMode);
    presenter.loadMyGroupTotal();
  }

  private void onTitleBarAction(View v, int action, String title) {
    // Only action code 2 is handled; every other title bar action is ignored.
    if (action == 2) {
      supportFinishAfterTransition();
    }
  }

  private void onSubmitClicked(View view) {
    // A click that ClickUtils judges within 2000 ms of the previous one is dropped, so one tap
    // cannot submit twice.
    if (ClickUtils.isFastClick(2000)) {
      return;
    }
    submitSelection();
  }

  private void onAddClicked(View view) {
    if (ClickUtils.isFastClick(2000)) {
      return;
    }
    toggleMode();
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.setShowHidden(isHiddenMode);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    presenter.loadGroups();
  }

  private void onItemClicked(BaseQuickAdapter quickAdapter, View view, int position) {
    // Row clicks only count in editing mode. Each click flips item.checked and mirrors it into
    // selectedIds, and the contains check keeps an id from being added twice. For example, tapping
    // row 4 twice adds its id, then removes it.
    if (adapter.editing) {
      GroupItem item = (GroupItem) adapter.getItem(position);
      if (item == null) {
        return;
      }
      item.checked = !item.checked;
      if (item.checked) {
        if (!selectedIds.contains(item.groupId)) {
          selectedIds.add(item.groupId);
        }
      } else {
        selectedIds.remove(item.groupId);
      }
      adapter.notifyItemChanged(position);
      updateSubmitButton();
    }
  }

  /**
   * This fires for tv_remove, which the adapter registers and shows only outside editing mode. The
   * position is passed on so removeGroup can later drop that same row.
   */
  private void onItemChildClicked(BaseQuickAdapter ada, View view, int pos) {
    GroupItem item = (GroupItem) adapter.getItem(pos);
    if (item == null) {
      return;
    }
    presenter.hideGroup(pos, item.groupId);
  }

  private void updateSubmitButton() {
    boolean empty = selectedIds.isEmpty();
    // An empty selection gives the grey d6d6d6 background and a disabled button; any selected id
    // gives the other color and enables it.
    submitButton.getDelegate()
        .setBackgroundColor(ContextCompat.getColor(mContext, empty ? R.color.color_d6d6d6 : R.color.color_ffff2853));
    submitButton.setEnabled(!empty);
  }

  private void submitSelection() {
    // With nothing checked, submit just leaves hidden mode rather than calling the presenter.
    if (selectedIds.isEmpty()) {
      toggleMode();
    } else {
      presenter.showGroups(selectedIds);
    }
  }

  private void toggleMode() {
    // The steps run in order: flag, header texts, adapter mode, clearing the old rows so they
    // never show under the new mode, reload, then the button. selectedIds is not cleared here;
    // resetSelection clears it first.
    isHiddenMode = !isHiddenMode;
    updateModeViews();
    adapter.editing = isHiddenMode;
    adapter.getData().clear();
    adapter.notifyDataSetChanged();
    presenter.setShowHidden(isHiddenMode);
    updateSubmitButton();
  }

  private void updateModeViews() {
    // The count stays blank until the presenter calls updateCount for the new mode.
    countText.setText("");
    if (isHiddenMode) {
      centerTitle.setText("显示圈子");
      submitButton.setVisibility(View.VISIBLE);
      addView.setVisibility(View.GONE);
      typeTitle.setText("未在个人中心展示的圈子");
    } else {
      centerTitle.setText("我的圈子管理");
      submitButton.setVisibility(View.GONE);
      addView.setVisibility(View.VISIBLE);
      typeTitle.setText("已在个人中心展示的圈子");
    }
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected void onEventComing(Result o) {}

  @Override
  protected void createPresenter() {
    buildActivityComponent().inject(this);
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  public void onRefreshComplete() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void updateCount(int count, int total) {
    // For example, count 3 and total 10 show "3/10".
    countText.setText(String.format("%s/%s", count, total));
  }

  @Override
  public void removeGroup(int position, String groupId) {
    adapter.remove(position);
  }

  @Override
  public void setGroups(List<GroupItem> items) {
    adapter.setNewData(items);
  }

  @Override
  public void setRefreshEnabled(boolean enabled) {
    refreshLayout.setEnableLoadMore(enabled);
  }

  @Override
  public void resetSelection() {
    // Clearing before toggling means the next visit to hidden mode starts with nothing selected
    // and submit disabled.
    selectedIds.clear();
    toggleMode();
  }

  @Override
  public void appendGroups(List<GroupItem> items) {
    adapter.addData(items);
  }

  @Override
  public void showLoading() {
    showLoadingDialog("", false, false);
  }

  @Override
  public void hideLoading() {
    hideLoadingDialog();
  }

  /**
   * The checked flag is package-private and starts false, since neither constructor sets it. The
   * activity toggles it and the adapter reads it when binding.
   */
  public static class GroupItem {
    public String groupId;
    public String subtitle;
    public String groupName;
    public String avatarUrl;
    boolean checked;

    public GroupItem() {}

    public GroupItem(String groupId, String subtitle, String groupName, String avatarUrl) {
      this.groupId = groupId;
      this.subtitle = subtitle;
      this.groupName = groupName;
      this.avatarUrl = avatarUrl;
    }
  }

  static class GroupAdapter extends BaseQuickAdapter<GroupItem, BaseViewHolder> {

    public boolean editing;

    public GroupAdapter() {
      super(R.layout.item_group_display_setting, new ArrayList<GroupItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupItem item) {
      // BaseViewHolder.setGone shows the view when the flag is true. So the checkbox is visible
      // only while editing, and the remove control only when not editing.
      helper.setGone(R.id.checkbox, editing);
      helper.setGone(R.id.tv_remove, !editing);
      helper.setText(R.id.tv_group_name, item.groupName);
      // The placeholder and the error fallback are the same default image, so a missing or failing
      // avatar URL still shows an icon.
      GlideApp.with(mContext)
          .load(item.avatarUrl)
          .dontAnimate()
          .placeholder(R.drawable.icon_group_default_img)
          .error(R.drawable.icon_group_default_img)
          .into((ImageView) helper.getView(R.id.iv_group_icon));
      helper.setChecked(R.id.checkbox, item.checked);
      // Registering tv_remove routes its clicks to the adapter's child-click listener,
      // onItemChildClicked.
      helper.addOnClickListener(R.id.tv_remove);
    }
  }
}
