/*
 * Shows one feed post by its id in a list, with its group info and an optional jump straight to
 * the comment page. The id and two extras arrive through start and getBundleExtras.
 * initViewsAndEvents builds the adapter and asks the injected GroupFeedPresenter to load the post.
 * That presenter's view callbacks (showFeed, showFeedGroup, showLikeResult, markInGroup) append
 * rows and fill publicFlag and inGroup, which then decide what the share button and the more menu
 * allow. A second presenter, FeedActionPresenter, is attached in onViewCreated and detached in
 * onDestroy, and carries deletes and the shared item actions.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.FeedDetailContract;
import net.pellara.pm.contract.FeedGroupContract;
import net.pellara.pm.presenter.FeedActionPresenter;
import net.pellara.pm.presenter.GroupFeedPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedGroupEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.feed.FeedGroupProvider;
import net.pellara.pm.ui.adapter.feed.FeedListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.pm.widget.dialog.list.ListDialog;

/**
 * 动态详情页
 */
public class FeedDetailActivity extends MvpBaseActivity<GroupFeedPresenter>
        implements FeedGroupContract.View, FeedDetailContract.View {

    private CommonTitleBar titleBar;

    private RecyclerView rvFeed;

    private String feedId;

    /**
     * A value that is not null, not empty and not "0" makes showFeed open the comment page, and
     * the value is passed on to that page.
     */
    private String extraString;
    private boolean extraBoolean = false;

    /**
     * Set only by markInGroup; for owner flags 1 and 2 it drops the pin and remove-from-group
     * entries and leaves delete only for one's own post.
     */
    private boolean inGroup = false;

    private FeedListAdapter adapter;

    /**
     * The single post shown here, null until showFeed runs; the click handlers read this field
     * rather than the adapter row at the clicked position.
     */
    private PmFeedEntity feed;
    /**
     * Null until showLikeResult arrives: null blocks sharing a group post with a toast, false
     * blocks it silently, and true lets it through.
     */
    private Boolean publicFlag;

    private FeedActionPresenter presenter2;

    /**
     * tag is unused; the loaded feed and the tapped position go to the shared media opener.
     */
    private void refreshItem(int position, int tag) {
        FeedItemActions.openFeedMedia(feed, this, adapter, rvFeed, position, true);
    }

    private void showConfirmDialog(Context context, String content, Runnable hook) {
        CommonAlertDialog dialog = new CommonAlertDialog(context);
        dialog.setContent(content);
        dialog.setButtonTexts("取消", "确认");
        // Listeners are matched to the button texts by index, so cancel runs doNothing and confirm
        // runs the hook.
        dialog.setButtonListeners(new ButtonClickListener[]{FeedDetailActivity::doNothing, hook::run});
        dialog.show();
    }

    /**
     * The extra keys must match the ones read back in getBundleExtras.
     */
    public static void start(Context context, String id, String extra, boolean extraBoolean) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("key_common_id", id);
        intent.putExtra("key_common_string", extra);
        intent.putExtra("key_common_boolean", extraBoolean);
        context.startActivity(intent);
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 closes the page; every other title-bar action is ignored.
        if (action == 2) {
            finish();
        }
    }

    private void showTeamDialog(View view, SimilarRecommendGroupEntity group) {
        new GroupJoinDialog(mContext, GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(), group.id,
                group.tid)).setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            @Override
            public void onJumpTeamAct(Context context, String teamId, String id) {
                super.onJumpTeamAct(context, teamId, id);
                // Marks the recommended group as joined locally and redraws the whole list, so its
                // row shows membership without a reload.
                group.belongFlag = true;
                FeedDetailActivity.this.adapter.notifyDataSetChanged();
            }
        }).show();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PmFeedEntity feed = this.feed;

        int id = view.getId();

        // The share icon and the share count act as one share target.
        boolean shareClicked = id == R.id.iv_share || id == R.id.tv_share_count;

        // Only group posts are gated by publicFlag; a public one falls through to the shared
        // handler below, like every non-group share.
        if (shareClicked && feed.isGroupPost()) {
            if (publicFlag == null) {
                showToast("分享失败");
                return;
            }
            if (!publicFlag) {
                return;
            }
        } else {
            // The more button of a group post gets the local menu; for other posts it goes to the
            // shared handler.
            if (id == R.id.iv_more && feed.isGroupPost()) {
                showMoreMenu(feed, position);
                return;
            }
        }

        FeedItemActions.handleItemClick(
                this.feed,
                view,
                this,
                null,
                this.adapter,
                rvFeed,
                position,
                presenter2);
    }

    private void showMoreMenu(PmFeedEntity feed, int position) {
        boolean selfFeed = UserManager.isCurrentUser(feed.userId);

        // actions and labels are parallel lists, and the dialog runs the Runnable at the index of
        // the chosen label, so every label add must be paired with an action add.
        List<Runnable> actions = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        Runnable action1 = () -> toggleTop(feed, position);

        Runnable action2 = () -> confirmRemoveFromGroup(feed);

        // 删除
        Runnable action3 = () -> confirmDeleteFeed(feed);

        // 举报
        Runnable action4 = () -> openUserProfile(feed);

        // Owner flags 1 and 2 get the management menu. Flags 0 and 4 get delete for the author and
        // report for anyone else. A group post whose group has deleteFlag set gets delete for its
        // author, and any other flag shows no menu. Example: flag 1, not in group, another user's
        // unpinned post gives "置顶", "删除" (remove from group) and "举报".
        if (!(feed.getOwnerFlag() == 2 || feed.getOwnerFlag() == 1)) {
            if (feed.getOwnerFlag() == 0) {
                if (!selfFeed) {
                    actions.add(action4);
                    labels.add("举报");
                } else {
                    actions.add(action3);
                    labels.add("删除");
                }
            } else {
                if (feed.isGroupPost() && feed.group.deleteFlag && selfFeed) {
                    actions.add(action3);
                    labels.add("删除");
                } else {
                    if (feed.getOwnerFlag() == 4) {
                        //	他人动态可举报;
                        //	自己的动态可删除
                        if (!selfFeed) {
                            actions.add(action4);
                            labels.add("举报");
                        } else {
                            actions.add(action3);
                            labels.add("删除");
                        }
                    } else {
                        return;
                    }
                }
            }
        } else {
            // The pin toggle is added first, and its label follows topFlag.
            if (!inGroup) {
                actions.add(action1);
                labels.add(feed.topFlag ? "取消置顶" : "置顶");
            }

            if (inGroup) {
                // 自己的显示删除
                if (selfFeed) {
                    actions.add(action3);
                    labels.add("删除");
                }
            } else {
                // Outside the group, delete means self-delete for the author and removal from the
                // group for others; both end in presenter2.deleteFeed.
                actions.add(selfFeed ? action3 : action2);
                labels.add("删除");
            }

            if (!selfFeed) {
                actions.add(action4);
                labels.add("举报");
            }
        }

        ListDialog.showList(
                mContext,
                labels.toArray(new String[labels.size()]), actions
        );
    }

    /**
     * position travels with the request so showFeedError can redraw that row.
     */
    private void toggleTop(PmFeedEntity feed, int position) {
        if (feed.topFlag) {
            presenter.untopGroupPost(position, feed.id, feed.group.id);
        } else {
            presenter.topGroupPost(position, feed.id, feed.group.id);
        }
    }

    private void openForwardPage() {
        // This runs from a presenter callback, which can arrive after the page has started
        // closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Example: extra "123" opens the comments for result; null, "" or "0" stays on this page.
        // A null publicFlag is passed as false.
        if (extraString != null && !"".equals(extraString) && !"0".equals(extraString)) {
            ActivityLauncher.openFeedCommentsForResult(
                    this,
                    FeedItemActions.REQUEST_CODE_COMMENT, feed.id, feed.type, 0, feed.userId, extraString, publicFlag != null && publicFlag);
        }
    }

    private void openUserProfile(PmFeedEntity feed) {
        ActivityLauncher.openComplaints(mContext, feed.userId, 2);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without an id, initViewsAndEvents shows an error toast and loads nothing.
        feedId = extras.getString("key_common_id", null);
        extraString = extras.getString("key_common_string");
        extraBoolean = extras.getBoolean("key_common_boolean", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setListener(this::onTitleBarAction);


        rvFeed = findViewById(R.id.rv_feed);

        rvFeed.setLayoutManager(new LinearLayoutManager(mContext));

        // finishInitialize runs before the adapter is attached to the list.
        adapter = FeedListAdapter.createGroupFeed();

        adapter.finishInitialize();


        rvFeed.setAdapter(adapter);
        FeedItemActions.setUserClickListener(mContext, adapter);


        adapter.setImageClickListener((position, tag) -> refreshItem(position, tag));

        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));

        // Tapping a recommended group and tapping its join button open the same join dialog.
        adapter.setGroupListener(new FeedGroupProvider.OnGroupActionListener() {
            @Override
            public void onGroupClick(View view, SimilarRecommendGroupEntity group) {
                showTeamDialog(view, group);
            }

            @Override
            public void onJoinClick(View view, SimilarRecommendGroupEntity group) {
                showTeamDialog(view, group);
            }
        });


        // A null, empty or zero id leaves the list empty and only shows the toast.
        if (feedId != null && StringUtils.isNotEmptyAndNotZero(feedId)) {
            presenter.loadGroupPost(feedId);

        } else {
            showToast("数据错误");
        }


    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the comment page are applied; anything else leaves the list
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == FeedItemActions.REQUEST_CODE_COMMENT) {
            FeedItemActions.restoreFromIntent(data, adapter, rvFeed);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter2 is created in onViewCreated; the null check covers destruction before that
        // ran.
        if (presenter2 != null) {
            presenter2.detach();
        }

        super.onDestroy();
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        presenter2 = new FeedActionPresenter();
        presenter2.attach(this);

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showPostMissing() {
        showToast("该动态无法找到或已被删除");
        // The post cannot be shown, so the page closes right after the toast.
        finish();
    }

    @Override
    public void showResultCode(int tag, String result) {
        FeedItemActions.updateShareCount(tag, result, adapter, rvFeed);
    }

    @Override
    public void showFeedGroup(FeedGroupEntity groupInfo1) {
        adapter.addData(groupInfo1);
    }

    @Override
    public void showFeed(PmFeedEntity personalFeed) {
        // feed must be set before openForwardPage, which reads its id, type and user id.
        feed = personalFeed;

        adapter.addData(feed);

        openForwardPage();
    }


    @Override
    public void showFeedError(boolean success, int position, String msg) {
        PmFeedEntity current = feed;
        // msg carries the post id of the pin result, and results for any other id are ignored.
        // success becomes the new topFlag: true toasts "置顶成功", false toasts "取消置顶成功".
        if (current.id.equals(msg)) {
            showToast(success ? "置顶成功" : "取消置顶成功");
            current.topFlag = success;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLikeResult(boolean serverFlag, Integer extra, Boolean success) {
        // Stores the flag that gates sharing and mirrors it onto the feed's group when both exist.
        this.publicFlag = serverFlag;

        if (feed != null && feed.group != null) {
            feed.group.publicFlag = serverFlag;
        }

        adapter.setShareEnabled(serverFlag);

        // The full refresh is posted to the list's message queue, so it runs after this callback
        // returns instead of inside it.
        rvFeed.post(this::refreshList);
    }

    @Override
    public void showMessage(boolean success, String msg) {
        FeedItemActions.updateBlockState(mContext, rvFeed, adapter, success, msg);
    }

    @Override
    public void markInGroup() {
        // Later more-menu builds read this, so it only affects menus opened after the call.
        inGroup = true;
    }

    @Override
    public void showFeedDetail(PmFeedEntity personalFeed) {
        // This callback only closes the page; the passed feed is not used.
        finish();
    }

    @Override
    public void showDetailError(boolean status, int position, String msg) {
        FeedItemActions.updateLikeState(position, status, msg, mContext, adapter, rvFeed);
    }

    /**
     * Cancel handler of the confirm dialog; it does no work.
     */
    private static void doNothing() {

    }

    private void confirmDeleteFeed(PmFeedEntity feed) {
        showConfirmDialog(mContext, "确认删除该动态？", () -> deleteFeed(feed));
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }


    private void deleteFeed(PmFeedEntity feed) {
        // Uses the same request as removeFromGroup; only the confirmation text shown before it
        // differs.
        presenter2.deleteFeed(feed);
    }

    private void confirmRemoveFromGroup(PmFeedEntity feed) {
        showConfirmDialog(mContext, "确认从圈子中删除该动态？", () -> removeFromGroup(feed));
    }

    private void removeFromGroup(PmFeedEntity feed) {
        // Uses the same presenter2.deleteFeed call as deleteFeed.
        presenter2.deleteFeed(feed);
    }
}
