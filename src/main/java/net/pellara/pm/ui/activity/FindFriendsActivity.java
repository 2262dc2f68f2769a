/*
 * Lists recommended users under a header row that leads to the phone contacts, titled with the
 * keyword from the extras when one is given. initViewsAndEvents looks up the views, wires the
 * listeners and calls presenter.refresh. The presenter then delivers users through
 * showRecommendUsers, toggles paging through setLoadMoreEnabled and ends a load through
 * onRefreshed. Tapping a row opens that user's page. The follow button follows at once, or asks
 * for confirmation first when the user is already followed, and onUserFollowed updates the
 * matching row in place. The contacts header checks READ_CONTACTS permission before opening the
 * contact list.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.RecommendUserContract;
import net.pellara.pm.presenter.RecommendUserPresenter;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FindFriendsUserListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.dialog.CommonAlertDialog;

/**
 * 查找好友
 */

public class FindFriendsActivity extends MvpBaseActivity<RecommendUserPresenter>
        implements RecommendUserContract.View {

    /**
     * These view fields are assigned in initViewsAndEvents and are null before it runs.
     */
    CommonTitleBar titleBar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FindFriendsUserListAdapter userListAdapter;
    RoundRelativeLayout searchLayout;

    /**
     * May be null; it only replaces the title when non-empty.
     */
    String keyword;

    @Override
    protected void initInjector() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        keyword = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_friends;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        titleBar = findViewById(R.id.title_bar);
        titleBar.setListener(this::onTitleBarClick);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        // Load-more starts off; the presenter turns it on through setLoadMoreEnabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView = findViewById(R.id.rv_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        userListAdapter = new FindFriendsUserListAdapter();
        recyclerView.setAdapter(userListAdapter);
        // Change animations take zero time, so a row whose follow state changes redraws without
        // the default cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0L);

        searchLayout = findViewById(R.id.item_search);
        searchLayout.setOnClickListener(this::onSearchClick);

        View headerView = getLayoutInflater().inflate(R.layout.view_find_friend_contact_header, null, false);
        headerView.findViewById(R.id.rl_contact).setOnClickListener(this::onContactsClick);
        // The header takes the first adapter slot, so data positions and layout positions differ
        // by the header count (see onUserFollowed).
        userListAdapter.addHeaderView(headerView);
        userListAdapter.setOnItemClickListener(this::onItemClick);
        userListAdapter.setOnItemChildClickListener(this::onItemChildClick);

        if (!TextUtils.isEmpty(keyword)) {
            titleBar.setCenterViewText(keyword);
        }

        presenter.refresh();

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmFeedUserEntity userEntity = userListAdapter.getItem(position);
        if (userEntity == null) {
            return;
        }
        ActivityLauncher.openUserCenter(mContext, userEntity.userId);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ClickUtils.isFastClick flags (with 1000 passed) are dropped before any request
        // or dialog.
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        PmFeedUserEntity userEntity = userListAdapter.getItem(position);
        if (userEntity == null) {
            return;
        }
        // Only the follow button among a row's children is handled.
        if (view.getId() == R.id.tv_attention) {
            if (userEntity.isFocus) {
                CommonAlertDialog dialog = new CommonAlertDialog(mContext);
                // The first button does nothing; the second unfollows the row's user, whose
                // position and entity the lambda captures at tap time.
                dialog.setContent("确定取消关注好友吗？")
                        .setButtonTexts("取消", "确认")
                        .setButtonListeners(new ButtonClickListener[]{FindFriendsActivity::onUnfollowCancelled,
                                () -> unfollowUser(position, userEntity)});
                dialog.show();
            } else {
                // A user not yet followed is followed straight away, with no dialog.
                presenter.followUser(position, userEntity.userId);
            }
        }
    }

    private static void onUnfollowCancelled() {

    }

    private void unfollowUser(int position, PmFeedUserEntity userEntity) {
        presenter.unfollowUser(position, userEntity.userId);
    }

    private void onSearchClick(View v) {
        ActivityLauncher.openFindGroupAndFriends(this);
    }

    private void onContactsClick(View v) {
        checkContactsPermission();
    }

    private void checkContactsPermission() {
        // If access is already granted the contact list opens at once; otherwise the request
        // continues in the granted or denied callbacks.
        boolean hasSdCardPermission = AndPermission.hasPermissions(mContext, "android.permission.READ_CONTACTS");
        if (hasSdCardPermission) {
            openContacts();
        } else {
            AndPermission.with(mContext)
                    .runtime()
                    .permission("android.permission.READ_CONTACTS")
                    .onGranted(this::onContactsPermissionGranted)
                    .onDenied(this::onContactsPermissionDenied)
                    .start();
        }
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout r) {
        // Asks the presenter for another batch; onRefreshed later stops the spinner.
        presenter.loadRecommendUsers();
    }

    private void onTitleBarClick(View view, int action, String extra) {
        // Only action 2 closes the screen.
        if (action == 2) {
            this.finish();
        }
    }

    @Override
    public void showRecommendUsers(List<PmFeedUserEntity> users) {
        // New users are appended after the rows already shown, not substituted for them.
        userListAdapter.addData(users);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public void onRefreshed() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onUserFollowed(int position, String userId) {
        // The position comes from the earlier tap, so the row is updated only if it still holds
        // the same userId.
        PmFeedUserEntity userEntity = userListAdapter.getItem(position);
        if (userEntity == null) {
            return;
        }
        if (TextUtils.equals(userEntity.userId, userId)) {
            // Each matching callback inverts the stored state: a followed user becomes unfollowed
            // and an unfollowed one becomes followed.
            userEntity.isFocus = !userEntity.isFocus;
            // Posts the updated entity on the default EventBus with code 10011; this screen does
            // not register for events itself.
            org.greenrobot.eventbus.EventBus.getDefault().post(new Result(10011, userEntity));
            // The data position plus the header count gives the layout position: data position 0
            // with one header is layout position 1. A row that is off screen yields null, and then
            // only the entity is changed.
            View tvAttention = userListAdapter.getViewByPosition(recyclerView, position + userListAdapter.getHeaderLayoutCount(),R.id.tv_attention);
            if (tvAttention != null) {
                TextView attentionView = (TextView) tvAttention;
                attentionView.setSelected(userEntity.isFocus);
                attentionView.setText(userEntity.isFocus ? "已关注" : "关注");
            }
        }
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void onContactsPermissionGranted(List<String> permissions) {
        openContacts();
    }

    private void onContactsPermissionDenied(List<String> permissions) {
        ToastUtils.showToastWithContext(mContext,"请开启通讯录权限", 2000);
    }

    private void openContacts() {
        ActivityLauncher.openMailList(mContext);
    }
}
