/*
 * Lets the user pick one friend or follower from a searchable list and hands the choice back to
 * the calling screen as the activity result. initViewsAndEvents builds the list and its listeners,
 * then requests the unfiltered list through the injected FriendFansPresenter. Searches from the
 * keyboard action, and clearing the field, go through the same setFilter call; load-more calls
 * reload instead. The presenter answers through showUserList, showProgress and showEmpty, which
 * refill the adapter and switch the refresh layout's load-more state.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.common.FriendTypeEnum;
import net.pellara.pm.contract.ImUserListContract;
import net.pellara.pm.presenter.FriendFansPresenter;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.AtFriendsAdapter;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.utils.StatusBarUtils;

/**
 * @ 好友
 */
public class AtFriendActivity extends MvpBaseActivity<FriendFansPresenter> implements ImUserListContract.View{
  @BindView (R.id.et_friends_search)
  EditText etFriendsSearch;
  @BindView(R.id.tv_friend_header)
  TextView tvFriendHeader;
  @BindView (R.id.iv_back)
  ImageView ivBack;
  @BindView (R.id.rl_header)
  RelativeLayout rlHeader;
  @BindView (R.id.v_space)
  View vSpace;
  @BindView (R.id.rv_friends)
  RecyclerView rvFriends;
  @BindView (R.id.srl_refresh)
  SmartRefreshLayout srlRefresh;

  /**
   * Created in initViewsAndEvents before setupListeners registers the item click on it; the click
   * handler reads items from this field, not from its own adapter argument.
   */
  private AtFriendsAdapter adapter;

  @Override
  protected void createPresenter() {
    buildActivityComponent().inject(this);
  }

  @Override
  protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
    return BaseAppCompatActivity.TransitionMode.BOTTOM;
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return true;
  }

  @Override
  protected boolean isApplyStatusBarTranslucency() {
    return true;
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_at_friend;
  }

  @Override
  protected void initViewsAndEvents() {
    StatusBarUtils.setStatusBarView(this, vSpace);
    // The adapter starts with no data; showUserList fills it once the first answer arrives.
    adapter = new AtFriendsAdapter(R.layout.item_at_friend, null);
    rvFriends.setLayoutManager(new LinearLayoutManager(this));
    rvFriends.setAdapter(adapter);
    ivBack.setOnClickListener(this::onBackClicked);
    setupListeners();
    // The starting request uses an empty keyword, the same call afterTextChanged makes when the
    // field is cleared.
    searchFriends(FriendTypeEnum.FRIEND_ADN_FANS_SEARCH.getValue(), "");
  }

  @Override
  protected void onEventComing(Result eventCenter) {

  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  private View createEmptyView(String title, String content) {
    View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_message, null);
    TextView tvTitle = emptyView.findViewById(R.id.tv_empty_title);
    TextView tvContent = emptyView.findViewById(R.id.tv_empty_content);
    tvTitle.setText(title);
    tvContent.setText(content);
    return emptyView;
  }

  private void searchFriends(int type, String keyword) {
    // Every search sends the fixed values 0 and 20 along with the type and keyword.
    presenter.setFilter(type, 0, 20, keyword);
  }

  private void onBackClicked(View view) {
    KeyboardUtils.hideKeyboard(etFriendsSearch);
    finish();
  }

  /**
   * Closes the keyboard, then returns the tapped entity under key_common_entity with RESULT_OK and
   * finishes, so a caller reading the result finds it under that key.
   */
  private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
    KeyboardUtils.hideKeyboard(etFriendsSearch);
    PmImUserInfoEntity entity = (PmImUserInfoEntity) this.adapter.getItem(position);
    Intent data = new Intent();
    data.putExtra("key_common_entity", entity);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  /**
   * Handles only the search IME action; an empty field shows a prompt toast and sends no request.
   * Returning false leaves the event unconsumed, so the editor's default handling still runs.
   */
  private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String keywords = view.getText().toString();
      if (!TextUtils.isEmpty(keywords)) {
        // The header is hidden during a keyword search and shown again by showUserList when a
        // non-empty list arrives.
        tvFriendHeader.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(etFriendsSearch);
        searchFriends(FriendTypeEnum.FRIEND_ADN_FANS_SEARCH.getValue(), keywords);
      } else {
        showToast("请输入搜索关键字");
      }
    }
    return false;
  }


  private void setupListeners() {
    etFriendsSearch.setOnEditorActionListener(this::onSearchAction);
    etFriendsSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the field restores the unfiltered list without pressing search; edits that
        // leave text do nothing until the search action.
        if (TextUtils.isEmpty(s)) {
          searchFriends(FriendTypeEnum.FRIEND_ADN_FANS_SEARCH.getValue(), "");
        }
      }
    });
    // Pull-to-refresh is off, so new data reaches the list only through search requests and
    // load-more.
    srlRefresh.setEnableRefresh(false);
    srlRefresh.setOnLoadMoreListener(this::loadFriends);
    adapter.setOnItemClickListener(this::onItemSelected);
  }

  @Override
  public void showUserList(List<PmImUserInfoEntity> list, boolean first) {
    // For a non-empty list, a first page replaces the existing items and a later page is appended.
    // For example, a first page of 20 arriving after a search that showed 5 leaves 20 items, and a
    // following page of 20 leaves 40.
    if (list != null && !list.isEmpty()) {
      if (first) {
        adapter.getData().clear();
      }
      adapter.addData(list);
      tvFriendHeader.setVisibility(View.VISIBLE);
    } else {
      // An empty first page clears the adapter, shows the no-followed-friends empty view, hides
      // the header and turns load-more off through showEmpty; an empty later page changes nothing.
      if (first) {
        showEmpty(true);
        adapter.setNewData(null);
        adapter.setEmptyView(createEmptyView("", "您还没有关注的好友"));
        tvFriendHeader.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showProgress(boolean show) {
    // True ends a refresh and false ends a load-more, so the presenter's flag picks which
    // indicator stops.
    if (show) {
      srlRefresh.finishRefresh();
    } else {
      srlRefresh.finishLoadMore();
    }
  }

  @Override
  public void showEmpty(boolean show) {
    // Showing the empty state disables load-more and marks the list as having no more data; false
    // re-enables load-more and clears that mark.
    srlRefresh.setEnableLoadMore(!show);
    srlRefresh.setNoMoreData(show);
  }

  private void loadFriends(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // Load-more ignores the layout argument and only asks the presenter to reload.
    presenter.reload();
  }
}
