/*
 * Drives a horizontally paged, one-item-per-page video list: the presenter fills the adapter
 * through the view callbacks, and ViewPagerLayoutManager page events decide which item owns the
 * single live player. On each page selection, setupCurrentPage inflates a fresh player into the
 * current item. onPrepared then starts playback behind a network check, and on page detach
 * releaseItemViews tears that player down again. Deletions shift positions, so removeItem records
 * removedCount and removedPosition, and onPageReleased uses them to re-derive currentPosition from
 * the layout manager before rebuilding the page. Likes, follows, sharing, the send-message dialog
 * and EventBus results all update the adapter's VideoEntity objects in place and then patch the
 * visible child views for that position.
 */
package net.pellara.pm.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import net.pellara.pm.R;
import net.pellara.pm.presenter.VideoPresenter;
import net.pellara.pm.contract.VideoUploadContract;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmGreetEntity;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.ui.activity.VideoPlayActivity;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.adapter.VideoPlayListAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.DownloadUtils;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.ImageSizeAdjuster;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.utils.ShareUtils;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.utils.ViewFlasher;
import net.pellara.pm.utils.convert.NicknameFormatter;
import net.pellara.pm.widget.BufferLineView;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.HorizontalFrameLayout;
import net.pellara.pm.widget.HorizontalRecyclerView;
import net.pellara.pm.widget.PraiseLayout;
import net.pellara.pm.widget.ViewPagerLayoutManager;
import net.pellara.pm.widget.dialog.ShareDialog;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.DownloadControlDialog;
import net.pellara.pm.widget.dialog.EndGuideVideoDialog;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.pm.widget.dialog.GuideFollowVideoDialog;
import net.pellara.pm.widget.dialog.SendMessageDialog;
import net.pellara.pm.widget.dialog.SimilarGroupRecommendDialog;
import net.pellara.pm.widget.like.LikeButton;

/**
 * 详情视频播放
 */
public class VideoPlayFragment extends MvpBaseFragment<VideoPresenter> implements VideoUploadContract.View {
    private static final String TAG = "VideoPlayFragment";
    @BindView(R.id.recycler)
    HorizontalRecyclerView recycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_container)
    HorizontalFrameLayout horizontalFrameLayout;
    @BindView(R.id.btn_retry)
    View btnRetry;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.video_list_empty)
    TextView videoListEmptyView;
    @BindView(R.id.ll_not_network)
    View viewNoNetwork;
    /**
     * Passed to the adapter and compared against 1, 6 and 7 to switch behaviour: the guide dialogs
     * and the location prompt need 7, single-item detail loading needs 6, and type 1 suppresses
     * the author jump and the deletion toast.
     */
    private int commonType = 0;
    /**
     * Adapter index of the page that owns the player; every findCurrentView and getCurrentVideo
     * lookup resolves against it, so it must be updated before setupCurrentPage runs.
     */
    private int currentPosition = 0;
    private PraiseLayout praiseLayout;
    private PLVideoTextureView videoView;
    private VideoPlayListAdapter listAdapter;
    /**
     * Looked up fresh from the current item in setupCurrentPage and nulled in releasePlayer;
     * buffering callbacks feed it through ImageSizeAdjuster.
     */
    private BufferLineView bufferLineView;
    private DownloadControlDialog wifiTipDialog;
    private EndGuideVideoDialog endGuideDialog;
    private GuideFollowVideoDialog guideFollowDialog;
    /**
     * True until the "show_guide_video_dialog" preference is stored as true; initViews reads it
     * once.
     */
    private boolean shouldShowGuide = false;
    private boolean isMobileDataConfirmed = false;  // 手机网络环境下是否已经确定继续播放
    /**
     * Set by onVisible and cleared by onInvisible; onPlaybackCompleted reads it to pause a player
     * that keeps running while the fragment is hidden.
     */
    private boolean isResumed = true;
    /**
     * Mirrors the last start or pause issued here, not the player's own state, and decides the
     * play icon's alpha in updatePlayIcon.
     */
    private boolean isPlaying;
    private ShareDialog bottomMenuDialog;
    private SendMessageDialog sendMessageDialog;
    private ViewPagerLayoutManager pagerLayoutManager;
    private String commentId = null;
    /**
     * Lets onPageAttached build the first page exactly once; later pages are built from
     * onPageSelected or onPageReleasedPost.
     */
    private boolean isFirstInit = true;
    /**
     * Last value given by dispatchVisibility; the load-more listener only calls the presenter
     * while it is true.
     */
    private boolean hasMore = false;
    /**
     * Works as an idle gate rather than a busy flag: true means no expand/collapse animation is
     * running, and toggleMoreInfo clears it until its animator ends.
     */
    private boolean isMoreAnimating = true;
    /**
     * Number of page-release callbacks still expected after removeItem (1 when the current item
     * was removed, 2 otherwise); each onPageReleased call consumes one, and the page is rebuilt
     * only when it reaches zero.
     */
    private int removedCount = 0;
    /**
     * Index removed by the last removeItem, or -1; releaseItemViews compares it with the detached
     * and current positions to decide whether to destroy the player.
     */
    private int removedPosition = -1;
    private VideoPlayEntity playEntity;
    private ImageView playIcon;
    private String userCenterId;

    /**
     * Static, so the value is shared by every instance in the process; once true,
     * hasLocationPermission short-circuits and the prompt at page 3 is never offered again.
     */
    private static boolean locationPermissionChecked;

    /**
     * Copies the caller's extras into a new Bundle so later changes to the caller's bundle do not
     * reach the fragment's arguments.
     */
    public static Fragment newInstance(Bundle extras) {
        Fragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putAll(extras);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_list;
    }

    /**
     * Reads the type and the serialized VideoPlayEntity from the arguments, wires the recycler to
     * the pager layout manager and adapter, then asks the presenter for the first data. Missing
     * arguments leave commonType at 0 and playEntity null, and both are still passed to
     * presenter.setup.
     */
    @Override
    protected void initViews() {
        Bundle extras = getArguments();
        if (extras != null) {
            commonType = extras.getInt("key_common_type", 0);
            playEntity = (VideoPlayEntity) extras.getSerializable("key_common_entity");
            if (playEntity != null) {
                userCenterId = playEntity.userCenterId;
                commentId = playEntity.commentId;
            }
        }
        // hasLocationPermission returns true whenever the static flag is already true, so this
        // assignment can only set the flag to true or leave it false.
        locationPermissionChecked = hasLocationPermission();
        listAdapter = new VideoPlayListAdapter(commonType);
        pagerLayoutManager = new ViewPagerLayoutManager(context, LinearLayoutManager.HORIZONTAL);
        recycler.setHasFixedSize(true);    // item 大小固定
        recycler.setLayoutManager(pagerLayoutManager);
        recycler.setAdapter(listAdapter);
        initListeners();
        // The retry button repeats the same presenter.setup call as the initial load; taps within
        // 3000 ms of the previous one are dropped by ClickUtils.isFastClick.
        btnRetry.setOnClickListener(view -> {
            if (ClickUtils.isFastClick(3000)) {
                return;
            }
            presenter.setup(commonType, playEntity);
        });
        presenter.setup(commonType, playEntity);
        // The guide is only shown for type 7, and it receives the activity's ViewFlasher as its
        // swipe listener, which is null when the host is not a VideoPlayActivity.
        shouldShowGuide = !SpHelper.getBoolean("show_guide_video_dialog", false);
        if (shouldShowGuide == true && commonType == 7) {
            guideFollowDialog = new GuideFollowVideoDialog(context, R.layout.dialog_guide_follow);
            guideFollowDialog.setSwipeListener(getPlayerController());
            guideFollowDialog.show();
        }
    }

    /**
     * Registers every listener in one place; it must run after listAdapter and pagerLayoutManager
     * exist, which initViews guarantees by calling it after they are built.
     */
    private void initListeners() {
        titleBar.setListener((v, action, extra) -> {
            if (action == 2 && getActivity() != null) {
                getActivity().finish();
            }
        });

        listAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // An author tap goes to login when signed out; otherwise it opens the user centre for that
        // author's id.
        listAdapter.setUserInfoNavigator(user -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                ActivityLauncher.openLoginActivity(context);
            } else {
                ActivityLauncher.openUserCenter(context, user.getUser_id());
            }
        });

        // The swipe-refresh gesture stays disabled; the layout is only enabled briefly by
        // isVisibleToUser so its spinner can show while a page loads, and stopRefreshing disables
        // it again.
        refreshLayout.setEnabled(false);
        // Paging is blocked while a load is already showing the spinner, which prevents duplicate
        // loadByMode calls from repeated end-of-list events.
        recycler.setOnLoadMoreListener(() -> {
            if (hasMore && !refreshLayout.isRefreshing()) {
                isVisibleToUser();
                presenter.loadByMode();
            }
        });
        horizontalFrameLayout.setScrollListener(new HorizontalFrameLayout.SimpleOnSwipeListener() {
            @Override
            public void onSwipeUp() {
                // Vertical swipes open or close the current item's "more" panel only when it is in
                // the opposite state, so a swipe up on an open panel does nothing.
                View moreButton = listAdapter.getViewByPosition(recycler, currentPosition, R.id.iv_more_info);
                View moreLayout = listAdapter.getViewByPosition(recycler, currentPosition, R.id.ll_more);
                if (moreLayout != null && moreButton != null && moreLayout.getVisibility() == View.GONE) {
                    toggleMoreInfo(moreButton, currentPosition);
                }
            }

            @Override
            public void onSwipeDown() {
                View moreButton = listAdapter.getViewByPosition(recycler, currentPosition, R.id.iv_more_info);
                View moreLayout = listAdapter.getViewByPosition(recycler, currentPosition, R.id.ll_more);
                if (moreLayout != null && moreButton != null && moreLayout.getVisibility() == View.VISIBLE) {
                    toggleMoreInfo(moreButton, currentPosition);
                }
            }

            @Override
            public void onSwipeLeft() {
                // At the last page of a type 7 list, a further left swipe shows the end guide.
                // Clearing the scrolled-to-end flag first means another left swipe is needed
                // before the guide can show again, and the dialog is created once and reused.
                if (commonType == 7 && recycler.isScrolledToEnd()) {
                    recycler.setScrolledToEnd(false);
                    if (endGuideDialog == null) {
                        endGuideDialog = new EndGuideVideoDialog(context);
                        endGuideDialog.setListener(this::finishActivity);
                    }
                    if (!endGuideDialog.isShowing()) {
                        endGuideDialog.show();
                    }
                }
            }

            private void finishActivity() {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onSwipeRight() {
                // Swiping back right cancels the at-end state so a later left swipe is not treated
                // as going past the end.
                recycler.setScrolledToEnd(false);
            }
        });
        // The pager callbacks drive the player lifecycle: attach builds the first page, select
        // rebuilds on a changed position, and detach tears down the page that left.
        pagerLayoutManager.setPageListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageAttached() {
                LogUtils.logError(TAG, "onInitComplete()");
                // onPageAttached can fire for every attached page; only the first builds the
                // player, because later pages arrive through onPageSelected.
                if (isFirstInit) {
                    LogUtils.logError(TAG, "onInitComplete() ::: userVisible:" + getUserVisibleHint());
                    isFirstInit = false;
                    setupCurrentPage();
                }
            }

            @Override
            public void onPageSelected(int position, boolean b) {
                Log.d(TAG, "onPageSelected() :: 选中位置:" + position + "  是否是滑动到底部:" + b);
                // Re-selecting the same position is ignored, so the player is not rebuilt when the
                // pager settles back onto the current page.
                if (currentPosition != position) {
                    currentPosition = position;
                    // 正常滑动
                    setupCurrentPage();
                    hidePlayerView();
                    // 切到位置3时检查定位权限
                    if (commonType == 7 && currentPosition == 3 && !locationPermissionChecked) {
                        // Type 7 lists ask for location at the fourth page (index 3) only if
                        // permission is absent. The dialog pauses playback, and its "ignore"
                        // button restarts it.
                        if (!hasLocationPermission()) {
                            requestLocationPermission();
                        }
                        // Set whether or not the request was shown, so later visits to index 3 in
                        // any instance skip the check.
                        locationPermissionChecked = true;
                    }
                }
            }

            @Override
            public void onPageDetached(View view, boolean isNext, int position) {
                LogUtils.logDebug(TAG, "onPageRelease() :: 释放位置:" + position + " 是否还有下一页:" + isNext);
                // The detached view can belong to a page other than currentPosition, so both the
                // view and its position are passed along.
                onReleaseView(view, position);
            }
        });
    }

    /**
     * Checks the static flag before querying AndPermission, so a true flag answers without any
     * system call.
     */
    private boolean hasLocationPermission() {
        return locationPermissionChecked || AndPermission.hasPermissions(context, Permission.Group.LOCATION);
    }

    /**
     * Playback is paused before the dialog appears; the two listeners match the two button texts
     * in order, resuming playback or opening location settings.
     */
    private void requestLocationPermission() {
        pausePlayback();
        showAlertDialog("打开位置权限，更好的查看附近人的视频",
                new String[]{"忽略", "设置"}, true, new ButtonClickListener[]{this::startPlayback, this::openLocationSettings});
    }

    /**
     * No-op listener for the cancel button in confirmDelete.
     */
    private static void doNothing() {
    }

    private void openLocationSettings() {
        ActivityLauncher.openLocationSettings(context);
    }

    /**
     * Builds the player for currentPosition. It fades the play icon out, inflates a new
     * PraiseLayout into the item's fl_onclick container, sets the video URL, and registers the
     * item's info area and the title bar with the activity's ViewFlasher. Playback itself begins
     * later in onPrepared.
     */
    private void setupCurrentPage() {
        FrameLayout fl = findCurrentView(R.id.fl_onclick);
        bufferLineView = findCurrentView(R.id.buffer_line_view);
        playIcon = findCurrentView(R.id.iv_play_video);
        // The icon is faded before the container check so it hides even when the item view is not
        // bound yet.
        if (playIcon != null) {
            playIcon.animate().alpha(0f).start();
        }
        // If the current item has not been laid out, no player is created; onPageReleasedPost or a
        // later selection builds it.
        if (fl == null) {
            return;
        }
        // createVideoLayout replaces videoView and praiseLayout with the new instances, so every
        // later callback talks to this page's player.
        View player = createVideoLayout();
        fl.addView(player);
        // videoView is re-checked because createVideoLayout is the only place it is set, and an
        // inflate without vv_play would leave it null.
        if (videoView == null) {
            return;
        }
        VideoEntity entity = getCurrentVideo();
        if (entity != null) {
            videoView.setVideoPath(entity.url);
            LogUtils.logDebug("ttsy", "videoPath:" + entity.url);
        }
        // Passes the whole data list and the current index so neighbouring videos can be cached
        // ahead of a swipe.
        ImageSizeAdjuster.cacheAdjacentVideos(context, videoView, listAdapter.getData(), currentPosition);
        // The info panel and title bar are added to the flasher on every rebuild, so the flasher
        // always tracks the current page's panel.
        attachPlayerView(findCurrentView(R.id.rl_video_info));
        attachPlayerView(titleBar);
        // While the follow guide is on screen the flasher shows everything instead of starting its
        // cycle, keeping the overlays visible under the guide.
        if (guideFollowDialog != null && guideFollowDialog.isShowing()) {
            hidePlayerView();
        } else {
            showPlayerView();
        }
    }

    /**
     * Inflates a detached PraiseLayout that holds the texture view. Single taps toggle playback
     * and double taps like the video, so both gestures come from this one layout.
     */
    private View createVideoLayout() {
        PraiseLayout layout = (PraiseLayout) View.inflate(context, R.layout.view_video_play, null);
        praiseLayout = layout;
        videoView = layout.findViewById(R.id.vv_play);
        LogUtils.logError(TAG, "videoView hashCode() ->  " + videoView.hashCode());
        ImageSizeAdjuster.configurePlayer(videoView);
        // All player callbacks are method references on this fragment, so they act on whatever
        // videoView is current when they fire.
        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnInfoListener(this::onVideoInfo);
        videoView.setOnBufferingUpdateListener(this::onBufferingUpdate);
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        videoView.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        layout.setOnClickListener(this::onPlayClick);
        layout.setDoubleClickEnabled(true);
        layout.setDoubleClickListener(this::onLikeDoubleClick);
        return layout;
    }

    /**
     * The flasher's resumeFlashing runs on every tap. Playback is only started here when the
     * player is stopped; a tap on a playing video does not pause it.
     */
    private void onPlayClick(View v) {
        pausePlayerView();
        if (videoView != null) {
            LogUtils.logDebug("ttsy", "isPlaying:" + videoView.isPlaying());
            if (!videoView.isPlaying()) {
                tryPlayWithNetworkCheck();
            }
        }
    }

    /**
     * A double tap can only add a like; if the video is already liked nothing is sent, so double
     * taps never unlike.
     */
    private void onLikeDoubleClick(View v) {
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        VideoEntity entity = getCurrentVideo();
        // Passes the current likeFlag (false here) so the presenter knows the request is a like
        // rather than an unlike.
        if (entity != null && !entity.likeFlag) {
            presenter.toggleFavorite(entity.likeFlag, currentPosition, entity.id, entity.userId);
        }
    }

    /**
     * Gate in front of startPlayback. With no network it does nothing. On a non-Wi-Fi connection
     * it shows the data warning dialog until the user accepts once; after that,
     * isMobileDataConfirmed lets later calls start directly for the life of this fragment.
     */
    private void tryPlayWithNetworkCheck() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            LogUtils.logError("ttsy", "has no net");
            return;
        }
        // A Wi-Fi connection, or mobile data the user already accepted, falls through to the else
        // branch and plays immediately.
        if (!NetworkUtils.isWifi(context) && !isMobileDataConfirmed) { // 移动网络
            if (wifiTipDialog != null && wifiTipDialog.isShowing()) {
                return;
            }
            // The dialog and its listener are created once and reused; the isShowing check above
            // prevents a second show call while it is open.
            if (wifiTipDialog == null) {
                wifiTipDialog = new DownloadControlDialog(context);
                wifiTipDialog.setDialogListener(new DownloadControlDialog.DownloadDialogListener() {
                    @Override
                    public void onStart() {
                        startPlayback();
                        // Recorded after starting, so this and every later play request in the
                        // fragment skip the dialog.
                        isMobileDataConfirmed = true;
                        if (videoView != null) {
                            showShortToast("当前为非wifi环境，请注意流量使用");
                        }
                    }

                    @Override
                    public void onPause() {
                        // Declining clears the confirmation and refreshes the icon, so the next
                        // play attempt shows the dialog again.
                        isMobileDataConfirmed = false;
                        updatePlayIcon();
                    }
                });
            }
            wifiTipDialog.show();
        } else {
            startPlayback();
        }
    }

    /**
     * Starts the current player only while the fragment is user-visible, and keeps isPlaying and
     * the play icon in step with the request.
     */
    private void startPlayback() {
        // Without this check, an onPrepared arriving while the fragment is off-screen would start
        // audio in the background.
        if (!getUserVisibleHint()) {
            return;
        }
        if (videoView != null) {
            videoView.start();
            isPlaying = true;
            updatePlayIcon();
        }
        LogUtils.logDebug("ttsy", "isPlaying:" + isPlaying);
    }

    /**
     * Invoked from buffering and info callbacks, not only at the end of the video; it pauses a
     * still-running player once onInvisible has cleared isResumed.
     */
    private void onPlaybackCompleted() {
        if (!isResumed && videoView != null && videoView.isPlaying()) {
            // 暂停播放
            pausePlayback();
        }
    }

    /**
     * Pauses only a player that reports it is playing, so isPlaying and the icon are left alone
     * when the player is already stopped.
     */
    private void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            isPlaying = false;
            updatePlayIcon();
        }
        LogUtils.logDebug("ttsy", "isPlaying:" + isPlaying);
    }

    /**
     * The play icon is transparent while playing and opaque while paused, based on isPlaying.
     */
    private void updatePlayIcon() {
        if (playIcon != null) {
            playIcon.animate().alpha(isPlaying ? 0f : 1f).start();
        }
    }

    /**
     * 获取当前视频信息
     */
    @Nullable
    private VideoEntity getCurrentVideo() {
        return getVideoAt(currentPosition);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Despite the name, this shows the refresh spinner. Returning early when it is already
     * refreshing avoids restarting the indicator, and enabling the layout is required before
     * setRefreshing shows anything.
     */
    @Override
    public void isVisibleToUser() {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
    }

    /**
     * Hides the spinner after a 500 ms delay so a fast response does not make it flash.
     */
    @Override
    public void showEmpty() {
        refreshLayout.postDelayed(this::stopRefreshing, 500);
    }

    /**
     * Guarded against a null refreshLayout because the delayed post can run after the view is
     * gone.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Stores the presenter's more-pages flag for the load-more listener.
     */
    @Override
    public void dispatchVisibility(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void showToast(String toast) {
    }

    /**
     * Greetings are dropped if the send dialog has never been created; they arrive in answer to
     * the dialog's onPageRequested.
     */
    @Override
    public void showGreet(PmGreetEntity greet) {
        if (sendMessageDialog != null) {
            sendMessageDialog.setGreetings(greet);
        }
    }

    /**
     * Broadcasts the author's new follow state through EventBus, provided the item at position
     * still belongs to that author. When focusFlag is null the state is derived as focusFlag &&
     * fansFlag from the stored author info; for example, true and false gives false. The toast
     * only shows for the page on screen.
     */
    @Override
    public void showUploadResult(int position, String videoUserId, Boolean focusFlag) {
        VideoEntity entity = getVideoAt(position);
        if (entity == null) {
            return;
        }
        if (entity.userId.equals(videoUserId)) {
            EventBusHelper.post(new SessionMessage(entity.userId, true, focusFlag == null ? entity.authorInfo.focusFlag && entity.authorInfo.fansFlag : focusFlag));
            if (position == currentPosition) {
                showShortToast("关注成功");
            }
        }
    }

    /**
     * Undoes the optimistic follow made in onItemChildClick: it clears focusFlag and shows the
     * follow button again at that position, if the item still belongs to the same author.
     */
    @Override
    public void showUploadStatus(int position, String videoUserId) {
        VideoEntity entity = getVideoAt(position);
        if (entity == null) {
            return;
        }
        if (entity.userId.equals(videoUserId) && entity.authorInfo != null) {
            entity.authorInfo.focusFlag = false;
            View follow = findViewAt(R.id.iv_follow_add, position);
            if (follow != null) {
                follow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reverses a like change for the item with the matching id. A true likeFlag lowers likeCount
     * by one and clears the flag; false raises it by one and sets it; for example, likeFlag true
     * with likeCount 10 becomes 9 and not liked.
     */
    @Override
    public void showUploadFailure(boolean likeFlag, int position, String videoId) {
        VideoEntity entity = getVideoAt(position);
        if (entity == null) {
            return;
        }
        if (entity.id.equals(videoId)) {
            if (likeFlag) {
                entity.likeCount -= 1;
                entity.likeFlag = false;
            } else {
                entity.likeCount += 1;
                entity.likeFlag = true;
            }
            LikeButton likeButton = findViewAt(R.id.btn_like, position);
            if (likeButton == null) {
                return;
            }
            // Calling the button's own click handler flips its visual state to match the reverted
            // entity.
            likeButton.onClick(likeButton);
        }
    }

    /**
     * Returns null for indexes at or past the end of the list, which is what makes getCurrentVideo
     * nullable after removals.
     */
    @Nullable
    private VideoEntity getVideoAt(int position) {
        if (position >= listAdapter.getData().size()) {
            return null;
        }
        return (VideoEntity) listAdapter.getItem(position);
    }

    /**
     * The no-network view is shown only when nothing has been loaded; existing content stays on
     * screen.
     */
    @Override
    public void isParentInvisible() {
        if (listAdapter.getData().isEmpty()) {
            viewNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scrolls to a position chosen by the presenter and makes it current; -1 means there is none.
     */
    @Override
    public void showCount(int position) {
        if (position == -1) {
            return;
        }
        scrollToPosition(position);
        currentPosition = position;
    }

    /**
     * Jumps directly when the target is the first visible item or outside the visible range;
     * otherwise it scrolls by the target child's offset from the recycler's top edge.
     */
    public void scrollToPosition(int position) {
        int firstItemPosition = pagerLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = pagerLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItemPosition || position > lastItemPosition) {
            recycler.scrollToPosition(position);
        } else {
            // getChildAt is indexed relative to the first visible item, hence the subtraction; for
            // example, position 5 with first visible 4 reads child 1.
            View child = recycler.getChildAt(position - firstItemPosition);
            int top = child.getTop();
            recycler.scrollBy(0, top);
        }
    }

    /**
     * Applies a single video's detail reply. A null entity means the video is gone: it is removed,
     * and outside type 6 a deletion toast follows unless the type is 1. For type 1 a null entity
     * reaches refreshVideoState, which returns without changes.
     */
    @Override
    public void showVideoDetail(String id, VideoEntity entity) {
        if (commonType == 6) {
            if (entity != null) {
                // Type 6 starts with an empty list: the first detail reply becomes the only item
                // and may open the comment screen, while later replies only refresh state.
                if (listAdapter.getData().size() > 0) {
                    setEmptyVisible(false);
                    refreshVideoState(entity);
                } else {
                    listAdapter.addData(entity);
                    setEmptyVisible(false);
                    openCommentsIfNeeded(entity);
                }
            } else {
                removeVideoById(id);
            }
        } else {
            if (entity != null || commonType == 1) {
                refreshVideoState(entity);
            } else {
                removeVideoById(id);
                ToastUtils.showToastWithContext(context, context.getResources().getString(R.string.delete_video), 2000);
            }
        }
    }

    /**
     * Opens comments only for a real comment id: not null, not empty and not "0".
     */
    private void openCommentsIfNeeded(VideoEntity entity) {
        if (commentId != null && !"".equals(commentId) && !"0".equals(commentId)) {
            ActivityLauncher.openFeedComments((BaseActivity) getActivity(), String.valueOf(entity.id), entity.userId, commentId);
        }
    }

    /**
     * Builds the share sheet for the given video only if it is the one on screen and no sheet is
     * already open. Owners get their own menu resource, and every other user gets the general one.
     */
    public void showMenu(VideoEntity entity) {
        // onMenuDismiss nulls bottomMenuDialog, so this check only blocks while a sheet is
        // actually showing.
        if (bottomMenuDialog != null && bottomMenuDialog.isShowing()) {
            return;
        }
        final VideoEntity currentVideo = getCurrentVideo();
        if (currentVideo == null) {
            return;
        }
        if (!currentVideo.id.equals(entity.id)) {
            return;
        }
        int menuResId = UserManager.isCurrentUser(entity.userId) ? R.menu.menu_function_mine : R.menu.menu_function;
        bottomMenuDialog = new ShareDialog(getActivity());
        bottomMenuDialog.setTitle(R.string.share_title)
                .setSpanCount(5)
                .setGravity(Gravity.NO_GRAVITY)
                .addMenu(R.menu.menu_share_feed, item -> onShareMenuClick(entity, item))
                .addMenu(menuResId, item -> onMoreMenuClick(entity, item));
        // The dismiss listener clears the field so the next showMenu can open a new sheet.
        bottomMenuDialog.setOnDismissListener(this::onMenuDismiss);
        bottomMenuDialog.show();
    }

    /**
     * Called after a delete request; it dismisses the progress dialog from deleteVideo and posts a
     * 30004 Result with the id, the same code onEventComing routes to removeVideoById.
     */
    @Override
    public void showVideoError(String id) {
        dismissProgressDialog();
        showShortToast("删除成功");
        EventBusHelper.post(new Result<>(30004, id));
    }

    /**
     * A refresh replaces the list, while a page load appends and ignores a null list; the empty
     * view is recalculated either way.
     */
    @Override
    public void showVideos(boolean refresh, List<VideoEntity> videos) {
        if (refresh) {
            listAdapter.setNewData(videos);
        } else {
            if (videos != null) {
                listAdapter.addData(videos);
            }
        }
        setEmptyVisible(listAdapter.getData().isEmpty());
    }

    @Override
    public void onRetry() {
        dismissProgressDialog();
    }

    /**
     * Applies the player's reported size to the texture view's aspect ratio through
     * ImageSizeAdjuster.
     */
    private void onVideoSizeChanged(int width, int height) {
        if (videoView == null) {
            return;
        }
        ImageSizeAdjuster.setAspectRatio(videoView, width, height);
    }

    /**
     * Each buffering update also re-runs the invisible-pause check.
     */
    private void onBufferingUpdate(int progress) {
        if (videoView == null) {
            return;
        }
        ImageSizeAdjuster.hideBufferLine(bufferLineView, videoView, progress);
        onPlaybackCompleted();
    }

    private void onVideoInfo(int what, int extra) {
        // Info code 3 fades out the current item's thumbnail; the thumbnail alpha is set back to 1
        // in releaseItemViews.
        if (what == 3) {
            View imgThumb = findCurrentView(R.id.img_thumb);
            if (imgThumb != null) {
                imgThumb.animate().alpha(0f).start();
            }
        }
        ImageSizeAdjuster.handleBufferingInfo(bufferLineView, what, extra);
        // Info code 10004 also runs the invisible-pause check.
        if (what == 10004) {
            onPlaybackCompleted();
        }
    }

    /**
     * Preparation is what starts playback: the network gate runs first, then the current item is
     * reported as viewed.
     */
    private void onPrepared(int i) {
        LogUtils.logDebug("ttsy", "onPrepared:" + i);
        tryPlayWithNetworkCheck();
        markVideoViewed(currentPosition);
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectVideoPlayFragment(this);
    }

    /**
     * Runs the teardown for a detached page and then defers onPageReleased to the next frame, so
     * the layout manager reports the settled first visible position.
     */
    private void onReleaseView(View view, int position) {
        hidePlayerView();
        releaseItemViews(view, currentPosition, position);
        if (recycler == null) {
            return;
        }
        // recycler can already be null after onDestroyView, in which case the post is skipped.
        recycler.post(this::onPageReleased);
    }

    /**
     * Sends a scan report only for a logged-in user and only for items whose status is 1.
     */
    private void markVideoViewed(int position) {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        VideoEntity entity = (VideoEntity) listAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        if (entity.status != 1) {
            return;
        }
        presenter.scanVideo(String.valueOf(entity.id));
    }

    /**
     * Completes a removal. Each call consumes one removedCount and clears removedPosition, then
     * takes the first visible position, clamped to [0, size-1], as the current one. When the count
     * reaches zero and the list is not empty, the page is rebuilt unless that item already holds a
     * player.
     */
    private void onPageReleased() {
        if (removedCount > 0) {
            removedCount--;
            removedPosition = -1;
            final int size = listAdapter.getData().size();
            // For example, after removing the last of 3 items while on index 2, the pager shows
            // index 1, so currentPosition becomes 1.
            int retrievedPosition = getRealPosition();
            LogUtils.logError(TAG, "onPageRelease() :: 释放后真实位置:" + retrievedPosition);
            // Clamping covers a layout manager that reports -1 or a stale index past the shortened
            // list.
            if (retrievedPosition < 0) {
                retrievedPosition = 0;
                LogUtils.logError(TAG, "onPageRelease() :: 释放后真实位置修正后:" + retrievedPosition);
            } else if (retrievedPosition >= size) {
                retrievedPosition = size - 1;
                LogUtils.logError(TAG, "onPageRelease() :: 释放后真实位置修正后:" + retrievedPosition);
            }
            currentPosition = retrievedPosition;
            if (removedCount == 0 && size > 0) {
                if (recycler == null) {
                    return;
                }
                // An existing vv_play view means the page still has its player, so a rebuild would
                // add a second one.
                if (hasViewAt(retrievedPosition)) {
                    return;
                }
                recycler.post(this::onPageReleasedPost);
            }
        }
        LogUtils.logWarning(TAG, "onPageRelease() :: 释放后，当前的位置:: currentSelectPos ->  " + currentPosition);
    }

    /**
     * Posted so the rebuild runs after the adapter's removal has been laid out; it re-creates the
     * player and reports the view again.
     */
    private void onPageReleasedPost() {
        if (recycler == null) {
            return;
        }
        setupCurrentPage();
        markVideoViewed(currentPosition);
    }

    /**
     * 获取真实的单页位置
     */
    private int getRealPosition() {
        // Uses the layout manager's first visible item, which equals the shown page because each
        // page fills the screen.
        return pagerLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Tests for the player view inside the item, which exists only while setupCurrentPage's layout
     * is attached there.
     */
    private boolean hasViewAt(int position) {
        return listAdapter.getViewByPosition(recycler, position, R.id.vv_play) != null;
    }

    /**
     * Empties the detached item's player container and restores its thumbnail. The shared player
     * is destroyed only if the detached page is the current one, or either position matches the
     * last removed index; otherwise a neighbour leaving the screen would stop the video that is
     * playing.
     */
    private void releaseItemViews(View view, int currentPos, int position) {
        FrameLayout fl = view.findViewById(R.id.fl_onclick);
        if (fl != null) {
            fl.removeAllViews();
        }
        ImageView imgThumb = view.findViewById(R.id.img_thumb);
        if (imgThumb != null) {
            imgThumb.setAlpha(1f);
        }
        if (removedPosition == currentPos || removedPosition == position || currentPos == position) {
            releasePlayer();
        }
    }

    /**
     * Releases the player after the base view teardown so no player outlives the fragment's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }

    /**
     * Stops the texture view and drops the buffer line and any pending single-tap on the
     * PraiseLayout. Nulling all three turns the null-guarded callbacks into no-ops.
     */
    private void releasePlayer() {
        if (videoView != null) {
            LogUtils.logError(TAG, "destroyVideo videoView hashCode() ->  " + videoView.hashCode());
            videoView.stopPlayback();
            videoView = null;
        }
        if (bufferLineView != null) {
            bufferLineView.release();
            bufferLineView = null;
        }
        if (praiseLayout != null) {
            praiseLayout.cancelPendingClick();
            praiseLayout = null;
        }
    }

    /**
     * Removes a video by id. An empty id or missing adapter is ignored, and an empty list only
     * shows the deletion text for type 6. The current video is removed with a count of 1, and any
     * other match with a count of 2.
     */
    private void removeVideoById(String id) {
        if (TextUtils.isEmpty(id) || listAdapter == null) {
            return;
        }
        // 没有视频的时候不能删除
        if (listAdapter.getData().isEmpty()) {
            if (commonType == 6) {
                videoListEmptyView.setText(context.getResources().getString(R.string.delete_video));
                setEmptyVisible(true);
            }
            return;
        }
        // 如果删除的是当前的视频
        VideoEntity currentEntity = getCurrentVideo();
        // The id is compared as a string because VideoEntity.id is turned into a string wherever
        // it is matched.
        if (currentEntity != null && id.equals(String.valueOf(currentEntity.id))) {
            removeItem(currentPosition, 1);
            return;
        }
        // 非当前
        Integer position = null;
        List<VideoEntity> videoEntities = listAdapter.getData();
        // Linear search; the first matching index wins, so duplicate ids remove only one item per
        // call.
        for (int i = 0; i < videoEntities.size(); i++) {
            VideoEntity videoEntity = videoEntities.get(i);
            if (id.equals(String.valueOf(videoEntity.id))) {
                position = i;
                break;
            }
        }
        if (position == null) {
            return;
        }
        VideoEntity entity = (VideoEntity) listAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        if (id.equals(String.valueOf(entity.id))) {
            // Passing 2 makes onPageReleased wait for two release callbacks before re-deriving the
            // position.
            removeItem(position, 2);
        }
    }

    /**
     * Copies like, like count, status and follow state from a fresh detail into the adapter's
     * entity, but only if it matches the video on screen, and updates that page's like and follow
     * buttons.
     */
    private void refreshVideoState(VideoEntity entity) {
        final View v = findCurrentView(R.id.root_view);
        VideoEntity videoEntity = getCurrentVideo();
        if (v == null || listAdapter == null || videoEntity == null || entity == null) {
            return;
        }
        if (entity.id.equals(videoEntity.id)) {
            LikeButton likeButton = v.findViewById(R.id.btn_like);
            likeButton.setLiked(entity.likeFlag);
            TextView focusButton = v.findViewById(R.id.iv_follow_add);
            // The follow button shows only on another user's video that is not followed; missing
            // author info counts as not followed.
            boolean focusFlag = !UserManager.isCurrentUser(entity.userId) && (entity.authorInfo == null || !entity.authorInfo.focusFlag);
            focusButton.setVisibility(focusFlag ? View.VISIBLE : View.GONE);
            // The adapter entity is changed in place so later clicks on this item read the
            // refreshed flags.
            videoEntity.likeFlag = entity.likeFlag;
            videoEntity.likeCount = entity.likeCount;
            videoEntity.status = entity.status;
            if (videoEntity.authorInfo != null && entity.authorInfo != null) {
                videoEntity.authorInfo.focusFlag = entity.authorInfo.focusFlag;
            }
        }
    }

    /**
     * Hiding the empty text also hides the no-network view, because any content means the network
     * view no longer applies.
     */
    private void setEmptyVisible(boolean visible) {
        videoListEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            viewNoNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the join dialog for the video's group. The anonymous listener uses the fragment's
     * context because its parameter shadows the field.
     */
    private void showGroupDialog(VideoEntity.GroupInfo groupInfo) {
        new GroupJoinDialog(context, GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(), groupInfo.id, groupInfo.tid)).setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            @Override
            public void onGroupDissolve(Context context, String pageToken, String groupId, String sourceGroupTid) {
                // If the group has been dissolved, a recommendation dialog for similar groups
                // opens with the supplied page token.
                new SimilarGroupRecommendDialog(VideoPlayFragment.this.context, groupId).setPageToken(pageToken).setDissolved(true).show();
            }
        }).show();
    }


    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * Code 30004 carries a video id string to remove; code 10001 events are cast to SessionMessage
     * and update follow state.
     */
    @Override
    protected void onEventComing(Result event) {
        if (event.getCode() == 30004) {
            removeVideoById((String) event.getData());
        } else if (event.getCode() == 10001) {
            onFocusEvent((SessionMessage) event);
        }
    }

    /**
     * Applies a follow change to every loaded video whose author id equals message.content, and
     * touches the follow button only on the page on screen.
     */
    private void onFocusEvent(SessionMessage message) {
        List<VideoEntity> videoEntities = listAdapter.getData();
        for (int i = 0; i < videoEntities.size(); i++) {
            VideoEntity videoEntity = (VideoEntity) listAdapter.getItem(i);
            if (videoEntity == null) {
                continue;
            }
            if (videoEntity.authorInfo == null) {
                continue;
            }
            if (TextUtils.equals(videoEntity.userId, message.content)) {
                videoEntity.authorInfo.focusFlag = message.flagged;
                // Other pages are not patched here; their buttons are drawn from the updated
                // entity when they are bound.
                if (i == currentPosition) {
                    View followView = findCurrentView(R.id.iv_follow_add);
                    if (followView != null) {
                        followView.setVisibility(message.flagged ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Marks the fragment resumed before trying to play, so the invisible-pause check does not stop
     * the new playback.
     */
    @Override
    protected void onVisible() {
        isResumed = true;
        tryPlayWithNetworkCheck();
        pausePlayerView();
    }

    /**
     * Clears isResumed first so any late player callback also pauses, then shows all overlays and
     * pauses.
     */
    @Override
    protected void onInvisible() {
        isResumed = false;
        hidePlayerView();
        pausePlayback();
    }

    /**
     * Every child tap needs a network, a valid item and a logged-in user, checked in that order;
     * the view id then picks the action.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("网络不可用");
            return;
        }
        final VideoEntity entity = (VideoEntity) listAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        // Unknown ids fall through silently.
        switch (view.getId()) {
            case R.id.civ_personal_center:
            case R.id.tv_video_author:
                EventTracker.onEvent(context, EventTracker.tapAuthorNameEvent);
                // Type 1 does not open the author page.
                if (commonType == 1) {
                    return;
                }
                ActivityLauncher.openUserCenter(context, entity.userId);
                break;
            // 关注
            case R.id.iv_follow_add:
                // Following is optimistic: the flag is set and the button hidden at once, and
                // showUploadStatus restores them if the presenter reports back.
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                if (entity.authorInfo != null) {
                    EventTracker.onEvent(context, EventTracker.videoFollowAuthorEvent);
                    presenter.loadFollowState(position, entity.userId);
                    entity.authorInfo.focusFlag = true;
                    view.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_group_name:
                showGroupDialog(entity.groupInfo);
                break;
            case R.id.ll_music:
                if (entity.musicInfo != null && entity.musicInfo.status == 1) {
                    ActivityLauncher.openMusicDetails(context, entity.musicInfo.id);
                }
                break;
            case R.id.btn_like:
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                // Status 0 videos cannot be liked; the same check guards comments and sharing.
                if (entity.status == 0) {
                    ToastUtils.showToastWithContext(getContext(), "视频审核中", 2000);
                    return;
                }
                if (entity.authorInfo == null) {
                    return;
                }
                EventTracker.onEvent(context, !entity.likeFlag ? EventTracker.videoPraiseEvent : EventTracker.videoDeletePraiseEvent);
                // 点击喜欢才提示私信
                if (entity.authorInfo != null && !entity.likeFlag && !TextUtils.equals(entity.userId, UserManager.getInstance().getUserId())) {
                    showSendDialog(entity);
                }
                // Sends the state before the change; showUploadFailure receives this same flag to
                // reverse a failed request.
                presenter.toggleFavorite(entity.likeFlag, position, entity.id, entity.userId);
                break;
            case R.id.ll_comments:
                if (entity.status == 0) {
                    ToastUtils.showToastWithContext(getContext(), "视频审核中", 2000);
                    return;
                }
                ActivityLauncher.openFeedComments((BaseActivity) context, String.valueOf(entity.id), entity.userId, null);
                break;
            // The flasher is resumed before toggling the panel, the same as on a player tap.
            case R.id.iv_more_info:
                pausePlayerView();
                toggleMoreInfo(view, position);
                break;
            case R.id.ll_share:
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                showMenu(entity);
                break;
        }
    }

    /**
     * Animates the item's ll_more height between 0 and 27 dp over 200 ms and turns the arrow view
     * by 180 degrees. While an animation runs, further toggles are ignored.
     */
    private void toggleMoreInfo(View view, int position) {
        if (!isMoreAnimating) {
            return;
        }
        isMoreAnimating = false;
        final View moreLayout = listAdapter.getViewByPosition(recycler, position, R.id.ll_more);
        if (moreLayout == null) {
            return;
        }
        ValueAnimator animator = new ValueAnimator();
        animator.removeAllListeners();
        // Collapsing hides the view at the end of the animation; expanding must make it visible
        // first so the growth can be seen.
        if (moreLayout.getVisibility() == View.VISIBLE) {
            animator.setIntValues(DensityUtils.dp2px(context, 27), 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    moreLayout.setVisibility(View.GONE);
                    isMoreAnimating = true;
                }
            });
        } else {
            moreLayout.setVisibility(View.VISIBLE);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isMoreAnimating = true;
                }
            });
            animator.setIntValues(0, DensityUtils.dp2px(context, 27));
        }
        animator.addUpdateListener(animation -> applyHeight(moreLayout, animation));
        animator.setDuration(200);
        animator.start();
        // Adds 180 to the current rotation rather than setting a fixed angle, so alternate toggles
        // point the arrow back and forth.
        view.animate().rotation(view.getRotation() + 180f).setDuration(200).start();
    }

    /**
     * Writes the animated int into the height and calls setLayoutParams to trigger a relayout;
     * views without layout params are skipped.
     */
    private static void applyHeight(View view, ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The five helpers below all go through the host activity's ViewFlasher and are no-ops in any
     * other host.
     */
    private void attachPlayerView(View view) {
        ViewFlasher flasher = getPlayerController();
        if (flasher == null) {
            return;
        }
        flasher.addView(view);
    }

    /**
     * Calls resumeFlashing on the flasher.
     */
    private void pausePlayerView() {
        ViewFlasher flasher = getPlayerController();
        if (flasher == null) {
            return;
        }
        flasher.resumeFlashing();
    }

    /**
     * Calls startFlashing on the flasher.
     */
    private void showPlayerView() {
        ViewFlasher flasher = getPlayerController();
        if (flasher == null) {
            return;
        }
        flasher.startFlashing();
    }

    /**
     * Calls showAll on the flasher.
     */
    private void hidePlayerView() {
        ViewFlasher flasher = getPlayerController();
        if (flasher == null) {
            return;
        }
        flasher.showAll();
    }

    /**
     * Returns the flasher only when the host is a VideoPlayActivity; in any other host it returns
     * null.
     */
    @Nullable
    private ViewFlasher getPlayerController() {
        if (getActivity() == null || !(getActivity() instanceof VideoPlayActivity)) {
            return null;
        }
        return ((VideoPlayActivity) getActivity()).playbackHelper;
    }

    /**
     * Builds a new private-message dialog for the video's author each time someone else's video is
     * liked. Its greeting pages come from the presenter through showGreet.
     */
    private void showSendDialog(VideoEntity entity) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("请先连接网络");
            return;
        }
        sendMessageDialog = new SendMessageDialog(context, refreshLayout);
        sendMessageDialog.setListener(new SendMessageDialog.SendMessageListener() {
            @Override
            public void onMessageSend(String content, String targetId) {
                showProgressDialog("发送中...", false, false);
                // Sends the video card first, then the text 100 ms later, so the two messages go
                // out in that order.
                Flowable.just(true)
                        .flatMap((Function<Boolean, Publisher<Boolean>>) aBoolean -> {
                            ImLoginManager.getInstance().shareVideo(targetId, "", SessionTypeEnum.P2P, RichTextUtils.convertVideoEntity(entity));
                            return Flowable.just(true);
                        })
                        .delay(100, TimeUnit.MILLISECONDS)
                        .doOnNext(aBoolean -> sendTextMessage(targetId, content, aBoolean))
                        .compose(RxTransformers.observableTransformer())
                        .subscribe();
            }

            @Override
            public void onPageRequested(int page, int size) {
                presenter.loadGreets(page, size);

            }

            @Override
            public void onAuthorClick(String userId) {
                ActivityLauncher.openUserCenter(context, userId);
            }

            private void sendTextMessage(String targetId, String content, Boolean share) {
                IMMessage message = ImLoginManager.getInstance().createTextIMMessage(targetId, SessionTypeEnum.P2P, content);
                NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        onSendSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Error code 7101 selects its own toast text; any other code shows the
                        // generic failure text.
                        String text = code == 7101 ? "消息已发送,但对方拒收" : "发送失败";
                        showShortToast(text);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dismissProgressDialog();
                        showShortToast("发送失败");
                    }

                    public void onSendSuccess(Void param) {
                        dismissProgressDialog();
                        // The success toast and dialog dismissal are skipped once the fragment is
                        // detached; the progress dialog is still dismissed.
                        if (getActivity() != null) {
                            ImLoginManager.getInstance().notifyMsgSendSuccess("", message);
                            showShortToast("发送成功");
                            sendMessageDialog.dismiss();
                        }
                    }
                });
            }
        });
        sendMessageDialog.show();
        // The author is set after show, so the dialog already exists when it receives the author
        // info.
        sendMessageDialog.setAuthor(entity.authorInfo);
    }

    /**
     * Handles the second menu row; the shared dismiss at the end closes the sheet for every item,
     * including ones not listed.
     */
    private void onMoreMenuClick(VideoEntity entity, ShareItemEntity item) {
        switch (item.getId()) {
            case R.id.download_video:
                bottomMenuDialog.dismiss();
                DownloadUtils.downloadWithPermission(context, entity.id, entity.url);
                break;
            case R.id.copy_url:
                ShareUtils.create(getActivity()).shareVideo(ShareUtils.ShareType.COPY, entity);
                break;
            case R.id.report:
                ActivityLauncher.openComplaints(context, String.valueOf(entity.id), 1);
                break;
            case R.id.copy_delete:
                confirmDelete(String.valueOf(entity.id));
                break;
        }
        bottomMenuDialog.dismiss();
    }

    /**
     * Deletion only starts from the confirm button; cancel uses doNothing.
     */
    private void confirmDelete(String videoId) {
        CommonAlertDialog dialog = new CommonAlertDialog(context);
        dialog.setContent("确认删除？");
        dialog.setButtonTexts("取消", "确认");
        dialog.setButtonListeners(new ButtonClickListener[]{VideoPlayFragment::doNothing, () -> {
            deleteVideo(videoId);
        }});
        dialog.show();
    }

    /**
     * The progress dialog shown here is dismissed by showVideoError or onRetry.
     */
    private void deleteVideo(String id) {
        showProgressDialog("", false, false);
        presenter.deleteVideo(id);
    }

    /**
     * Videos with status 0 cannot be shared; the sheet stays open after the toast.
     */
    private void onShareMenuClick(VideoEntity entity, ShareItemEntity item) {
        if (entity.status == 0) {
            ToastUtils.showToastWithContext(getContext(), "视频审核中", 2000);
            return;
        }
        switch (item.getId()) {
            case R.id.wechat:
            case R.id.moments:
            case R.id.qq:
            case R.id.qzone:
                shareVideo2(item.getId(), entity);
                break;
            // In-app sharing reports the share first, then opens recent contacts with the video
            // id, cover and author display name.
            case R.id.friends:
                presenter.shareVideo(String.valueOf(entity.id));
                ActivityLauncher.openRecentContactsWithMedia(
                        context,
                        String.valueOf(entity.id),
                        entity.imgUrl,
                        NicknameFormatter.getAuthorDisplayName(entity.authorInfo),
                        "video",
                        "",
                        "",
                        "",
                        0.0);
                break;
        }
        bottomMenuDialog.dismiss();
    }

    /**
     * Maps the menu id to a share type; the callback reports the share to the presenter through
     * onShareCallback.
     */
    private void shareVideo2(int shareId, VideoEntity entity) {
        ShareUtils.create(getActivity(), this::onShareCallback).shareVideo(ShareUtils.shareTypeFromId(shareId), entity);
    }

    private void onShareCallback(String shareId) {
        presenter.shareVideo(shareId);
    }

    private void onMenuDismiss(DialogInterface dialog) {
        bottomMenuDialog = null;
    }

    /**
     * Records removedCount and removedPosition before removing, because the removal triggers the
     * page detach that reads them.
     */
    private void removeItem(int position, int length) {
        removedCount = length;
        removedPosition = position;
        listAdapter.remove(position);
        setEmptyVisible(listAdapter.getData().isEmpty());
    }

    /**
     * Unchecked cast; it returns null when the item at that position is not bound in the recycler.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewAt(int id, int position) {
        return (T) listAdapter.getViewByPosition(recycler, position, id);
    }

    /**
     * Resolves against currentPosition, so it must be called only after currentPosition points at
     * the page to act on.
     */
    public <T extends View> T findCurrentView(int id) {
        return findViewAt(id, currentPosition);
    }
}
