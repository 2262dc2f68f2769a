package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.pellara.pm.R;
import net.pellara.pm.contract.UserCenterContract;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.presenter.ChatActionPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 单聊详情: 对方资料、查找聊天记录、置顶、免打扰、清空聊天记录
 */
public class MessageDetailActivity extends MvpBaseActivity<ChatActionPresenter> implements UserCenterContract.View {

    private ImageView ivUserImg;
    private TextView tvUserName;
    private Switch switchTop;
    private Switch switchNoDisturb;

    private String sessionId;
    private UserCenterInfoEntity userInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The session id is the other user's account. It also serves as the user id for the
        // profile, record search and account lookup.
        sessionId = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        ivUserImg = findViewById(R.id.iv_user_img);
        tvUserName = findViewById(R.id.tv_user_name);
        switchTop = findViewById(R.id.switch_top);
        switchNoDisturb = findViewById(R.id.switch_no_disturb);
        titleBar.setCenterViewText("聊天详情");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        // Checked means notifications are off, the inverse of the stored flag. The listener is
        // attached after this, so showing the initial state saves nothing.
        switchNoDisturb.setChecked(!ImLoginManager.getInstance().isNeedMessageNotify(sessionId));
        switchNoDisturb.setOnCheckedChangeListener(this::onNoDisturbChanged);
        findViewById(R.id.ll_user).setOnClickListener(v -> ActivityLauncher.openUserInfo(mContext, sessionId));
        findViewById(R.id.tv_search_record).setOnClickListener(v -> ActivityLauncher.openMessageSearch(mContext, sessionId, "", 0));
        findViewById(R.id.tv_more_setting).setOnClickListener(this::onMoreSettingClick);
        // The history is cleared only after the user confirms in the dialog.
        findViewById(R.id.tv_clear_record).setOnClickListener(v -> showCommonAlertDialog("确定清空聊天记录?",
                new String[]{"取消", "确定"}, false, null, this::clearChatHistory));
        presenter.loadAccountInfo(sessionId);
    }

    /**
     * This listener is attached only in showUserCenter, so the top switch does nothing until
     * account info has arrived.
     */
    private void onTopChanged(CompoundButton view, boolean checked) {
        presenter.setChatTop(sessionId, checked, 0);
    }

    private void onNoDisturbChanged(CompoundButton view, boolean checked) {
        // The local notify flag is updated first, then the server. Both receive the inverse of the
        // switch state.
        ImLoginManager.getInstance().setMessageNotify(sessionId, !checked);
        presenter.setChatTip(sessionId, !checked, 0);
    }

    private void onMoreSettingClick(View view) {
        if (userInfo != null) {
            ActivityLauncher.openUserInfoSetting(mContext, userInfo);
        }
    }

    private void clearChatHistory() {
        // Stored P2P history is deleted first. Then the open message list is told to clear, and
        // finally the recent-contact state is updated.
        NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.P2P);
        MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
        ImLoginManager.getInstance().onClearAllMessage(this, sessionId, SessionTypeEnum.P2P);
        showToast("清除成功");
    }

    @Override
    public void showUserCenter(UserCenterInfoEntity info) {
        if (info == null) {
            return;
        }
        userInfo = info;
        // A non-empty remark name takes precedence over the nickname.
        tvUserName.setText(TextUtils.isEmpty(info.commentNick) ? info.nickname : info.commentNick);
        Glide.with(this).load(info.avatarUrl)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.icon_user_photo))
                .into(ivUserImg);
        // The listener is removed while the server's top state is applied, so loading does not
        // send a setChatTop call back.
        switchTop.setOnCheckedChangeListener(null);
        switchTop.setChecked(info.topFlag);
        switchTop.setOnCheckedChangeListener(this::onTopChanged);
    }

    /**
     * 免打扰设置成功
     */
    @Override
    public void showProgress(boolean flag) {
        // The flag is ignored. Every call notifies for this session.
        ImLoginManager.getInstance().notifyP2PMessage(sessionId);
    }

    /**
     * 置顶设置成功, 刷新消息列表
     */
    @Override
    public void showLoadMore(boolean isLoading) {
        // isLoading is ignored. Every call posts event 10003.
        EventBusHelper.post(new Result<>(10003));
    }

    @Override
    public void showUserBlocked() {
    }

    @Override
    public void showSwitchState(boolean followed, boolean blocked) {
    }

    @Override
    public void showFollowState(boolean followed, int visible) {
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
