/*
 * Searches local chat history for a keyword and shows the hits as footer and list sections of one
 * outer RecyclerView. The IME search action calls MsgDataProvider.searchSession. On success it
 * clears the outer adapter and contactRecords and hands the records to showSearchResults. That
 * method resolves each record to a contact or to one of the user's teams and keeps every resolved
 * hit in contactRecords. It previews the first two in a footer section, attaches the outer adapter
 * and then calls presenter.search. Presenter callbacks append record lists through showRecordList
 * and show the no-data text through showDeleteResult when the local search found nothing.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.provider.MsgDataProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.MessageRecordContract;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.presenter.MessageRecordPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.MessageRecordAdapter;
import net.pellara.pm.ui.adapter.MessageRecordListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SearchItemView;

public class FindMessageRecordActivity extends MvpBaseActivity<MessageRecordPresenter> implements MessageRecordContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_message_record)
    RecyclerView rvMessageRecord;
    @BindView(R.id.item_search)
    SearchItemView itemSearch;
    @BindView(R.id.tv_data_null)
    TextView tvDataNull;
    @BindView(R.id.tv_cancel)
    View tvCancel;
    private LinearLayoutManager layoutManager;
    private MessageRecordListAdapter recordAdapter;
    /**
     * Every resolved hit of the current search, not just the two previews; onMoreRecordsClick
     * hands this list to the full results screen.
     */
    private List<PMessageRecordEntity> contactRecords = new ArrayList<>();
    /**
     * True when the local session search returned no records; showDeleteResult reads it to decide
     * on the no-data text.
     */
    private boolean noResults;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_record;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result e) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        initViews();
    }

    private void initViews() {

        layoutManager = new LinearLayoutManager(this);
        rvMessageRecord.setLayoutManager(layoutManager);
        // Created with no data and attached to the RecyclerView only in showSearchResults, so the
        // list stays blank until the first successful search.
        recordAdapter = new MessageRecordListAdapter(R.layout.item_message_record, null);

        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
        recordAdapter.setOnItemChildClickListener(this::onRecordChildClick);
        titleBar.setListener(this::onTitleBarAction);
        tvCancel.setOnClickListener(this::onCancelClick);

    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 from the title bar closes the screen; other codes are ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onRecordChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the item's 'more' view reacts: types 1 and 2 open the full list in the same mode,
        // with the item's content as keyword, and other types do nothing.
        if (view.getId() == R.id.tv_more) {
            PMessageRecordListEntity entity = (PMessageRecordListEntity) recordAdapter.getItem(position);
            if (entity.type == 1
                    || entity.type == 2) {
                ActivityLauncher.openContactsAndGroupRecord(this
                        , entity.content
                        , null
                        , entity.type == 1 ? 1 : 2);
            }
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = v.getText().toString();
            // The no-data text and flag are reset on every submitted search, even an empty
            // keyword, which then starts no search.
            tvDataNull.setVisibility(View.GONE);
            noResults = false;
            if (!TextUtils.isEmpty(content)) {
                // Failures and exceptions are ignored, so the previous results stay on screen.
                MsgDataProvider.searchSession(content).setCallback(new RequestCallback<List<MsgIndexRecord>>() {
                    @Override
                    public void onSuccess(List<MsgIndexRecord> param) {
                        // The footer, list data and contactRecords are cleared only once new
                        // results arrive.
                        recordAdapter.removeAllFooterView();
                        recordAdapter.getData().clear();
                        recordAdapter.notifyDataSetChanged();
                        contactRecords.clear();
                        showSearchResults(content, param);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }
        return false;
    }

    private void showSearchResults(String key, List<MsgIndexRecord> p) {
        List<PMessageRecordEntity> entities = new ArrayList<>();
        PMessageRecordEntity entity;
        // Every resolved hit goes into contactRecords, but only the first two go into entities,
        // the preview list. Example: five P2P hits with known users give five entries in
        // contactRecords and two previews.
        for (MsgIndexRecord record : p) {
            entity = new PMessageRecordEntity();
            entity.anchor = record.getMessage();
            entity.type = 3;
            entity.content = key;
            if (record.getSessionType() == SessionTypeEnum.P2P) {
                entity.messageType = 1;
                // A P2P session whose user info comes back null is skipped entirely.
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(record.getSessionId());
                //这里可能空指针
                if (userInfo == null) {
                    continue;
                } else {
                    entity.user_id = userInfo.getAccount();
                    // A missing name falls back to a fixed prefix plus the account id; a missing
                    // avatar becomes an empty string.
                    entity.nickname = TextUtils.isEmpty(userInfo.getName()) ? "用户" + userInfo.getAccount() : userInfo.getName();
                    entity.avatar_url = TextUtils.isEmpty(userInfo.getAvatar()) ? "" : userInfo.getAvatar();
                }

                entity.cont = record.getCount();
                contactRecords.add(entity);
                if (entities.size() < 2) {
                    entities.add(entity);
                }
            } else if (record.getSessionType() == SessionTypeEnum.Team) {
                entity.messageType = 2;
                Team team = NimUIKit.getTeamProvider().getTeamById(record.getSessionId());
                // A team hit counts only if the team is found and the user is still a member; the
                // team id fills both id and tid.
                if (team != null && team.isMyTeam()) {
                    entity.id = team.getId();
                    entity.tid = team.getId();
                    entity.name = TextUtils.isEmpty(team.getName()) ? "圈子" + team.getId() : team.getName();
                    entity.logo_url = TextUtils.isEmpty(team.getIcon()) ? "" : team.getIcon();
                    entity.cont = record.getCount();
                    contactRecords.add(entity);
                    if (entities.size() < 2) {
                        entities.add(entity);
                    }
                }
            }
        }
        View object = LayoutInflater.from(this).inflate(R.layout.item_message_record, null);
        TextView header = object.findViewById(R.id.tv_message_top);
        header.setText("聊天记录");
        TextView tvMore = object.findViewById(R.id.tv_more);
        // The section view is always built, but it is added as a footer only when at least one
        // preview was resolved.
        object.findViewById(R.id.view_border).setVisibility(View.GONE);
        tvMore.setOnClickListener(view -> onMoreRecordsClick(key, view));
        RecyclerView searchRecyclerView = object.findViewById(R.id.rv_item_message_record);
        MessageRecordAdapter searchAdapter = new MessageRecordAdapter(R.layout.item_contacts, entities);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onSearchRecordClick(searchAdapter, key, baseQuickAdapter, view, position));
        if (entities.size() > 0) {
            recordAdapter.addFooterView(object);
        }
        // The 'more' link follows the raw record count, not the resolved previews. Example: 3
        // records with 2 unresolved give 1 preview and a visible link.
        if (p.size() > 2) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
        if (p.size() == 0) {
            noResults = true;
        }
        // The presenter search runs whatever the local result was, and the outer adapter is
        // attached only after the footer is in place.
        presenter.search(key, 0, 2, true);
        rvMessageRecord.setAdapter(recordAdapter);
    }

    private void onMoreRecordsClick(String key, View view) {
        PMessageRecordListEntity recordEntity = new PMessageRecordListEntity();
        // Type 3 marks the full list as chat-record hits, as opposed to the types 1 and 2 used in
        // onRecordChildClick.
        recordEntity.entities = contactRecords;
        recordEntity.type = 3;
        ActivityLauncher.openContactsAndGroupRecord(FindMessageRecordActivity.this
                , key
                , recordEntity
                , 3);
    }

    private void onSearchRecordClick(MessageRecordAdapter searchAdapter, String key, BaseQuickAdapter baseQuickAdapter, View view1, int position) {
        PMessageRecordEntity entity = (PMessageRecordEntity) searchAdapter.getData().get(position);
        // A hit with a count of 1 opens the chat directly, passing its matching message as the
        // anchor; a missing anchor is replaced by a new message for the session.
        if (entity.cont == 1) {//直接进入聊天界面
            IMMessage message = entity.anchor;
            if (entity.messageType == 1) {
                if (message == null) {
                    message = ImLoginManager.getInstance().createIMMessage(entity.user_id, SessionTypeEnum.P2P);
                }
            } else if (entity.messageType == 2) {
                if (message == null) {
                    message = ImLoginManager.getInstance().createIMMessage(entity.id, SessionTypeEnum.Team);
                }
            }
            if (message != null) {
                // The message's own session type, not messageType, chooses between the team and
                // P2P screens.
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    ImLoginManager.getInstance().goTeamAct(mContext, message.getSessionId(), "0", message);
                } else {
                    ImLoginManager.getInstance().goP2PAct(mContext, message.getSessionId(), true, message);
                }
            }
        } else {//进入搜索更多界面
            // For any other count, a new message for the session opens the detail search, and
            // teamId stays empty for P2P. Example: cont 4 with messageType 2 passes entity.id as
            // teamId.
            String teamId = "";
            IMMessage message = null;
            if (entity.messageType == 1) {
                message = ImLoginManager.getInstance().createIMMessage(entity.user_id, SessionTypeEnum.P2P);
            } else if (entity.messageType == 2) {
                teamId = entity.id;
                message = ImLoginManager.getInstance().createIMMessage(entity.id, SessionTypeEnum.Team);
            }
            if (message != null) {
                ActivityLauncher.openMessageRecordDetails(mContext, key, message, teamId);
            }
        }
    }

    @Override
    public void showProgress(boolean show) {

    }


    @Override
    public void showDeleteResult(int type) {
        // Shows the no-data text only when the local search found nothing and the reported type is
        // 2 or more.
        if (noResults && type >= 2) {
            tvDataNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecordList(List<PMessageRecordListEntity> data) {
        // Appends after any data already present; onSuccess cleared the outer list before this
        // search.
        recordAdapter.addData(data);
    }

    @Override
    public void showRecords(List<PMessageRecordEntity> data) {

    }
}
