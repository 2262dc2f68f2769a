/*
 * Lists cached recent chat conversations and lets the user pick one, or go on to a contacts list
 * or a user selector, through a presenter configured with a share type. The bundle and its
 * key_common_type value are kept and handed to the presenter, which receives this activity and the
 * type before it reads the bundle. Picking a row turns the message's first item into a user or
 * group entity and passes it to the presenter. When a launched screen returns data, that data
 * becomes this activity's result and the screen closes.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.common.MsgTypeEnum;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.entity.dto.PmImGroupEntity;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.RecentContactsAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.widget.CommonTitleBar;

public class RecentContactsActivity extends MvpBaseActivity<ShareDispatchPresenter> implements FeedGroupRecommendContract.View {
    @BindView(R.id.rv_recent_contacts)
    RecyclerView rcRecyclerView;

    @BindView(R.id.rll_select_user)
    RoundLinearLayout linearLayout;

    @BindView(R.id.ll_to_contacts_list)
    LinearLayout toContacts;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    private RecentContactsAdapter contactsAdapter;
    /**
     * Null when the activity was started without extras; it is still passed to
     * readEntityFromBundle and startShareActivity.
     */
    private Bundle extras;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            this.commonType = extras.getInt("key_common_type");
            this.extras = extras;
        }
    }

    /**
     * Stays 0 when no extras were supplied.
     */
    private int commonType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recent_contacts;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The adapter must exist before loading starts, since onRecentMessagesLoaded adds rows to
        // it.
        setupRecyclerView();

        // Only failures while setting up the load are caught here; errors from the stream go to
        // the subscriber's printStackTrace handler.
        try {
            loadRecentMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindTitleBarListener();

        // The presenter gets the activity and share type before reading the bundle, which may be
        // null.
        mPresenter.withActivity((Activity) RecentContactsActivity.this).setShareType(commonType);

        mPresenter.readEntityFromBundle(extras);
    }

    private void bindTitleBarListener() {
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
    }

    /**
     * Last list delivered by the cache, even when null or empty.
     */
    private List<PmImMessageEntity> messages;

    private void onRecentMessagesLoaded(List<PmImMessageEntity> result) throws Exception {
        messages = result;

        // A null or empty list adds nothing; otherwise rows are appended to whatever the adapter
        // already holds.
        if (messages == null || messages.isEmpty()) return;

        contactsAdapter.addData(messages);
    }

    private void setupRecyclerView() {
        rcRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new RecentContactsAdapter(R.layout.item_recent_contacts);
        rcRecyclerView.setAdapter(contactsAdapter);

        contactsAdapter.setOnItemClickListener((adapter, view, position) -> onRecentItemClicked(adapter, view, position));
        toContacts.setOnClickListener(v -> onToContactsClicked(v));
        linearLayout.setOnClickListener(v -> onSelectUserClicked(v));
    }

    @SuppressLint("CheckResult")
    private void loadRecentMessages() throws Exception {

        // The transformer is applied before subscribing, and the returned subscription is not
        // kept, hence the CheckResult suppression.
        RichTextUtils.observeCachedMessages().compose(RxTransformers.observableTransformer()).subscribe(result -> onRecentMessagesLoaded(result), Throwable::printStackTrace);
    }

    private void onSelectUserClicked(View v) {
        openUserSelector();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Title bar action code 2 closes the screen; other actions are ignored.
        if (action == 2) {
            ((Activity) mContext).finish();
        }
    }

    private void onRecentItemClicked(BaseQuickAdapter adapter, View view, int position) {
        PmImMessageEntity e = contactsAdapter.getItem(position);

        // Rows without a usable first item are skipped, because both branches below read
        // items.get(0).
        if (e == null || e.items == null || e.items.isEmpty() || e.items.get(0) == null) return;

        // Type values other than these two do nothing.
        if (e.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
            openUserChat(e.items.get(0).userInfo);
        } else if (e.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
            openGroupChat(e.items.get(0).groupInfo);
        }
    }

    private void openGroupChat(PmImGroupEntity groupInfo) {
        if (groupInfo == null) return;

        // Only id, tid, tname and icon are copied; other group fields keep their defaults.
        PGroupEntity group = new PGroupEntity();

        group.id = groupInfo.groupId;
        group.tid = groupInfo.tid;
        group.tname = groupInfo.tname;
        group.icon = groupInfo.icon;

        startGroupChat(group);
    }

    private void openUserChat(PmImUserInfoEntity userInfo) {
        if (userInfo != null) {
            // Copies the user fields into the contacts entity that onUserClicked takes, e.g.
            // focusFlag into is_focus and avatarUrl into avatar_url.
            PmContactsUserInfoResultEntity entity = new PmContactsUserInfoResultEntity();
            entity.id = userInfo.id;
            entity.nickname = userInfo.nickname;
            entity.avatar_url = userInfo.avatarUrl;
            entity.sex = userInfo.sex;
            entity.mobile = userInfo.mobile;
            entity.is_focus = userInfo.focusFlag;
            entity.is_eachother = userInfo.eachotherFlag;

            startUserChat(entity);
        }
    }

    private void onToContactsClicked(View v) {
        mPresenter.startShareActivity(extras);
    }

    /**
     * This and the other empty callbacks below are required by the view contract and do nothing on
     * this screen.
     */
    @Override
    public void showFeedUsers(List<PmFeedUserEntity> response) {

    }

    protected void startUserChat(PmContactsUserInfoResultEntity data) {
        mPresenter.onUserClicked(data);
    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> response) {

    }

    @Override
    public void showTagCounts(Map<String, Integer> response) {

    }

    @Override
    public void showGroupList(PGroupListEntity response) {

    }

    protected void openUserSelector() {
        mPresenter.startSelectTarget();
    }

    protected void startGroupChat(PGroupEntity data) {
        mPresenter.onGroupClicked(data);
    }

    @Override
    public void showLoadMore(boolean hasMore) {

    }

    @Override
    public void showCount(int friendsCount) {

    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned data is forwarded regardless of requestCode or resultCode, under the result
        // code ActivityLauncher.encodeRequestCode(40); a null intent leaves this screen open.
        if (data != null) {
            setResult(ActivityLauncher.encodeRequestCode(40), data);

            finish();
        }
    }

    @Override
    public void showContacts(PmContactsResultEntity data, int flag) {
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
