package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MailListContract;
import net.pellara.pm.entity.PMailListEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.presenter.ContactsSyncPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FriendsAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 通讯录好友: 上传手机通讯录, 列出其中已注册的用户, 可关注
 */
public class MailListActivity extends MvpBaseActivity<ContactsSyncPresenter> implements MailListContract.View {

    private TextView tvEmpty;
    private FriendsAdapter friendsAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void initViewsAndEvents() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        RecyclerView rvMailList = findViewById(R.id.rv_mail_list);
        tvEmpty = findViewById(R.id.tv_empty);
        titleBar.setCenterViewText("通讯录好友");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        friendsAdapter = new FriendsAdapter(R.layout.item_friends, null);
        rvMailList.setLayoutManager(new LinearLayoutManager(this));
        rvMailList.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(this::onItemClick);
        friendsAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // Contacts are synced every time the screen opens. Results arrive in showMailList.
        presenter.syncContacts();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmContactsUserInfoResultEntity item = (PmContactsUserInfoResultEntity) friendsAdapter.getItem(position);
        if (item != null) {
            ActivityLauncher.openUserInfo(mContext, item.id);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PmContactsUserInfoResultEntity item = (PmContactsUserInfoResultEntity) friendsAdapter.getItem(position);
        // Only the follow button sends a follow request. Taps on other child views are ignored.
        if (view.getId() == R.id.tv_attention && item != null) {
            presenter.followUser(item.id);
        }
    }

    @Override
    public void showMailList(PMailListEntity mailList) {
        // The whole response is cached as JSON under "mail_list" before it is shown. This assumes
        // mailList is non-null.
        SpHelper.put("mail_list", JsonUtils.toJson2(mailList));
        // The list is replaced, not appended, so each sync shows only its own result.
        friendsAdapter.setNewData(mailList.data);
        tvEmpty.setVisibility(mailList.data == null || mailList.data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 关注成功
     */
    @Override
    public void showMessage(String userId) {
        // Only the first row whose id matches is marked followed and redrawn. An id missing from
        // the list changes nothing.
        List<PmContactsUserInfoResultEntity> data = friendsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(userId, data.get(i).id)) {
                data.get(i).is_focus = true;
                friendsAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }
}
