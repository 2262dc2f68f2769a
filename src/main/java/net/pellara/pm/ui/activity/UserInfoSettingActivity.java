/*
 * Shows a settings screen for one user, built from the entity passed in under "key_common_entity",
 * and closes at once when that entity is absent. The two switches reflect the entity's feed flags,
 * and each change calls presenter.setChatBlocked with its own action code. The item rows open
 * other screens or ask for confirmation before calling the presenter. The presenter's replies
 * arrive through the UserCenterContract.View callbacks at the end, which post SessionMessage
 * events, update ImLoginManager and show toasts.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.contract.UserCenterContract;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.presenter.ChatActionPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyItemView;

public class UserInfoSettingActivity extends MvpBaseActivity<ChatActionPresenter> implements View.OnClickListener,
        UserCenterContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.item_edit_mark)
    MyItemView itemEditMark;
    @BindView(R.id.switch_no_see)
    Switch switchNoSee;
    @BindView(R.id.item_user_black)
    MyItemView itemUserBlack;
    @BindView(R.id.item_user_attention)
    MyItemView itemUserAttention;
    @BindView(R.id.item_user_report)
    MyItemView itemUserReport;
    @BindView(R.id.item_user_recommend)
    MyItemView itemUserRecommend;
    @BindView(R.id.switch_not_to_other)
    Switch switchNotToOther;
    @BindView(R.id.ll_other_parent)
    LinearLayout llOtherParent;

    /**
     * Filled only by getBundleExtras; every handler reads it, and most check it for null first.
     */
    private UserCenterInfoEntity userInfo;
    /**
     * Third argument to setChatBlocked: 0 for the "no see" switch, 1 for the "not to other"
     * switch.
     */
    private final int actionOff = 0;
    private final int actionOn = 1;

    /**
     * One listener serves four rows and tells them apart by comparing view identity with the bound
     * fields; the recommend row goes through onClick instead.
     */
    private MyItemView.OnViewClickListener itemClickListener = new MyItemView.OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (userInfo == null) {
                return;
            }

            String userId = userInfo.id;

            if (view == itemEditMark) {
                ActivityLauncher.openUpdateRemarksName(mContext, userId, userInfo.nickname,
                        userInfo.commentNick, 40000);
            } else if (view == itemUserBlack) {
                // Nothing is sent when the dialog opens; blockUser runs only when the dialog
                // invokes the lambda passed as the last argument.
                showCommonAlertDialog("确定将好友拉入黑名单?", new String[]{"取消", "确定"},
                        false, null, () -> blockUser(userId));
            } else if (view == itemUserAttention) {
                // The longer warning is chosen only when focusFlag and fansFlag are both true; if
                // either is false the short question is used.
                String title = userInfo.focusFlag && userInfo.fansFlag
                        ? "该用户是和您相互关注的碰面好友,确定取消关注对方吗?"
                        : "确定取消关注对方吗?";
                showCommonAlertDialog(title, new String[]{"取消", "确定"}, false,
                        null,
                        () -> unfollowUser(userId));
            } else if (view == itemUserReport) {
                ActivityLauncher.openComplaints(mContext, userId, 2);
            }
        }

        private void unfollowUser(String userId) {
            presenter.unfollowUser(userId);
        }

        private void blockUser(String userId) {
            presenter.blockUser(userId);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info_setting;
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without an entity there is nothing to show, and the listeners would have no id to send,
        // so the screen closes.
        if (userInfo == null) {
            finish();
            return;
        }

        // The switches are set here before initListeners attaches their listeners, so loading the
        // saved state does not call the presenter.
        showUserInfo(userInfo);
        initListeners();
    }

    private void initListeners() {
        titleBar.setListener((view, action, extra) -> onTitleBarAction(view, action, extra));
        itemUserRecommend.setOnClickListener(this);
        itemEditMark.setOnMyItemViewClickListener(itemClickListener);
        itemUserBlack.setOnMyItemViewClickListener(itemClickListener);
        itemUserAttention.setOnMyItemViewClickListener(itemClickListener);
        itemUserReport.setOnMyItemViewClickListener(itemClickListener);
        switchNoSee.setOnCheckedChangeListener((buttonView, isChecked) ->
                onNoSeeChanged(buttonView, isChecked));
        switchNotToOther.setOnCheckedChangeListener((buttonView, isChecked) ->
                onNotToOtherChanged(buttonView, isChecked));
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 from the title bar is handled, and it closes the screen; all other
        // actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onNoSeeChanged(CompoundButton buttonView, boolean isChecked) {
        if (userInfo != null) {
            presenter.setChatBlocked(userInfo.id, isChecked, actionOff);
        }
    }

    private void onNotToOtherChanged(CompoundButton buttonView, boolean isChecked) {
        if (userInfo != null) {
            presenter.setChatBlocked(userInfo.id, isChecked, actionOn);
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives null here, which makes initViewsAndEvents finish the activity.
        userInfo = (UserCenterInfoEntity) extras.getSerializable("key_common_entity");
    }

    @Override
    public void onClick(View v) {
        if (v == itemUserRecommend) {
            ActivityLauncher.openRecentContactsByContact(this,
                    EntityMapper.toContactsUserInfoResult(userInfo));
        }
    }

    private void showUserInfo(UserCenterInfoEntity info) {
        if (info == null) {
            return;
        }

        switchNoSee.setChecked(info.feedBlackFlag);
        switchNotToOther.setChecked(info.feedHideMeFlag);
        setAttentionVisible(info.focusFlag);
    }

    /**
     * The attention row and the llOtherParent group always share one visibility: shown when the
     * user is followed, GONE otherwise.
     */
    private void setAttentionVisible(boolean focusFlag) {
        int status = focusFlag ? View.VISIBLE : View.GONE;
        itemUserAttention.setVisibility(status);
        llOtherParent.setVisibility(status);
    }

    @Override
    protected void onEventComing(Result event) {
        if (event != null) {
            // Events with code 10015 are cast to TripleValueMessage. When primary matches this
            // user's id, tertiary replaces commentNick, so the next edit-remark launch passes the
            // new name.
            if (event.getCode() == 10015) {
                TripleValueMessage msg = (TripleValueMessage) event;
                if (userInfo != null && TextUtils.equals(userInfo.id, msg.primary)) {
                    userInfo.commentNick = msg.tertiary;
                }
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void showUserCenter(UserCenterInfoEntity entity) {

    }

    @Override
    public void showFollowState(boolean result, int followState) {

    }

    @Override
    public void showSwitchState(boolean state, boolean fromBlock) {
        // The same state is passed for both boolean fields of the SessionMessage; the friend is
        // then removed from ImLoginManager and the screen closes.
        EventBusHelper.post(new SessionMessage(userInfo.id, state, state));
        ImLoginManager.getInstance().deleteFriends(userInfo.id);
        // 通知消息刷新
        ImLoginManager.getInstance().notifyUserInfoChange(state);
        finish();
    }

    @Override
    public void showUserBlocked() {
        showToast("拉黑成功");
        // After a block the screen stays open, but the attention, other-settings and block rows
        // are hidden so they cannot be used again.
        EventBusHelper.post(new SessionMessage(userInfo.id, false, false));
        setAttentionVisible(false);
        itemUserAttention.setVisibility(View.GONE);
        itemUserBlack.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean bool) {
        // The bool is ignored; every call notifies ImLoginManager for this user's id.
        ImLoginManager.getInstance().notifyP2PMessage(userInfo.id);
    }

    @Override
    public void showLoadMore(boolean bool) {

    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is not shown; every failure shows the same fixed toast.
        showToast("操作失败");
    }
}
