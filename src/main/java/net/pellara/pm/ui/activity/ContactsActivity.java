/*
 * Shows the contact list as the view for ContactsPresenter. The screen is a pull-to-refresh
 * RecyclerView with a header of tag counts and an alphabet side bar. When there are few contacts,
 * a footer of recommended users appears whose follow state can be toggled. Setup builds the
 * adapter and header, posts a totals load and calls loadTabPage(2); the presenter answers through
 * showContacts, showTagCounts and showFeedUsers. A code 10001 event removes the row whose id it
 * carries. A refresh clears headers, footers and rows and repeats the same loads.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.presenter.ContactsPresenter;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.ContactsFriendsAdapter;
import net.pellara.pm.ui.adapter.FindFriendsUserListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ContactsHeaderFactory;
import net.pellara.pm.utils.ContactsViewFactory;
import net.pellara.pm.utils.IntSelectionListener;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SideBar;
import net.pellara.pm.widget.dialog.CommonAlertDialog;

/**
 * - 联系人
 */
public class ContactsActivity extends MvpBaseActivity<ContactsPresenter>
        implements View.OnClickListener, FeedGroupRecommendContract.View {

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.rll_select_user)
    RoundLinearLayout roundLinearLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_sidebar)
    LinearLayout llSidebar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    private SideBar sideBar;
    private LinearLayoutManager layoutManager;
    protected ContactsFriendsAdapter contactsAdapter;

    /**
     * Set only in initSideBar, which creates sideBar at the same time, so a non-empty array means
     * sideBar is not null.
     */
    private String[] initialLetters;

    /**
     * Passed to handleContactsEntry on error; it is not assigned here, so it stays 0 unless a
     * subclass sets it.
     */
    protected int errorHintRes;

    @Override
    public void showCount(int count) {
        //Intentional blank
    }

    @Override
    public void showFeedUsers(List<PmFeedUserEntity> data) {
        // Null lists are ignored, and the footer is added through rvContacts.post, so it runs on
        // the view's message queue after the current work instead of inside this callback.
        if (data != null) {
            rvContacts.post(() -> addFooterList(data));
        }
    }

    @Override
    public void showTagCounts(Map<String, Integer> tagCounts) {
        // Writes the counts into whatever header layout the last setup or refresh added.
        ContactsHeaderFactory.bindHeaderCounts(contactsAdapter.getHeaderLayout(), tagCounts);
    }

    @Override
    public void showGroupList(PGroupListEntity groupList) {
        //Intentional blank
    }

    @Override
    public void showContacts(PmContactsResultEntity contactsData, int tabType) {
        // Stops the refresh spinner first so it ends on every branch.
        refreshLayout.finishRefresh();

        // A null result or null list adds an empty-state footer and leaves the current rows and
        // side bar as they were.
        if (contactsData == null || contactsData.data == null) {
            contactsAdapter.addFooterView(
                    ContactsViewFactory.createEmptyView(this, "您还没有好友", ""));
        } else {
            initSideBar(contactsData.data);
            contactsAdapter.setNewData(contactsData.data);
        }
        // 好友少于 6 个时加载推荐用户
        if (contactsData == null || contactsData.data == null || contactsData.data.size() < 6) {
            // size counts every entry regardless of type, so five entries trigger this call and
            // six do not; a null result both adds the empty footer and loads recommendations.
            presenter.loadRecommendUsers();
        }
    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> recommendEntities) {
        //Intentional blank
    }

    @Override
    public void showLoadMore(boolean isPrivateUser) {

    }

    @Override
    public void showError(String error) {
        // Stops the refresh spinner and hides the loading dialog so neither stays up after a
        // failure, then hands off to ContactsViewFactory with no data and errorHintRes.
        super.showError(error);
        refreshLayout.finishRefresh();
        showProgress(false);
        ContactsViewFactory.handleContactsEntry(this, null, errorHintRes);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        //Intentional blank
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter and refresh layout are set up before any presenter call, so the show methods
        // always find them assigned.
        initRecyclerView();
        bindListeners();
        setupRefresh();
        presenter.loadTabPage(2);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        // Only rll_select_user gets this listener here; it opens FindGroupAndFriendsActivity with
        // "key_is_im" set to true.
        if (v.getId() == R.id.rll_select_user) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_im", true);
            readyGo(FindGroupAndFriendsActivity.class, bundle);
        } else if (v.getId() == R.id.btn_add_mail_list) {
            ContactsViewFactory.requestContactsPermission(ContactsActivity.this);
        } else if (v.getId() == R.id.tv_privacy_agreement) {
            ContactsViewFactory.openPrivacyAgreement(ContactsActivity.this);
        }
    }

    @Override
    protected void onEventComing(Result event) {
        if (event != null) {
            // Only code 10001 is handled. The event is cast to SessionMessage, and its content is
            // compared with each row's id.
            int messageCode = event.getCode();
            if (messageCode == 10001) {  //删除当前好友关系
                SessionMessage message = (SessionMessage) event;
                // An empty or null list returns without scanning.
                if (contactsAdapter.getData() == null || contactsAdapter.getData().isEmpty()) {
                    return;
                }
                for (int i = 0; i < contactsAdapter.getData().size(); i++) {
                    PmContactsUserInfoResultEntity item = contactsAdapter.getData().get(i);
                    if (item != null && TextUtils.equals(item.id, message.content)) {
                        // Only the first matching row is removed, and the side bar initials are
                        // left unchanged.
                        contactsAdapter.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the saved initials to the side bar on each resume; the non-empty check also
        // guarantees that sideBar exists.
        if (initialLetters != null && initialLetters.length > 0) {
            sideBar.setSetText(initialLetters);
        }
    }

    private void setupRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        reloadContacts();
    }

    private void reloadContacts() {
        // Clears headers, footers and rows so a refresh cannot stack a second header or keep old
        // footers such as the recommendation list.
        contactsAdapter.removeAllHeaderView();
        contactsAdapter.removeAllFooterView();
        contactsAdapter.getData().clear();
        contactsAdapter.notifyDataSetChanged();
        // counts is a static field on ContactsHeaderFactory, shared beyond this screen, so it is
        // emptied before the new header is built.
        ContactsHeaderFactory.counts.clear();
        contactsAdapter.addHeaderView(ContactsHeaderFactory.createHeaderView(this));
        // The totals load is posted to the view's message queue, while loadTabPage(2) fetches the
        // contacts again.
        rvContacts.post(this::loadContacts);
        presenter.loadTabPage(2);
    }

    private void bindListeners() {
        roundLinearLayout.setOnClickListener(this);
        titleBar.setListener(this::onTitleBarClick);
    }

    /**
     * 标题栏点击事件
     *
     * @param v      点击控件
     * @param action 点击动作，为 2 时关闭页面
     */
    private void onTitleBarClick(View v, int action, String actionName) {
        if (action == 2) {
            finish();
        }
    }

    private void initSideBar(List<PmContactsUserInfoResultEntity> contactsColumnEntities) {
        List<String> initialNames = new ArrayList<>();
        for (PmContactsUserInfoResultEntity entity : contactsColumnEntities) {
            if (entity.type == 1) {
                initialNames.add(entity.initials);
            }
        }
        // Example: entries typed 1 "A", 0, and 1 "B" give ["A", "B"].
        initialLetters = initialNames.toArray(new String[initialNames.size()]);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sideBar = new SideBar(this, initialLetters);
        sideBar.setLayoutParams(params);
        sideBar.setOnTouchingLetterChangedListener(this::scrollToInitial);
        // removeAllViews empties llSidebar completely, not just the previous bar, before the new
        // bar is added.
        llSidebar.removeAllViews();
        llSidebar.addView(sideBar);
    }

    /**
     * Compares the upper-cased first character of each type-1 initial with the touched letter and
     * offsets by the header count. scrollToPosition is called for every matching row, in list
     * order.
     */
    private void scrollToInitial(String s) {
        for (int i = 0; i < contactsAdapter.getData().size(); i++) {
            if (contactsAdapter.getData().get(i).type == 1) {
                String initial = contactsAdapter.getData().get(i).initials;
                if (!TextUtils.isEmpty(initial)) {
                    if (initial.toUpperCase(Locale.CHINESE).charAt(0) == s.charAt(0)) {
                        scrollToPosition(i + contactsAdapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }

    private void initRecyclerView() {
        contactsAdapter = new ContactsFriendsAdapter(R.layout.item_contacts_friends, null);
        layoutManager = new LinearLayoutManager(this);

        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this::onContactItemClick);

        // Same static reset as on refresh, done before the first header is created.
        ContactsHeaderFactory.counts.clear();
        contactsAdapter.addHeaderView(ContactsHeaderFactory.createHeaderView(this));
        rvContacts.post(this::loadContactsAfterLayout);
    }

    /**
     * The presenter is told about the tap before openUserProfile runs.
     */
    private void onContactItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmContactsUserInfoResultEntity entity = contactsAdapter.getItem(position);
        presenter.onUserClicked(entity);
        openUserProfile(entity);
    }

    private void loadContactsAfterLayout() {
        presenter.loadTotals();
    }

    private void loadContacts() {
        presenter.loadTotals();
    }

    /**
     * Opens a profile only for a non-null entry whose id is not the string "0".
     */
    protected void openUserProfile(PmContactsUserInfoResultEntity userInfoResultEntity) {
        if (userInfoResultEntity != null && !"0".equals(userInfoResultEntity.id)) {
            ActivityLauncher.openUserInfo(ContactsActivity.this,
                    userInfoResultEntity.id);
        }
    }

    @Override
    public void showProgress(boolean loading) {
        // Ignores the flag and always hides the loading dialog.
        hideLoadingDialog();
    }

    /**
     * If n is outside the visible range, or is the first visible row, the list only scrolls it
     * into view. Otherwise it scrolls by the row's top offset to bring it to the top. Example:
     * first 2, last 9, n 5 uses child 3.
     */
    public void scrollToPosition(int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem || n > lastItem) {
            rvContacts.scrollToPosition(n);
        } else {
            int top = rvContacts.getChildAt(n - firstItem).getTop();
            rvContacts.scrollBy(0, top);
        }
    }

    /**
     * The listener's onItemSelected marks the entity as not followed and redraws only the reported
     * row in the footer's adapter.
     */
    private void unfollowUser(int position, PmFeedUserEntity entity, FindFriendsUserListAdapter adapter) {
        presenter.unfollowUser(position, entity.userId, new IntSelectionListener() {
            @Override
            public void onItemSelected(int pos) {
                entity.isFocus = false;
                adapter.notifyItemChanged(pos);
            }
        });
    }


    /**
     * Builds a find-friends view from the recommended users and appends it below the contacts; its
     * toggle callback is toggleFocus.
     */
    private void addFooterList(List<PmFeedUserEntity> feedUserEntities) {
        contactsAdapter.addFooterView(
                ContactsViewFactory.createFindFriendsView(this,
                        feedUserEntities,
                        this::toggleFocus));
    }

    private void toggleFocus(FindFriendsUserListAdapter adapter,
                             PmFeedUserEntity entity, int position) {
        // A followed user gets a confirm dialog: the first button does nothing, and the second
        // calls unfollowUser.
        if (entity.isFocus) {
            CommonAlertDialog dialog = new CommonAlertDialog(mContext);
            dialog.setContent("确定取消关注好友吗？").setButtonTexts("取消", "确认")
                    .setButtonListeners(new ButtonClickListener[]{
                            ContactsActivity::initNothing,
                            () -> this.unfollowUser(position, entity, adapter)});
            dialog.show();
        } else {
            // A user who is not followed is followed without a dialog, and the listener's
            // onItemDeselected sets isFocus to true and redraws the row.
            presenter.followUserCallback(position, entity.userId, new IntSelectionListener() {
                @Override
                public void onItemDeselected(int pos) {
                    entity.isFocus = true;
                    adapter.notifyItemChanged(pos);
                }
            });
        }
    }

    /**
     * No-op action for the dialog's first button, given as a method reference so both buttons fill
     * the same ButtonClickListener array.
     */
    private static void initNothing() {
    }
}
