/*
 * Shows message records for one contact, one group, or a prebuilt record set, choosing the mode
 * from the "key_common_type" extra. Mode 3 displays the entity list passed in the extras with
 * load-more switched off; modes 1 and 2 read an id string and ask the presenter for contacts or
 * shared groups, whose results are appended in showRecords. Tapping a row opens a P2P chat in mode
 * 1 or a team chat in mode 2; in mode 3 it builds an IM message and opens the record details
 * screen. showProgress switches the refresh layout into its no-more-data state.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MessageRecordContract;
import net.pellara.pm.presenter.MessageRecordPresenter;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.MessageRecordAdapter;
import net.pellara.pm.utils.ActivityLauncher;

/**
 * 联系人与群组的消息记录
 */
public class FindContactsAndGroupRecordActivity extends MvpBaseActivity<MessageRecordPresenter>
        implements MessageRecordContract.View {

    @BindView(R.id.rv_message_record)
    RecyclerView rvMessageRecord;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private MessageRecordAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    private PMessageRecordListEntity recordListEntity;
    private String contactId;
    /**
     * Any value other than 1, 2 or 3 makes initRecordList load nothing and makes row taps do
     * nothing.
     */
    private int recordType = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {

        // getInt returns 0 when the key is absent, which falls into the load-nothing case.
        recordType = extras.getInt("key_common_type");

        if (recordType == 3) {
            // Mode 3 carries the whole record set in the extras, so no id string is read.
            recordListEntity = (PMessageRecordListEntity) extras.get("key_common_entity");
            recordListEntity.isMore = false;
        } else {
            contactId = extras.getString("key_common_string");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contacts_group_record;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        initRecordList();

    }

    private void initRecordList() {
        layoutManager = new LinearLayoutManager(this);
        rvMessageRecord.setLayoutManager(layoutManager);
        // The adapter starts empty; rows arrive through setNewData in mode 3 or addData in
        // showRecords.
        messageAdapter = new MessageRecordAdapter(R.layout.item_contacts, null);
        rvMessageRecord.setAdapter(messageAdapter);
        // Pull-to-refresh is off in every mode; only load-more fetches rows.
        srlRefresh.setEnableRefresh(false);
        if (recordType == 3) {
            messageAdapter.setNewData(recordListEntity.entities);
            srlRefresh.setEnableLoadMore(false);
        } else if (recordType == 1) {
            // First request uses offset 0 and page size 10.
            presenter.loadMoreContacts(contactId, 0, 10, true);
        } else if (recordType == 2) {
            presenter.loadMoreSameGroups(contactId, 0, 10, true);
        }

        // The listener is set in every mode, but mode 3 has load-more disabled and onLoadMore
        // ignores it anyway.
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);

        messageAdapter.setOnItemClickListener(this::onItemClick);
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout r) {
        // Each load-more passes the same offset 0, size 10 and flag as the first request.
        if (recordType == 1) {
            presenter.loadMoreContacts(contactId, 0, 10, true);
        } else if (recordType == 2) {
            presenter.loadMoreSameGroups(contactId, 0, 10, true);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for an out-of-range position, which the check below skips.
        PMessageRecordEntity entity = (PMessageRecordEntity) messageAdapter.getItem(position);
        if (entity != null) {
            openSession(entity);
        }
    }

    private void openSession(PMessageRecordEntity entity) {
        if (recordType == 1) {
            NimUIKit.startP2PSession(mContext, entity.user_id);
        } else if (recordType == 2) {
            NimUIKit.startTeamSession(mContext, entity.tid);
        } else if (recordType == 3) {
            IMMessage message = null;
            String teamName = "";
            // messageType 1 builds a P2P message from user_id, 2 builds a team message from id;
            // any other value leaves message null and nothing opens.
            if (entity.messageType == 1) {
                message = ImLoginManager.getInstance().createIMMessage(entity.user_id, SessionTypeEnum.P2P);
            } else if (entity.messageType == 2) {
                // Only team records pass a team name; P2P records pass an empty string.
                teamName = entity.id;
                message = ImLoginManager.getInstance().createIMMessage(entity.id, SessionTypeEnum.Team);
            }

            if (message != null) {
                ActivityLauncher.openMessageRecordDetails(mContext, entity.content, message, teamName);
            }
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initInjector() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showRecordList(List<PMessageRecordListEntity> aListEntities) {

    }

    @Override
    public void showDeleteResult(int position) {

    }

    @Override
    public void showProgress(boolean show) {
        // The show argument is not read; every call marks the list as having no more data.
        srlRefresh.setNoMoreData(true);
    }

    @Override
    public void showRecords(List<PMessageRecordEntity> aListEntities) {
        // Stops the load-more spinner, then appends the rows after the existing ones.
        srlRefresh.finishLoadMore();
        messageAdapter.addData(aListEntities);
    }
}
