/*
 * Shows another user's profile page, built from a user id passed in the extras. On start it asks
 * the presenter for that user's account info and feed list, and the presenter answers through
 * showUserCenter, showFeedUsers and showFollowResult. The loaded entity is kept in userInfo, which
 * event-bus messages and follow results also update. Taps are ignored until it arrives. Whether
 * the id is the current user, together with the follow flag, decides which of the follow button,
 * send-message button, remark item and title-bar right button are visible.
 */
package net.pellara.pm.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.FeedUserContract;
import net.pellara.pm.presenter.UserDetailPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.event.FlagMessage;
import net.pellara.pm.event.NoticeFlagMessage;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.UserInfoFeedAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyItemView;

/**
 * 用户首页
 */
public class UserInfoActivity extends MvpBaseActivity<UserDetailPresenter> implements View.OnClickListener, FeedUserContract.View {

    @BindView(R.id.iv_user_img)
    CircleImageView ivUserImg;
    @BindView(R.id.tv_mark_name)
    TextView tvMarkName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_sign)
    TextView tvUserSign;
    @BindView(R.id.item_edit_mark)
    MyItemView itemEditMark;
    @BindView(R.id.rl_user_info_parent)
    RelativeLayout rlUserInfoParent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_send_msg)
    RoundTextView tvSendMsg;
    @BindView(R.id.tv_attention)
    RoundTextView tvAttention;
    @BindView(R.id.ll_user_school)
    LinearLayout llUserSchool;
    @BindView(R.id.tv_user_school_name)
    TextView tvUserSchoolName;
    @BindView(R.id.rv_feed)
    RecyclerView rvFeed;
    @BindView(R.id.ll_feed_parent)
    LinearLayout llFeedParent;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    /**
     * Read from the extras; an empty or missing id makes initViewsAndEvents finish the page at
     * once.
     */
    private String userId;
    private UserInfoFeedAdapter feedAdapter;
    /**
     * Stays null until showUserCenter gets a non-null entity. While it is null, onClick, the
     * remark listener and the title-bar settings action do nothing. Later updates write focusFlag,
     * commentNick, feedBlackFlag and feedHideMeFlag back into it, and the values passed to the
     * message, remark and settings screens are read from it.
     */
    private UserCenterInfoEntity userInfo;

    @Override
    protected void getBundleExtras(Bundle extras) {
        userId = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The early return skips the loads, the listener binding and the tracking event, so
        // nothing is requested for a page with no id.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        // Both requests go out before the list is set up; their results come back through
        // showUserCenter and showFeedUsers.
        presenter.loadAccountInfo(userId);

        presenter.loadFeeds(userId, 3);

        if (feedAdapter == null) {
            feedAdapter = new UserInfoFeedAdapter();
        }
        // Feed items are laid out in a three-column grid.
        rvFeed.setLayoutManager(new GridLayoutManager(this, 3));
        rvFeed.setAdapter(feedAdapter);

        // The right title button is hidden on one's own profile; when shown, its action 4 opens
        // the settings screen in handleTitleBarAction.
        titleBar.setRightViewVisibility(UserManager.isCurrentUser(userId) ? View.GONE : View.VISIBLE);

        bindListeners();

        // 主页
        EventTracker.onEvent(this, EventTracker.allEnterUserProfile);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (userInfo == null) {
            return;
        }
        // The header and the feed area both open the same user-center screen.
        if (v == rlUserInfoParent || v == llFeedParent) {
            ActivityLauncher.openUserCenter(mContext, userId);
        } else if (v == tvAttention) {
            // 关注
            EventTracker.onEvent(this, EventTracker.allEnterUserProfileAttention);
            // The outcome comes back through showFollowResult.
            presenter.follow(userId);
        } else if (v == tvSendMsg) {
            // 发消息
            net.pellara.pm.im.ImLoginManager.getInstance().goP2PAct(mContext, userInfo.id, userInfo.focusFlag);
        }
    }

    @Override
    protected void onEventComing(Result eventType) {
        // Each event code is cast to the message type it carries, and a message whose id differs
        // from this page's user is ignored.
        if (eventType == null) {
            return;
        }
        if (eventType.getCode() == 10001) {
            SessionMessage message = (SessionMessage) eventType;
            if (TextUtils.equals(userId, message.content)) {
                updateFollowState(message.flagged);
            }
        } else if (eventType.getCode() == 10015) { // 备注名更新
            // Fields are used as primary = user id, secondary = account nickname, tertiary =
            // remark, which is why the call passes tertiary first.
            TripleValueMessage message = (TripleValueMessage) eventType;
            if (TextUtils.equals(userId, message.primary)) {
                updateNickName(message.tertiary, message.secondary);
            }
        } else if (eventType.getCode() == 10013) {
            FlagMessage flagMessage = (FlagMessage) eventType;
            // Codes 10013 and 10012 only change flags stored in userInfo, with no visible change,
            // and are dropped if the profile has not loaded yet.
            if (userInfo != null && flagMessage.content.equals(userInfo.id)) {
                userInfo.feedBlackFlag = flagMessage.flagged;
            }
        } else if (eventType.getCode() == 10012) {
            NoticeFlagMessage flagMessage = (NoticeFlagMessage) eventType;
            if (userInfo != null && flagMessage.content.equals(userInfo.id)) {
                userInfo.feedHideMeFlag = flagMessage.flagged;
            }
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showUserCenter(UserCenterInfoEntity accountInfo) {
        // A null result keeps whatever was shown before.
        if (accountInfo == null) {
            return;
        }
        userInfo = accountInfo;
        bindUserInfo(userInfo);
    }

    @Override
    public void showFeedUsers(boolean isRefresh, List<PmFeedEntity> users) {
        feedAdapter.setNewData(users);
    }

    @Override
    public void showFollowResult(boolean isFollow, boolean success) {
        // Button visibility and the IM notice follow isFollow, and the toast appears only when the
        // user becomes followed.
        updateFollowState(isFollow);
        if (isFollow) {
            showToast("关注成功");
        }
        // 通知IM关注状态变化
        net.pellara.pm.im.ImLoginManager.getInstance().notifyUserInfoChange(isFollow);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 绑定监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        rlUserInfoParent.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        tvSendMsg.setOnClickListener(this);
        llFeedParent.setOnClickListener(this);

        itemEditMark.setOnMyItemViewClickListener(itemEditMarkListener);
        // Touches on the grid are handed to llFeedParent, so a tap on a feed item runs that area's
        // click listener and opens the user center.
        rvFeed.setOnTouchListener((v, event) -> onFeedTouch(v, event));
        titleBar.setListener((v, action, extra) -> {
            handleTitleBarAction(v, action, extra);
        });
    }

    private boolean onFeedTouch(View view, MotionEvent motionEvent) {
        return llFeedParent.onTouchEvent(motionEvent);
    }

    /**
     * 绑定用戶信息
     */
    private void bindUserInfo(UserCenterInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        Glide
                .with(this)
                .load(userInfo.avatarUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into(ivUserImg);

        // The remark is shown first when it is set, otherwise the account nickname.
        updateNickName(userInfo.commentNick, userInfo.nickname);

        // An empty signature shows the default signature text instead.
        tvUserSign.setText(TextUtils.isEmpty(userInfo.sign) ? getString(R.string.my_sign_title) : userInfo.sign);

        if (TextUtils.isEmpty(userInfo.universityName)) {
            // 无学校时隐藏
            llUserSchool.setVisibility(View.GONE);
        } else {
            tvUserSchoolName.setText(userInfo.universityName);
            llUserSchool.setVisibility(View.VISIBLE);
        }

        // This also sets the title text; the send-message button is then hidden only on one's own
        // profile.
        updateFollowState(userInfo.focusFlag);

        // 是否为自己
        tvSendMsg.setVisibility(UserManager.isCurrentUser(userId) ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新关注状态
     */
    private void updateFollowState(boolean isFollow) {
        // On one's own profile both the follow button and the remark item stay hidden. For another
        // user, a followed profile shows the remark item and the "好友资料" title, and an unfollowed
        // one shows the follow button and the "用户资料" title. The stored focusFlag is updated so the
        // send-message call passes the current state.
        tvAttention.setVisibility(
                (isFollow || UserManager.isCurrentUser(userId)) ? View.GONE : View.VISIBLE
        );
        itemEditMark.setVisibility(
                (isFollow && !UserManager.isCurrentUser(userId)) ? View.VISIBLE : View.GONE
        );
        titleBar.setCenterViewText(isFollow ? "好友资料" : "用户资料");
        if (userInfo != null) {
            userInfo.focusFlag = isFollow;
        }
    }

    /**
     * 更新昵称
     */
    private void updateNickName(String commentNick, String accountNick) {
        // The remark is stored before display so the remark editor opens with the latest value.
        if (userInfo != null) {
            userInfo.commentNick = commentNick;
        }
        // Example with nickname "Ann" and id "42": with no remark, the top line shows "Ann" and
        // the second "ID: 42". With remark "Annie", the top line shows "Annie" and the second "昵称:
        // Ann (ID: 42)". If the nickname is empty too, the top line falls back to the name string
        // formatted with the id.
        if (TextUtils.isEmpty(commentNick)) {
            tvMarkName.setText(TextUtils.isEmpty(accountNick) ? getString(R.string.my_name_title, userId) : accountNick);
            tvNickName.setText(String.format("ID: %s", userId));
        } else {
            tvMarkName.setText(commentNick);
            tvNickName.setText(String.format("昵称: %s (ID: %s)", accountNick, userId));
        }
    }

    /**
     * Opens the remark editor with the user id, account nickname, current remark and the number
     * 40000.
     */
    private MyItemView.OnViewClickListener itemEditMarkListener = new MyItemView.OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (userInfo == null) {
                return;
            }
            if (view == itemEditMark) {
                // 点击备注名，修改备注
                ActivityLauncher.openUpdateRemarksName(mContext, userId, userInfo.nickname, userInfo.commentNick, 40000);
            }
        }
    };

    /**
     * Action 2 closes the page, action 4 opens settings with the loaded entity, and any other
     * action is ignored.
     */
    private void handleTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        } else if (action == 4) {
            if (userInfo != null) {
                ActivityLauncher.openUserInfoSetting(mContext, userInfo);
            }
        }
    }

}
