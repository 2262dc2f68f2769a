/*
 * Shows a paged list of interaction messages in a pull-to-refresh list, and sends taps on a row or
 * on its avatar, name or thumbnail to fan, like, user, video or feed screens chosen by the message
 * type. Setup creates the adapter, registers the refresh and click listeners, then asks the
 * presenter for the first page. The presenter answers through the View callbacks, which append
 * rows, replace them or show an empty page. The commonType field comes from the extras and is
 * rewritten by showProgress; it picks the label of the second menu entry and the flag sent for
 * do-not-disturb.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.InteractionMessageContract;
import net.pellara.pm.presenter.InteractiveListPresenter;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.entity.dto.PmInteractionMsgEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.InteractionAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.dialog.list.ListDialog;

/**
 * 作用：互动消息
 */
public class InteractionActivity extends MvpBaseActivity<InteractiveListPresenter> implements InteractionMessageContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private InteractionAdapter adapter;
    /**
     * Value 1 selects the "取消免打扰" menu label and sends true to setNoticeTip; any other value
     * selects "消息免打扰" and sends false.
     */
    private int commonType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_interaction;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when the key is absent, so a missing extra behaves as type 0.
        commonType = extras.getInt("key_common_type");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);

        adapter = new InteractionAdapter(R.layout.item_interaction_message, this);

        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);

        // Must run after the adapter is created, because it registers listeners on it.
        bindListeners();

        // 请求数据
        requestMessages();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result eventCenter) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // 2: 左侧返回，4: 右侧更多
        if (action == 2) {
            finish();
        } else if (action == 4) {
            // The more action opens the menu only while the list holds rows, so clearing and
            // muting are not offered on an empty list.
            if (adapter != null) {
                if (!adapter.getData().isEmpty()) {
                    showOptionsDialog();
                }
            }
        }
    }

    private void onDialogItemClick(AdapterView parent, View view, int position, long id) {
        // Positions follow the order of the label array built in showOptionsDialog, where 0 is
        // clear and 1 is do-not-disturb.
        switch (position) {
            case 0: // 清空
                // Presenter清空互动消息
                presenter.deleteAllInteractives();

                break;
            case 1: // 免打扰
                // The flag is true when commonType is 1, matching the "取消免打扰" label shown for that
                // type.
                presenter.setNoticeTip("", this.commonType == 1, 1);
                break;
            default:
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        PmInteractionMsgEntity msgEntity = adapter.getItem(position);

        // onMessageClick checks the item for null before using it.
        onMessageClick(msgEntity);
    }

    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        PmInteractionMsgEntity msgEntity = adapter.getItem(position);

        if (msgEntity != null) {
            // Name and avatar taps open the first user in userInfo, and an empty or null list does
            // nothing; thumbnail taps act only for message types 2 and 4.
            if (view.getId() == R.id.tv_user_name || view.getId() == R.id.iv_user_img) {
                if (msgEntity.userInfo != null && !msgEntity.userInfo.isEmpty()) {
                    // 打开用户详情界面
                    openUserProfile(msgEntity.userInfo.get(0));
                }
            } else if (view.getId() == R.id.iv_video_img) {
                if (msgEntity.type == 2 || msgEntity.type == 4) {
                    openMessageTarget(msgEntity);
                }
            }
        }
    }

    private void onMessageClick(PmInteractionMsgEntity msgEntity) {
        if (msgEntity != null) {
            // Type 1 opens the fan list, type 2 the like list for the video or else the image, and
            // type 4 the target video or feed; other types do nothing.
            if (msgEntity.type == 1) {
                // 打开粉丝消息界面
                ActivityLauncher.openFansMessage(mContext);
            } else if (msgEntity.type == 2) {
                // 打开点赞消息界面
                if (msgEntity.videoInfo != null) {
                    // When both videoInfo and imageInfo are set, the video id wins.
                    ActivityLauncher.openLikeMessage(mContext,
                            msgEntity.videoInfo.id, msgEntity.thumbUpType, msgEntity.commentId, msgEntity.title);
                } else if (msgEntity.imageInfo != null) {
                    ActivityLauncher.openLikeMessage(mContext,
                            msgEntity.imageInfo.id, msgEntity.thumbUpType, msgEntity.commentId, msgEntity.title);
                }
            } else if (msgEntity.type == 4) {
                openMessageTarget(msgEntity);
            }
        }
    }

    private void openUserProfile(PmImUserInfoEntity userInfoEntity) {
        // A null entry is reported to the user as deleted instead of opening a profile.
        if (userInfoEntity == null) {
            showToast("用户已被删除");
        } else {
            ActivityLauncher.openUserInfo(this, userInfoEntity.id);
        }
    }

    /**
     * commentId is changed on the entity itself, so the row in the adapter keeps the new value.
     * For example, commentId "c9" with commentDeleteFlag true is passed on as "".
     */
    private void openMessageTarget(PmInteractionMsgEntity entity) {
        // 没有评论id时置空
        if (entity.commentId == null) {
            entity.commentId = "";
        }

        // 已删除的评论，不定位评论
        if (entity.commentDeleteFlag) {
            entity.commentId = "";
        }

        // A video takes precedence over an image, and an image with an empty id opens nothing.
        if (entity.videoInfo != null) {
            openVideoWithComment(entity.videoInfo.id, entity.commentId);
        } else if (entity.imageInfo != null && !TextUtils.isEmpty(entity.imageInfo.id)) {
            ActivityLauncher.openFeedDetail(this, entity.imageInfo.id, entity.commentId);
        }
    }

    private void openVideoWithComment(String id, String commentId) {
        VideoPlayEntity video = VideoPlayEntity.getVideoInstance(id);

        video.commentId = commentId;
        ActivityLauncher.openVideoPlay(mContext, 6, video);
    }

    private void showOptionsDialog() {
        // The second label depends on commonType, and its index 1 must stay in step with
        // onDialogItemClick.
        ListDialog dialog = new ListDialog(this,
                new String[]{"清空消息", (this.commonType == 1) ? "取消免打扰" : "消息免打扰"}, null);
        dialog.setCancelOutside(false);
        dialog.setOnItemClickListener(this::onDialogItemClick);
        dialog.show();
    }

    private void bindListeners() {
        // Pulling down reloads from page 0, and pulling up asks the presenter for its current
        // page.
        srlRefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // 请求数据
                requestMessages();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadCurrentPage();
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Avatar taps reported by the adapter go through openUserProfile, so a null user shows the
        // deleted toast.
        adapter.setUserImgClickListener(this::openUserProfile);
    }

    private void requestMessages() {
        // Asks for page 0 with 20 items. It is used at start, on pull-down and after the list is
        // cleared.
        presenter.refreshInteractives(0, 20);
    }

    // --------------------------[interface start]------------------------------------

    @Override
    public void showInteractionMessages(List<PmInteractionMsgEntity> result, boolean reset) {
        // A null list and an empty list are handled the same way.
        boolean isEmpty = (result == null) || (result.isEmpty());

        // 有数据
        if (!isEmpty) {
            // 重置数据，需要清空数据
            if (reset) adapter.getData().clear();
            // 追加当前数据集
            adapter.addData(result);
        } else {
            // 空数据
            if (reset) {
                // 设置数据，空置
                adapter.setNewData(null);
                // 设置空页面文案
                String title = "您还没有收到互动消息，\n赶紧去拍视频让大家认识你吧～";
                String content = "";
                adapter.setEmptyView(createEmptyView(title, content));
                // true sets no-more-data and disables load more, so an empty first page stops
                // paging. An empty page without reset changes nothing.
                setHasMore(true);
            }
        }
    }

    @Override
    public void showInteractionsCleared() {
        // After the presenter reports the clear, the first page is reloaded so the list or the
        // empty view shows the new state.
        requestMessages();
    }

    @Override
    public void showProgress(boolean refresh) {
        // Sets commonType to 0 when refresh is true and to 1 when false, which changes the menu
        // label and the do-not-disturb flag.
        commonType = !refresh ? 1 : 0;
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // true ends a pull-down refresh and false ends a load-more.
        if (refresh) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // hasMore is passed straight to setNoMoreData, so true marks no more data and turns load
        // more off, while false turns it back on.
        srlRefresh.setNoMoreData(hasMore);
        srlRefresh.setEnableLoadMore(!hasMore);
    }
    // --------------------------[interface end]------------------------------------

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private View createEmptyView(String title, String content) {
        // 创建空数据界面
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_message, null);
        TextView tvEmptyTitle = emptyView.findViewById(R.id.tv_empty_title);
        TextView tvEmptyContent = emptyView.findViewById(R.id.tv_empty_content);

        tvEmptyTitle.setText(title);
        tvEmptyContent.setText(content);

        // 返回当前视图
        return emptyView;
    }

}
