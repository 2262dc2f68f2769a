/*
 * Shows a user's profile header above a two-tab feed pager, either for the signed-in user or for
 * another user. For the signed-in user the data comes from the locally cached login info; for
 * another user it comes from the presenter's loadUserInfo result, delivered through showUserInfo.
 * The arguments set by newInstance choose the mode, and initViews reads them before initListeners
 * wires the tabs, pager, title bars and the app-bar scroll handler that switches title-bar styles
 * and fades the toolbar. lazyLoad starts the data load and attaches the zoom behavior, and
 * imageListener resizes the background and passes its height to that behavior. On the own page the
 * background can be replaced by camera or gallery, cropped through onActivityResult and uploaded
 * by the presenter, while the follow, message, menu and event-bus handlers keep the cached
 * userInfo flags and visible buttons in step.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.pellara.pm.AppUtils;
import net.pellara.pm.GlideApp;
import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.contract.UserInfoEditContract;
import net.pellara.pm.presenter.UserCenterPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.DialogListEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.entity.tab.TextTabEntity;
import net.pellara.pm.event.FlagMessage;
import net.pellara.pm.event.NoticeFlagMessage;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.c.EndpointConfig;
import net.pellara.pm.ui.activity.BackgroundEditActivity;
import net.pellara.pm.ui.activity.FavoriteMusicActivity;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.adapter.UserFeedPagerAdapter;
import net.pellara.pm.ui.fragment.base.FragmentLifecycleCallback;
import net.pellara.pm.ui.fragment.base.LoadCallback;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.GlideImageLoader;
import net.pellara.pm.utils.ImageUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.ZoomAppBarLayoutBehavior;
import net.pellara.pm.widget.dialog.InviteFriendDialog;
import net.pellara.pm.widget.dialog.SettingDialog;
import net.pellara.pm.widget.dialog.list.ListDialog;
import net.pellara.pm.widget.dialog.list.SingleChoiceListDialog;
import net.pellara.proto.api.AuthApi;
import net.pellara.proto.entity.VisitorLoginInfo;
import net.pellara.proto.entity.VisitorLoginRequest;
import net.pellara.proto.entity.VisitorLoginResponse;

/**
 * 个人中心页， 与他人个人中心页
 */
public class UserFragment extends MvpBaseFragment<UserCenterPresenter>
        implements UserInfoEditContract.View, LoadCallback {


    /**
     * Bound by ButterKnife to views of the layout named in getLayoutResId; initViews already uses
     * titleBar and tabLayout, so binding has to be complete by then.
     */
    @BindView(R.id.iv_user_img) CircleImageView ivUserImg;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.iv_user_sexy) ImageView ivUserSexy;
    @BindView(R.id.tv_user_id) TextView tvUserId;
    @BindView(R.id.tv_user_desc) TextView tvUserDesc;
    @BindView(R.id.tv_school_name) TextView tvSchoolName;
    @BindView(R.id.ll_cancel_attention) LinearLayout llCancelAttention;
    @BindView(R.id.tv_attention) RoundTextView tvAttention;
    @BindView(R.id.tv_send_msg) RoundTextView tvSendMsg;
    @BindView(R.id.title_bar) CommonTitleBar titleBar;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.vp_user) ViewPager viewPager;
    @BindView(R.id.tab_user) CommonTabLayout tabLayout;
    @BindView(R.id.iv_user_bg) ImageView ivUserBg;
    /**
     * Its alpha is driven by onOffsetChanged: fully opaque near the top of the header, otherwise
     * proportional to how far the app bar has collapsed.
     */
    @BindView(R.id.toolbar) View toolbar;
    /**
     * Used only on the own page, where it replaces the center title of titleBar once the header
     * has collapsed by 20 pixels or more.
     */
    @BindView(R.id.home_title_bar) CommonTitleBar homeTitleBar;

    /**
     * Taken from the app bar's CoordinatorLayout params in lazyLoad and null until then;
     * imageListener skips the zoom setup while it is null.
     */
    private ZoomAppBarLayoutBehavior zoomBehavior;
    /**
     * Set to true while another user's page is within 20 pixels of fully expanded, so that
     * dispatchVisibility runs only when the scroll crosses that threshold and not on every offset
     * callback.
     */
    private boolean titleBarWhite = false;
    /**
     * Read from the key_common_boolean argument and true for instances made by newSelfInstance; it
     * selects the own-page header, setting menu, background editing and event handling.
     */
    private boolean isSelfPage = false;
    /**
     * True whenever userId is the signed-in user, even when the page was opened by id. It picks
     * the first-person tab titles, and on a non-self page that shows the own profile it hides the
     * more button.
     */
    private boolean isOwnProfile = false;
    private String userId;
    private SettingDialog settingDialog;
    /**
     * Created lazily by takePhoto and then kept, so the path and Uri of the latest capture can be
     * read when the camera returns with request code 11111.
     */
    private MediaStoreCompat photoPicker;
    /**
     * The capture path and Uri restored in onCreate. They are used in place of photoPicker when
     * the fragment was recreated while the camera was open, because photoPicker is then null.
     */
    private String savedPhotoPath;
    private Uri savedPhotoUri;
    /**
     * Assigned only by showUserInfo. On the own page it stays null, and the handlers that need it
     * do nothing.
     */
    private UserCenterInfoEntity userInfo;
    /**
     * Built in lazyLoad for the own page, with a null user id, or in showUserInfo for other users.
     * scrollPageToTop and onLoad check it because it is null until then.
     */
    private UserFeedPagerAdapter pagerAdapter;

    /**
     * Glide listener shared by every background load. Both callbacks return false, so Glide still
     * hands the drawable, or its failure handling, to the target view.
     */
    private RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Resizes the background to screen width while keeping the drawable's aspect ratio.
            // For example, a 750x360 image on a 1080-pixel-wide screen gives 360 / 750 * 1080 =
            // 518.4, which is truncated to a height of 518.
            ViewGroup.LayoutParams layoutParams = ivUserBg.getLayoutParams();
            int width = AppUtils.screenWidth;
            int height = (int) (resource.getIntrinsicHeight() * 1.0 / resource.getIntrinsicWidth() * width);
            // A view that is not yet laid out may have no params; in that case FrameLayout params
            // of the computed size are created.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(width, height);
            }
            layoutParams.width = width;
            layoutParams.height = height;
            ivUserBg.setLayoutParams(layoutParams);
            // Gives the pull-to-zoom behavior the new resting height, so zooming starts from the
            // resized background.
            if (zoomBehavior != null) {
                zoomBehavior.setPullToZoom(true).setOriginalHeight(height);
            }
            return false;
        }
    };

    /**
     * 更新我的信息
     */
    private void updateMyInfo() {
        // Fills the own header from the login info cached by UserManager, not from the server.
        // Nothing changes when no user info is cached.
        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) return;

        GlideApp.with(context)
                .load(userInfo.avatar_url)
                .placeholder(R.drawable.icon_feed_list_placeholder)
                .into(ivUserImg);
        RequestBuilder<Drawable> requestBuilder;
        // An empty bgimg falls back to the bundled default background. Either way the load goes
        // through imageListener, so the view is resized.
        if (TextUtils.isEmpty(userInfo.bgimg)) {
            requestBuilder = GlideApp.with(context)
                    .load(R.drawable.bg_user_default);
        } else {
            requestBuilder = GlideApp.with(context).load(userInfo.bgimg);
        }
        requestBuilder.listener(imageListener).into(ivUserBg);
        // A sex of 0 hides the icon, 1 shows the male icon, and any other value shows the female
        // icon.
        ivUserSexy.setVisibility(userInfo.sex == 0 ? View.GONE : View.VISIBLE);
        ivUserSexy.setImageResource(userInfo.sex == 1 ?
                R.drawable.icon_sex_man : R.drawable.icon_sex_women);

        // Without a nickname, the name line shows the my_name_title format filled with the user
        // id.
        tvUserName.setText(TextUtils.isEmpty(userInfo.nickname) ?
                getString(R.string.my_name_title, userInfo.id) : userInfo.nickname);
        tvUserId.setText(getString(R.string.my_id_title, userInfo.id));
        tvUserDesc.setText(TextUtils.isEmpty(userInfo.sign) ?
                getString(R.string.my_sign_title) : userInfo.sign);

        // When no university name is cached, the school line is hidden rather than left blank.
        if (TextUtils.isEmpty(userInfo.university_name)) {
            tvSchoolName.setVisibility(View.GONE);
        } else {
            tvSchoolName.setVisibility(View.VISIBLE);
            tvSchoolName.setText(userInfo.university_name);
        }
    }


    /**
     * Reached only by long-pressing the name on the own page of a listed device. It preselects the
     * entry matching the dev_type stored in SpHelper, or entry 0 when none was stored.
     */
    private void showDevTypeDialog() {
        SingleChoiceListDialog dialog = new SingleChoiceListDialog(getActivity(), DialogListEntity.buildDevArray());
        int devType = SpHelper.getInt("dev_type", 0);
        dialog.setSelectedItem(DialogListEntity.getDevString(devType));
        dialog.show();
        // The chosen position is passed on unchanged as the new dev type, so the list order from
        // buildDevArray must match the values setDevType expects.
        dialog.setOnItemClickListener((parent, view, position, id) -> onLogoutSelected(dialog, parent, view, position, id));
    }

    /**
     * 以游客身份登录
     */
    private void loginAsVisitor() {
        // Requests a visitor token for this device. A non-empty token in the response is stored
        // through setTouristToken; an empty or missing token leaves the stored state unchanged.
        VisitorLoginRequest smsLoginRequest = new VisitorLoginRequest()
                .deviceId(PApplication.deviceId)
                .deviceType(2);
        RetrofitClient.createService(AuthApi.class)
                .visitorLogin(smsLoginRequest)
                .compose(RxTransformers.flowableTransformer())
                .subscribe(new ApiObserver<VisitorLoginResponse>() {
                    @Override
                    protected void onHandleSuccess(VisitorLoginResponse o) {
                        handleLoginResponse(o);
                    }

                    protected void handleLoginResponse(VisitorLoginResponse data) {
                        VisitorLoginInfo entity = data.getData();
                        if (entity != null && !TextUtils.isEmpty(entity.getToken())) {
                            UserManager.getInstance().setTouristToken(entity.getToken());
                        }
                    }
                });
    }

    /**
     * @param userId        用户id
     * @param isSelfProfile 是否是当前用户的中心页
     * @return 新的用户详情页
     */
    public static UserFragment newInstance(String userId, boolean isSelfProfile) {
        // Stores the arguments under key_common_entity and key_common_boolean, the same keys
        // initViews reads back; newSelfInstance and newInstanceById both go through here.
        UserFragment userFragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_entity", userId);
        bundle.putBoolean("key_common_boolean", isSelfProfile);
        userFragment.setArguments(bundle);
        return userFragment;
    }

    /**
     * Request code 0 comes from the camera option and gets the camera tip. Any other code, such as
     * 1 from the gallery option, gets the SD card tip.
     */
    private void handlePermissionFailure(int requestCode, List mPermissions) {
        LogUtils.logDebug("DLM-Permission", "onFailure:" + mPermissions);
        String tip = "请开启SD卡权限";
        if (requestCode == 0) {
            tip = "请开启相机权限";
        }
        showShortToast(tip);
    }

    /**
     * 申请权限
     *
     * @param requestCode 请求权限的code
     * @param permissions 请求的权限列表
     */
    private void requestPermission(int requestCode, String[] permissions) {
        // The request code is carried unchanged into the granted and denied callbacks.
        // onPhotoOptionSelected passes the list position, so 0 means camera and 1 means gallery.
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(mPermissions -> handlePermissionSuccess(requestCode, mPermissions))
                .onDenied(mPermissions -> handlePermissionFailure(requestCode, mPermissions))
                .start();
    }

    /**
     * Runs on every app-bar offset change. It switches title-bar styles only when the header
     * crosses 20 pixels of collapse, then fades the toolbar in as the scroll continues.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        try {
            // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
            // the sign is flipped to get the collapsed distance.
            verticalOffset = -verticalOffset;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // On the own page, titleBar's center text and homeTitleBar swap: the center text shows
            // within 20 pixels of the top and the home bar shows beyond that. The visibility
            // checks avoid reapplying the same state.
            if (isSelfPage) {
                if (verticalOffset < 20) {
                    if (homeTitleBar.getVisibility() != View.GONE) {
                        titleBar.getCenterTextView().setVisibility(View.VISIBLE);
                        homeTitleBar.setVisibility(View.GONE);
                    }
                    toolbar.setAlpha(1.0f);
                    return;
                } else if (homeTitleBar.getVisibility() != View.VISIBLE) {
                    titleBar.getCenterTextView().setVisibility(View.GONE);
                    homeTitleBar.setVisibility(View.VISIBLE);
                }
            } else {
                // On another user's page the bar is transparent near the top and white once
                // scrolled; titleBarWhite records which style was last applied.
                if (verticalOffset < 20) {
                    if (!titleBarWhite) {
                        titleBarWhite = true;
                        dispatchVisibility(false);
                    }
                    toolbar.setAlpha(1.0f);
                    return;
                } else if (titleBarWhite) {
                    titleBarWhite = false;
                    dispatchVisibility(true);
                }
            }
            // Past 20 pixels the alpha grows with the offset. For example, with 300 pixels
            // collapsed and a total scroll range of 580, the alpha is (300 - 10) / 580 = 0.5.
            toolbar.setAlpha((verticalOffset - 10) * 1.0f / totalScrollRange);
        } catch (Exception ignored) {
        }

    }

    /**
     * 点击更多
     *
     * @param view 更多按钮
     */
    private void onMoreClick(View view) {
        // Both the setting menu and the user-setting screen need a logged-in user, so guests are
        // sent to login first.
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        // The own page opens the setting dialog. Another user's page opens that user's settings,
        // but only after showUserInfo has supplied their data.
        if (isSelfPage) {
            showSettingDialog();
        } else if (userInfo != null) {
            ActivityLauncher.openUserInfoSetting(context, userInfo);
        }
    }

    private void onHomeTitleAction(View v, int action, String extra) {
        // Only action 4 is handled on homeTitleBar, and it takes the same more-menu path as on
        // titleBar.
        if (action == 4) {
            onMoreClick(v);
        }
    }

    /**
     * Positions follow the three entries in showAvatarOptions. The position also serves as the
     * permission request code, which handlePermissionSuccess maps back to the same action.
     */
    private void onPhotoOptionSelected(AdapterView parent, View view, int position, long id) {
        if (position == 0) {
            if (AndPermission.hasPermissions(context, Permission.Group.CAMERA)) {
                takePhoto();
            } else {
                requestPermission(position, Permission.Group.CAMERA);
            }
        } else if (position == 1) {
            if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
                openImagePicker();
            } else {
                requestPermission(position, Permission.Group.STORAGE);
            }
        } else if (position == 2) {
            // The third entry needs no permission and opens BackgroundEditActivity directly.
            openActivity(BackgroundEditActivity.class);
        }
    }

    /**
     * Order matters here: the dev type is set and RetrofitClient is re-initialised before the
     * login is cleared and the visitor token requested, so that request is built after the change.
     * LoginActivity opens once the request has started.
     */
    private void onLogoutSelected(SingleChoiceListDialog dialog, AdapterView parent, View view, int position, long id) {
        EndpointConfig.getInstance().setDevType(position);
        RetrofitClient.init(PApplication.getInstance());
        UserManager.getInstance().clearLoginInfo();
        loginAsVisitor();
        openActivity(LoginActivity.class);
        dialog.dismiss();
    }

    /**
     * true gives a white bar with dark icons, the center title and a bottom shadow. false gives a
     * transparent bar with white icons and hides the center title and the bottom line.
     */
    private void dispatchVisibility(boolean visible) {
        if (visible) {
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            titleBar.getCenterTextView().setVisibility(View.VISIBLE);
            titleBar.getLeftImageButton().setImageResource(R.drawable.icon_arrow_back_black);
            titleBar.getRightImageButton().setImageResource(R.drawable.icon_right_more_black);
            titleBar.getBottomShadow().setVisibility(View.VISIBLE);
        } else {
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            titleBar.getCenterTextView().setVisibility(View.INVISIBLE);
            titleBar.getLeftImageButton().setImageResource(R.drawable.icon_arrow_back_write);
            titleBar.getRightImageButton().setImageResource(R.drawable.icon_right_more_white);
            titleBar.getBottomLineOrShadow().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 处理请求权限结果
     *
     * @param requestCode 请求权限的code
     * @param mPermissions 权限列表
     */
    private void handlePermissionSuccess(int requestCode, List mPermissions) {
        // Mirrors onPhotoOptionSelected: code 0 continues to the camera and code 1 to the gallery,
        // while other codes are only logged.
        LogUtils.logDebug("DLM-Permission", "onSuccessful:" + mPermissions);
        if (requestCode == 0) {
            takePhoto();
        } else if (requestCode == 1) {
            openImagePicker();
        }
    }

    /**
     * Action 2 closes the host activity, 4 opens the more menu and 9 scrolls back to the top;
     * other actions are ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            finishActivity();
        } else if (action == 4) {
            onMoreClick(view);
        } else if (action == 9) {
            scrollPageToTop();
        }
    }

    /**
     * Turns on debug logging for the whole app before showing the dev-type list, and returns true
     * so the long press is consumed.
     */
    private boolean onNameLongClick(View v) {
        LogUtils.debugEnabled = true;
        showDevTypeDialog();
        return true;
    }

    private void onBackgroundClick(View v) {
        showAvatarOptions();
    }

    /**
     * 跳转到聊天界面
     *
     * @param view 聊天按钮
     */
    private void onMessageClick(View view) {
        // Guests are sent to login. Otherwise the chat needs userInfo, because the current follow
        // state is passed along with the user id, so a tap before showUserInfo has run does
        // nothing.
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        if (userInfo != null) {
            EventTracker.onEvent(context, EventTracker.otherUserProfileSendMsgEvent);
            ImLoginManager.getInstance().goP2PAct(context, userId, userInfo.focusFlag);
        }
    }

    // 点击关注当前页用户
    private void onAttentionClick(View view) {
        // Disables the button to block repeat taps while presenter.toggleFollow is in flight; in
        // this class only isParentInvisible enables it again.
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        EventTracker.onEvent(context, EventTracker.otherUserProfileTapFollowEvent);
        tvAttention.setEnabled(false);
        presenter.toggleFollow(userId);
    }


    /**
     * Opens a page for the given id in non-self mode. If that id is the signed-in user, initViews
     * still marks the page as the own profile.
     */
    public static UserFragment newInstanceById(String userId) {
        return newInstance(userId, false);
    }

    /**
     * The own page shows the avatar URL held by UserManager, and another user's page shows the one
     * from showUserInfo. A tap before that data arrives does nothing.
     */
    private void onAvatarClick(View v) {
        if (isSelfPage) {
            String avatarUrl = UserManager.getInstance().getAvatarUrl();
            ActivityLauncher.openSingleImageDisplay(context, avatarUrl, R.drawable.icon_feed_list_placeholder);
        } else if (userInfo != null) {
            ActivityLauncher.openSingleImageDisplay(context, userInfo.avatarUrl, R.drawable.icon_feed_list_placeholder);
        }
    }

    // 监听title click
    private void onTitleClick(View v) {
        scrollPageToTop();
    }

    /**
     * Called by InviteFriendDialog with the entered code, which the presenter then submits.
     */
    private void inviteFriend(String inviteCode) {
        presenter.submitInviteCode(inviteCode);
    }

    /**
     * Uses self mode with the signed-in user's id, read when the instance is created.
     */
    public static UserFragment newSelfInstance() {
        return newInstance(UserManager.getInstance().getUserId(), true);
    }

    /**
     * Called once from initViews after isSelfPage is known, since several of the bindings depend
     * on it.
     */
    private void initListeners() {
        // Tabs and pager drive each other: selecting a tab moves the pager, and a page change
        // updates the selected tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        // Starts in the transparent style to match the expanded header before the first offset
        // callback arrives.
        dispatchVisibility(false);
        if (isSelfPage) {
            TextView tvTitle = homeTitleBar.getLeftCustomView().findViewById(R.id.tv_title);
            tvTitle.setText("个人中心");
            tvTitle.setOnClickListener(this::onTitleClick);
            homeTitleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> onOffsetChanged(appBarLayout1, verticalOffset));
        ivUserImg.setOnClickListener(this::onAvatarClick);
        tvAttention.setOnClickListener(this::onAttentionClick);
        tvSendMsg.setOnClickListener(this::onMessageClick);
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        homeTitleBar.setListener((v, action, extra) -> onHomeTitleAction(v, action, extra));
        // Only on the own page does a tap on the background open the photo options.
        if (isSelfPage) ivUserBg.setOnClickListener(v -> this.onBackgroundClick(v));

        // 通过手机上方设置的deviceId来判断  哪些可以触发该事件
        if (isSelfPage) {
            // The whole list is logged before the match. On a device that is not listed,
            // tvUserName gets no long-press handler at all.
            String[] deviceIds = getResources().getStringArray(R.array.deviceId);
            LogUtils.logDebug("PM_DLM", "array  " + Arrays.toString(deviceIds));
            if (Arrays.asList(deviceIds).contains(UserManager.getInstance().getDeviceToken())) {
                tvUserName.setOnLongClickListener(v -> onNameLongClick(v));
            }
        }
    }

    /**
     * 显示设置背景图的选项选择框
     */
    private void showAvatarOptions() {
        // The entry order here fixes positions 0, 1 and 2, which onPhotoOptionSelected relies on;
        // the cancel row is turned off.
        ListDialog avatarDialog = new ListDialog(getContext()
                , new String[]{"拍摄", "相册", "使用默认背景图"}, null);
        avatarDialog.setShowCancel(false);
        avatarDialog.show();
        avatarDialog.setOnItemClickListener((parent, view, position, id) -> onPhotoOptionSelected(parent, view, position, id));
    }

    /**
     * 从相册选择图片
     */
    private void openImagePicker() {
        // Picks a single image without camera capture. The result comes back to this fragment's
        // onActivityResult under request code 11112.
        Matisse.from(UserFragment.this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Hao)
                .countable(false)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "net.pellara.pm.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .forResult(11112);
    }

    /***
     * 拍照设置
     */
    private void takePhoto() {
        // Reuses one MediaStoreCompat so that its current photo path and Uri still describe the
        // latest capture when the result arrives with request code 11111.
        if (photoPicker == null) {
            photoPicker = new MediaStoreCompat(getActivity(), this);
            photoPicker.setCaptureStrategy(new CaptureStrategy(true, "net.pellara.pm.file.provider"));
        }
        photoPicker.dispatchCaptureIntent(context, 11111);
    }

    private void finishActivity() {
        // Does nothing when the context is not an Activity.
        if (context instanceof Activity) ((Activity) context).finish();
    }

    /**
     * 显示设置菜单
     */
    private void showSettingDialog() {
        // Builds the dialog and its menu listener once; later taps only show it again.
        if (settingDialog == null) {
            settingDialog = new SettingDialog(context);
            settingDialog.setMenuListener(new SettingDialog.MenuClickListener() {
                @Override
                public void onEditInfoClick() {
                    ActivityLauncher.openEditInfo(context);
                }

                @Override
                public void onScanClick() {
                    ActivityLauncher.openQRCodeScanWithPermission(context);
                }

                @Override
                public void onInviteClick() {
                    // A cached invite code is shown right away in the invite dialog through
                    // showToast. Without one, the presenter is asked to load it.
                    String inviteCode = UserManager.getInstance().getInviteCode();
                    if (TextUtils.isEmpty(inviteCode)) {
                        presenter.loadInviteCode();
                    } else {
                        showToast(inviteCode);
                    }
                }

                @Override
                public void onMyQRCodeClick() {
                    ActivityLauncher.openMyQRCode(context);
                }

                @Override
                public void onDraftBoxClick() {
                    ActivityLauncher.openDraftBox(context);
                }

                @Override
                public void onFavoriteClick() {
                    ActivityLauncher.openMyFavorite(context);
                }

                @Override
                public void onFavoriteMusicClick() {
                    UserFragment.this.openActivity(FavoriteMusicActivity.class);
                }

                @Override
                public void onBlacklistClick() {
                    ActivityLauncher.openBlacklist(context);
                }

                @Override
                public void onSettingClick() {
                    ActivityLauncher.openSetting(context);
                }
            });
        }
        settingDialog.show();
    }

    private void scrollPageToTop() {
        // Guards against calls made before the views or the pager adapter exist, such as a title
        // tap before lazyLoad or showUserInfo has run.
        if (appBarLayout == null || pagerAdapter == null) return;
        // Expands the header with animation, then calls onShow on the current page if that page
        // implements FragmentLifecycleCallback.
        appBarLayout.setExpanded(true, true);
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment != null && fragment instanceof FragmentLifecycleCallback) {
            FragmentLifecycleCallback callback = (FragmentLifecycleCallback) fragment;
            callback.onShow();
        }
    }


    /**
     * Re-enables the follow button that onAttentionClick disabled.
     */
    @Override
    public void isParentInvisible() {
        tvAttention.setEnabled(true);
    }

    /**
     * Opens InviteFriendDialog with the given code rather than a toast; a code entered in the
     * dialog is passed to inviteFriend.
     */
    @Override
    public void showToast(String inviteCode) {
        InviteFriendDialog dialog = new InviteFriendDialog(context);
        dialog.setInviteCode(inviteCode);
        dialog.setListener(this::inviteFriend);
        dialog.show();
    }


    @Override
    public void showUserInfo(UserCenterInfoEntity userInfo) {
        // The field is assigned before the null check, so a failed load also clears any earlier
        // data and later handlers skip their work.
        this.userInfo = userInfo;
        if (this.userInfo == null) {
            showShortToast("用户信息获取失败");
            return;
        }
        // A new adapter carrying this user's id is set on every successful load.
        pagerAdapter = new UserFeedPagerAdapter(getChildFragmentManager(), userId);
        viewPager.setAdapter(pagerAdapter);

        GlideApp.with(context)
                .load(userInfo.avatarUrl)
                .placeholder(R.drawable.icon_feed_list_placeholder)
                .into(ivUserImg);
        RequestBuilder<Drawable> requestBuilder;
        if (TextUtils.isEmpty(userInfo.bgimg)) {
            requestBuilder = GlideApp.with(context)
                    .load(R.drawable.bg_user_default);
        } else {
            requestBuilder = GlideApp.with(context).load(userInfo.bgimg);
        }
        requestBuilder.listener(imageListener).into(ivUserBg);
        ivUserSexy.setVisibility(userInfo.sex == 0 ? View.GONE : View.VISIBLE);
        ivUserSexy.setImageResource(userInfo.sex == 1 ?
                R.drawable.icon_sex_man : R.drawable.icon_sex_women);
        // Name priority is the remark name commentNick, then nickname, then the my_name_title
        // format with userId. titleBar's center text then copies whatever name is shown.
        tvUserName.setText(TextUtils.isEmpty(userInfo.commentNick) ?
                (TextUtils.isEmpty(userInfo.nickname) ?
                        getString(R.string.my_name_title, userId) : userInfo.nickname) : userInfo.commentNick);

        titleBar.getCenterTextView().setText(tvUserName.getText());
        tvUserId.setText(getString(R.string.my_id_title, userId));
        tvUserDesc.setText(TextUtils.isEmpty(userInfo.sign) ?
                getString(R.string.my_sign_title) : userInfo.sign);
        // The signed-in user's own profile gets no follow or message row. For other users, the
        // follow button shows only while they are not followed.
        if (UserManager.isCurrentUser(userId)) {
            llCancelAttention.setVisibility(View.GONE);
        } else {
            llCancelAttention.setVisibility(View.VISIBLE);
            if (userInfo.focusFlag) {
                tvAttention.setVisibility(View.GONE);
            } else {
                tvAttention.setVisibility(View.VISIBLE);
            }

        }


        // The school line appears only when UserManager accepts universityId as a valid id.
        if (!UserManager.getInstance().isValidUserId(userInfo.universityId)) {
            tvSchoolName.setVisibility(View.GONE);
        } else {
            tvSchoolName.setVisibility(View.VISIBLE);
            tvSchoolName.setText(userInfo.universityName);
        }
    }

    @Override
    public void showSaveResult(boolean focusFlag, boolean eachOtherFlag) {
        // Result of toggleFollow. The cached flags are updated and a SessionMessage with the new
        // state is posted on the event bus before the UI changes. Nothing happens, not even
        // tracking, while userInfo is null.
        if (userInfo == null) return;
        EventTracker.onEvent(context, EventTracker.otherPersonalCenterAttention);
        userInfo.focusFlag = focusFlag;
        userInfo.eachOtherFlag = eachOtherFlag;
        EventBusHelper.post(new SessionMessage(userInfo.id, userInfo.focusFlag, userInfo.eachOtherFlag));
        if (userInfo.focusFlag) {
            showShortToast("关注成功");
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            showShortToast("取消关注成功");
            // After an unfollow, the IM friend entry is deleted only when the other side was not
            // following back either.
            if (!userInfo.eachOtherFlag) {
                ImLoginManager.getInstance().deleteFriends(userId);
            }
        }
        ImLoginManager.getInstance().notifyUserInfoChange(userInfo.focusFlag);
    }


    /**
     * Closes the progress dialog opened by showFieldError.
     */
    @Override
    public void isVisibleToUser() {
        dismissProgressDialog();
    }

    /**
     * Shows msg in a progress dialog, with both flags passed as false, until isVisibleToUser
     * dismisses it.
     */
    @Override
    public void showFieldError(String msg) {
        showProgressDialog(msg, false, false);
    }

    @Override
    public void onLoad() {
        // Counterpart of scrollPageToTop: calls onHide on the current page when it implements
        // FragmentLifecycleCallback, and does nothing before the adapter exists.
        if (pagerAdapter == null || viewPager == null) return;
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof FragmentLifecycleCallback) {
            FragmentLifecycleCallback fragmentLifecycleCallback = (FragmentLifecycleCallback) fragment;
            fragmentLifecycleCallback.onHide();
        }
    }

    @Override
    public void showNameError(String msg) {
        showShortToast(msg);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user;
    }

    /**
     * Treats the string as an image source and loads it into the background through imageListener,
     * so the view is resized as for any other background.
     */
    @Override
    public void showPhoneError(String phone) {
        GlideApp.with(context)
                .load(phone)
                .listener(imageListener)
                .into(ivUserBg);
    }

    @Override
    protected void initViews() {
        EventTracker.onEvent(context, EventTracker.allEnterOtherPersonalCenter);
        EventTracker.onEvent(context, EventTracker.allEnterUserProfile);

        // Without arguments, userId and isSelfPage keep their defaults; a missing
        // key_common_entity gives an empty id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("key_common_entity", "");
            isSelfPage = arguments.getBoolean("key_common_boolean");
        }
        // Has to follow the argument reading, since isOwnProfile and the setup in initListeners
        // depend on userId and isSelfPage.
        isOwnProfile = UserManager.isCurrentUser(userId);
        // The own page hides the back button. A non-self page that shows the own profile hides the
        // more button instead.
        if (isSelfPage) {
            titleBar.getLeftImageButton().setVisibility(View.INVISIBLE);
        }
        if (!isSelfPage && isOwnProfile) {
            titleBar.getRightImageButton().setVisibility(View.INVISIBLE);
        }
        if (isOwnProfile) {
            // Sets two tab titles: first person for the own profile and third person otherwise.
            tabLayout.setTabData(TextTabEntity.buildTabEntity("我的动态", "我的圈子"));
        } else {
            tabLayout.setTabData(TextTabEntity.buildTabEntity("Ta的动态", "Ta的圈子"));
        }
        initListeners();
    }

    @Override
    public void showError(String s) {
        showShortToast(s);
    }

    @Override
    protected void lazyLoad() {
        // The own page is filled at once from cached login info and gets its adapter here. Other
        // pages wait for presenter.loadUserInfo, whose result arrives in showUserInfo.
        if (isSelfPage) {
            updateMyInfo();
            pagerAdapter = new UserFeedPagerAdapter(getChildFragmentManager(), null);
            viewPager.setAdapter(pagerAdapter);
        } else {
            presenter.loadUserInfo(userId);
        }
        // The cast assumes the app bar's parent is a CoordinatorLayout. The zoom behavior is set
        // to enlarge ivUserBg up to 1.7 times.
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        if (layoutParams != null) {
            zoomBehavior = (ZoomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (zoomBehavior != null) {
                zoomBehavior.setZoomView(ivUserBg).setMaxZoomRatio(1.7f);
            }
        }
    }

    @Override
    protected void onVisible() {
        // Refreshes the own header every time the page becomes visible, so edits made on other
        // screens show up.
        if (isSelfPage) updateMyInfo();
        EventTracker.onEvent(context, EventTracker.otherUserProfileFeedEvent);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        // Returns true so this fragment receives Result events in onEventComing.
        return true;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectUserFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path and Uri saved by onSaveInstanceState, so a camera result can
        // still be handled after recreation.
        if (savedInstanceState != null) {
            savedPhotoPath = savedInstanceState.getString("photo_path");
            savedPhotoUri = savedInstanceState.getParcelable("photo_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Live values from photoPicker take priority. Otherwise the restored values are saved
        // again, so they survive a second recreation before the camera returns.
        if (photoPicker != null) {
            outState.putString("photo_path", photoPicker.getCurrentPhotoPath());
            outState.putParcelable("photo_uri", photoPicker.getCurrentPhotoUri());
        } else {
            outState.putString("photo_path", savedPhotoPath);
            outState.putParcelable("photo_uri", savedPhotoUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is dropped.
        if (resultCode != Activity.RESULT_OK) return;
        // For a camera result, the path and Uri come from photoPicker or, after recreation, from
        // the values restored in onCreate.
        if (requestCode == 11111) {
            // 拍摄 图片回调
            String path = photoPicker != null ? photoPicker.getCurrentPhotoPath() : savedPhotoPath;
            Uri photoUri = photoPicker != null ? photoPicker.getCurrentPhotoUri() : savedPhotoUri;
            LogUtils.logDebug("userBackground", "photoPath1:" + path);
            // Cropping needs both an existing file and a Uri. A missing file shows the
            // file-missing toast, while a missing Uri or a detached activity does nothing.
            if (path != null && new File(path).exists()) {
                if (photoUri != null && getActivity() != null) {
                    ImageUtils.startCropFromFragment(getActivity(), this, photoUri, 375, 180);
                }
            } else {
                showShortToast("文件不存在了");
            }

        } else if (requestCode == 11112 && data != null) {
            // 选择照片
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first picked Uri is used, matching maxSelectable(1), and it is cropped with
            // the same 375 and 180 arguments as a camera photo.
            if (uris.get(0) != null && getActivity() != null) {
                ImageUtils.startCropFromFragment(getActivity(), this, uris.get(0), 375, 180);
            } else {
                showShortToast("文件不存在了");
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // 图片剪切回调, 获取剪切后的Uri, 并换算成绝对路径
            Uri resultUri = UCrop.getOutput(data);
            // A crop result that has a path is uploaded as the new background through the
            // presenter; otherwise the file-missing toast is shown.
            if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
                String path = resultUri.getPath();
                presenter.uploadBackgroundImage(path);
            } else {
                showShortToast("文件不存在了");
            }
        }
    }

    @Override
    protected void onEventComing(Result event) {
        // On the own page only codes 10009, 10010 and 10016 are handled, all by refreshing the
        // header, and 10009 and 10010 also reload the setting dialog. The remaining codes apply
        // only to other users' pages.
        if (null == event) return;
        if (isSelfPage) {
            if (event.getCode() == 10009 || event.getCode() == 10010) {
                updateMyInfo();
                if (settingDialog != null) settingDialog.loadUserInfo();
            } else if (event.getCode() == 10016) {
                updateMyInfo();
            }
        } else if (event.getCode() == 10001) {
            // The cast relies on code 10001 arriving as a SessionMessage. The follow state and
            // button change only when the event refers to the user shown here.
            SessionMessage sessionMessage = (SessionMessage) event;
            if (userInfo != null && userId.equals(sessionMessage.content)) {
                userInfo.focusFlag = sessionMessage.flagged;
                tvAttention.setVisibility(sessionMessage.flagged ? View.GONE : View.VISIBLE);
            }
        } else if (event.getCode() == 10015) {
            TripleValueMessage message = (TripleValueMessage) event;
            if (userInfo != null && userId.equals(message.primary)) {
                // An empty remark falls back to the nickname on screen, while commentNick stores
                // the new value exactly as received.
                tvUserName.setText(TextUtils.isEmpty(message.tertiary) ? userInfo.nickname : message.tertiary);
                userInfo.commentNick = message.tertiary;
            }
        } else if (event.getCode() == 10013) {
            FlagMessage flagMessage = (FlagMessage) event;
            // Code 10013 updates feedBlackFlag and 10012 updates feedHideMeFlag for this user;
            // neither changes any visible view.
            if (userInfo != null && flagMessage.content.equals(userInfo.id)) {
                userInfo.feedBlackFlag = flagMessage.flagged;
            }
        } else if (event.getCode() == 10012) {
            NoticeFlagMessage noticeFlagMessage = (NoticeFlagMessage) event;
            if (userInfo != null && noticeFlagMessage.content.equals(userInfo.id)) {
                userInfo.feedHideMeFlag = noticeFlagMessage.flagged;
            }
        }
    }
}
