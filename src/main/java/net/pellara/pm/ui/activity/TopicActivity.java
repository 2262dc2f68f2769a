/*
 * Shows one topic's detail page: a header whose toolbar title fades in as the app bar collapses,
 * and a three-column grid of the topic's videos. The videos are fetched page by page through
 * presenter.onEvent. Every request shares the page and tabType fields, which are changed by tab
 * selection, pull-to-refresh, load-more and a delayed first load. The bottom action opens the
 * video recorder with the topic, but only after login and after the camera, microphone and storage
 * permissions are granted. The share icon opens a dialog whose items share, copy or report the
 * current topic.
 */
package net.pellara.pm.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.BaseViewContract;
import net.pellara.pm.presenter.PlaceholderPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.entity.tab.TopicVideoListEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.TopicVideoAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.AppSettingsOpener;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ShareUtils;
import net.pellara.pm.utils.convert.VideoConverter;
import net.pellara.pm.widget.GridSpacingItemDecoration;
import net.pellara.pm.widget.dialog.ShareDialog;

/**
 * 话题
 */
public class TopicActivity extends MvpBaseActivity<PlaceholderPresenter> implements BaseViewContract, View.OnClickListener {

    private static final String TAG = TopicActivity.class.getSimpleName();

    @BindView(R.id.rv_topic_video_list)
    RecyclerView rvTopicVideo;

    @BindView(R.id.abl_topic_title_bar)
    AppBarLayout ablTopicTitleBar;

    @BindView(R.id.tv_topic_toolbar_title)
    TextView tvTopicToolbarTitle;

    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;

    @BindView(R.id.tv_topic_context)
    TextView tvTopicContext;

    @BindView(R.id.tv_topic_title_state)
    TextView tvTopicTitleState;

    @BindView(R.id.tab_topic)
    CommonTabLayout tabTopic;

    @BindView(R.id.iv_topic_image)
    ImageView ivTopicImage;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_topic_share)
    ImageView ivTopicShare;

    @BindView(R.id.addLayout)
    LinearLayout addLayout;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout srlRefresh;

    /**
     * Read from the launch extras and sent unchanged with every presenter request; commonId and
     * schoolName are also stamped onto the topic before recording or sharing.
     */
    private String topicId;
    private String commonId;
    private String schoolName;
    /**
     * Shared by the share, report and recording paths; while it is null, taps on the share icon do
     * nothing.
     */
    private PTopicEntity topic;

    private TopicVideoAdapter videoAdapter;
    private boolean isReloading = false;

    /**
     * One-based page number; tab changes, refresh and the first load reset it to 1, and load-more
     * advances it before requesting.
     */
    private int page;
    private boolean sortByHot;
    /**
     * 1 for the first tab and 2 for any other tab; the value is sent with list requests and passed
     * on to the player.
     */
    private int tabType = 1;

    /**
     * Reads videoAdapter, so it must run after the adapter is created in initViewsAndEvents, or it
     * fails with a null reference.
     */
    private void initClickListeners() {
        ivBack.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        ivTopicShare.setOnClickListener(this);
        videoAdapter.setOnItemChildClickListener(this::onVideoItemChildClick);
    }

    private void initRefreshListeners() {
        srlRefresh.setOnRefreshListener(this::onRefreshData);
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);
    }


    @Override
    protected void initInjector() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        topicId = extras.getString("key_topic_id");
        commonId = extras.getString("key_common_id");
        schoolName = extras.getString("key_school_name");
    }

    @Override
    protected void initViewsAndEvents() {
        tabTopic.setTabData(TopicVideoListEntity.buildList());
        // A new tab always restarts at page 1, so the list for the other tab type is requested
        // from its beginning.
        tabTopic.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isReloading = true;
                page = 1;
                if (position == 0) {
                    tabType = 1;
                    presenter.onEvent(page, topicId, commonId, tabType);
                } else {
                    tabType = 2;
                    presenter.onEvent(page, topicId, commonId, tabType);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The adapter starts with null data, and the grid stays empty until the first page
        // arrives.
        videoAdapter = new TopicVideoAdapter(R.layout.item_my_video_list, null);
        rvTopicVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvTopicVideo.addItemDecoration(new GridSpacingItemDecoration(mContext));
        rvTopicVideo.setAdapter(videoAdapter);

        // The cast selects the app bar listener type for the method reference; the handler fades
        // the toolbar title in step with the scroll.
        ablTopicTitleBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onTitleBarOffsetChanged);
        // Asks for the topic's own details first; the video list follows 500 ms later through
        // reloadVideoList, with the current tabType of 1.
        presenter.onMessage(topicId, commonId);
        // load the video list shortly after the page is set up
        new Handler().postDelayed(this::reloadVideoList, 500);

        // Placed after adapter creation because both helpers need the adapter and the refresh
        // layout already in place.
        initClickListeners();
        initRefreshListeners();
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivTopicShare) {
            if (topic != null) {
                showShareDialog();
            }
        } else if (v == addLayout) {
            // Guests are sent to login instead of recording; for logged-in users, repeated taps
            // inside the ClickUtils fast-click window are ignored before permissions are checked.
            if (!UserManager.getInstance().isLoggedIn()) {
                readyGo(LoginActivity.class);
            } else {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                requestPermissions();
            }
        }
    }

    @Override
    public void showError(String message) {
        // Stops both the refresh and load-more spinners, whichever request failed.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    private void onTitleBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The ratio of collapse runs from 0 when expanded to 1 when fully collapsed; for example,
        // an offset of -150 with a scroll range of 300 gives 0.5.
        float scale = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        tvTopicToolbarTitle.setTextColor(applyAlpha(getResources().getColor(R.color.black), scale));
    }

    /**
     * Scales the colour's existing alpha by a factor from 0 to 1 and keeps red, green and blue;
     * for example, opaque black (alpha 255) at 0.5 gives alpha 127, because the cast truncates.
     */
    public int applyAlpha(int color, float alpha) {
        int alphaComponent = (int) (Color.alpha(color) * alpha);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alphaComponent, red, green, blue);
    }

    private void onVideoItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Converts the entire loaded list, not only the tapped item, so the player receives every
        // video together with the tapped position.
        List<PVideoEntity> videoList = videoAdapter.getData();
        List<VideoEntity> list = new ArrayList<>();
        for (PVideoEntity video : videoList) {
            list.add(VideoConverter.toVideoEntity(video));
        }
        // Passes the current topic, tab, page, sort flag and page size of 10 along with the list,
        // so the player has the same query state as this screen.
        VideoPlayEntity playEntity = VideoPlayEntity.getTopicInstance(topicId, tabType, commonId, page, sortByHot, 10, position, list);
        ActivityLauncher.openVideoPlay(mContext, 3, playEntity);
    }

    private void onRefreshData(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isReloading = true;
        page = 1;
        presenter.onEvent(page, topicId, commonId, tabType);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The page advances before the request is sent, so the request asks for the next page.
        page++;
        presenter.onEvent(page, topicId, commonId, tabType);
    }

    private void reloadVideoList() {
        page = 1;
        presenter.onEvent(page, topicId, commonId, tabType);
    }

    private void requestPermissions() {
        // Goes straight to the recorder only when all three permission groups are already held;
        // otherwise it requests them at runtime and continues through the grant or deny callback.
        if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.MICROPHONE, Permission.Group.STORAGE)) {
            LogUtils.logDebug(TAG, "hasPermissions:");
            openTopicPoster();
        } else {
            AndPermission.with(mContext)
                    .runtime()
                    .permission(Permission.Group.CAMERA, Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(this::onPermissionDenied)
                    .start();
        }
    }

    private void onPermissionGranted(List grantedPermissions) {
        LogUtils.logDebug(TAG, "onSuccessful:" + grantedPermissions);
        openTopicPoster();
    }

    /**
     * With a known topic, the school name and id from the extras are copied in first; otherwise an
     * empty entity is created and stored, so the recorder still opens.
     */
    private void openTopicPoster() {
        if (topic != null) {
            topic.schoolName = schoolName;
            topic.schoolId = commonId;
        } else {
            topic = new PTopicEntity();
        }
        ActivityLauncher.openVideoRecordWithTopic(this, topic);
    }

    private void onPermissionDenied(List deniedPermissions) {
        LogUtils.logDebug(TAG, "onFailure:" + deniedPermissions);
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        String title = getString(R.string.home_permissions_tips);
        String btnText[] = new String[]{getString(R.string.common_cancel), getString(R.string.home_setting_permission)};
        // The second button, the settings button, runs openAppSettings so the user can grant the
        // permissions by hand.
        showCommonAlertDialog(title, btnText, false, null, this::openAppSettings);
    }

    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(mContext);
        // Two menus with five columns: the first holds share targets, and the second holds copy
        // and report.
        dialog.setTitle(R.string.share_title)
                .setColumns(5)
                .setRows(0)
                .addMenu(R.menu.menu_share_feed, item -> onShareItemClick(dialog, item))
                .addMenu(R.menu.menu_function_copy, item -> onShareFunctionClick(dialog, item))
                .show();
    }

    private void onShareItemClick(ShareDialog dialog, ShareItemEntity item) {
        // Every branch, including ids that match no case, ends by dismissing the dialog.
        switch (item.getId()) {
            case R.id.friends:
                // Sending to a contact needs login; the topic goes out as "topic" media with the
                // school name refreshed from the extras.
                if (UserManager.getInstance().isLoggedIn()) {
                    if (topic != null) {
                        topic.schoolName = schoolName;
                        ActivityLauncher.openRecentContactsWithMedia(mContext, topic.id + "", topic.pic_url,
                                topic.name, "topic", topic.content, topic.schoolId, topic.schoolName, 0.0);
                    }
                } else {
                    readyGo(LoginActivity.class);
                }
                break;

            // All four social targets go through the same path, and ShareUtils maps the menu id to
            // its share type.
            case R.id.wechat:
            case R.id.moments:
            case R.id.qzone:
            case R.id.qq:
                shareTopic(item.getId(), topic);
                break;
        }
        dialog.dismiss();
    }

    private void shareTopic(int id, PTopicEntity video) {
        ShareUtils.create(this)
                .shareTopic(ShareUtils.shareTypeFromId(id), video);
    }

    private void onShareFunctionClick(ShareDialog dialog, ShareItemEntity item) {
        switch (item.getId()) {
            case R.id.copy_url:
                ShareUtils.create(this)
                        .shareTopic(ShareUtils.ShareType.COPY, topic);
                break;

            case R.id.report:
                if (!UserManager.getInstance().isLoggedIn()) {
                    readyGo(LoginActivity.class);
                } else {
                    // topic is not null here, because this dialog only opens when topic is set,
                    // and nothing in this class sets it back to null.
                    ActivityLauncher.openComplaints(mContext, topic.id, 5);
                }
                break;
        }
        dialog.dismiss();
    }

    private void openAppSettings() {
        new AppSettingsOpener(mContext).open();
    }
}
