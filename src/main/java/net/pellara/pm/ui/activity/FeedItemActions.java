/*
 * Static helpers that react to taps on rows of a feed list and then keep the rows' entities and
 * visible views in step. handleItemClick is the entry point. It checks the network and the item
 * type, then acts on the clicked view id: it toggles expanded text, opens a user page, shows a pop
 * menu, asks the presenter to like, opens comments for a result, opens the share dialog or shows a
 * group dialog. The update methods later change entity fields and look up the row's child views at
 * the data position plus the adapter's header count. Most actions show a review hint instead when
 * the feed has not passed audit.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.presenter.FeedActionPresenter;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.adapter.feed.FeedListAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.DownloadUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.utils.ShareUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.pm.widget.dialog.SimilarGroupRecommendDialog;
import net.pellara.pm.widget.popmenu.PopMenu;
import net.pellara.pm.widget.popmenu.PopMenuItem;
import net.pellara.pm.widget.rich.ExpandableRichTextView;
import net.pellara.pm.widget.rich.UserModel;
import net.pellara.pm.widget.dialog.ShareDialog;

public class FeedItemActions {

    /**
     * Request code passed to both comment-screen launches in handleItemClick, so their result can
     * be told apart from other results.
     */
    public static final int REQUEST_CODE_COMMENT = 33333;

    /**
     * 获取动态的 {@link MultiItemEntity}
     */
    public static MultiItemEntity getFeedEntity(int position, FeedListAdapter feedAdapter) {
        List<MultiItemEntity> data = feedAdapter.getData();
        if (position >= data.size()) {
            return null;
        }
        return feedAdapter.getItem(position);
    }

    /**
     * Only the TextView changes here and the entity's fields stay as they are, so a rebind of the
     * row shows whatever the entity holds; the null check skips the update when no view comes back
     * for the row.
     */
    public static void updateShareCount(int position, String shareCount, FeedListAdapter feedAdapter,
                                        RecyclerView recyclerView) {
        if (getFeedEntity(position, feedAdapter) instanceof PmFeedEntity) {
            TextView tvShareCount = (TextView) feedAdapter.getViewByPosition(recyclerView,
                    position + feedAdapter.getHeaderLayoutCount(), R.id.tv_share_count);
            if (tvShareCount != null) {
                tvShareCount.setText(shareCount);
            }
        }
    }

    /**
     * isLike is the state before the toggle: true means the user just unliked; for example,
     * likeCount 10 with isLike true gives likeFlag false and likeCount 9. Both values are written
     * to the entity before the views are touched, so a later rebind shows the same state.
     */
    public static void updateLikeState(int position, boolean isLike, String targetId,
                                       Context context, FeedListAdapter feedAdapter,
                                       RecyclerView recyclerView) {
        MultiItemEntity entity = getFeedEntity(position, feedAdapter);
        if (!(entity instanceof PmFeedEntity)) {
            return;
        }
        PmFeedEntity feed = (PmFeedEntity) entity;
        // 确保点赞的动态和列表中的动态是一致
        if (!TextUtils.equals(feed.id, targetId)) {
            return;
        }

        int count;
        if (isLike) {
            feed.likeFlag = false;
            count = feed.likeCount - 1;
        } else {
            feed.likeFlag = true;
            count = feed.likeCount + 1;
        }
        feed.likeCount = count;
        // Views are looked up by adapter position, which counts header views; with one header,
        // data position 3 becomes adapter position 4.
        ImageView ivLike = (ImageView) feedAdapter.getViewByPosition(recyclerView,
                feedAdapter.getHeaderLayoutCount() + position, R.id.iv_like);
        if (ivLike != null) {
            ivLike.setImageResource(feed.likeFlag
                    ? R.drawable.icon_feed_list_like_selected
                    : R.drawable.icon_feed_list_like);
        }
        TextView textView = (TextView) feedAdapter.getViewByPosition(
                recyclerView, position + feedAdapter.getHeaderLayoutCount(), R.id.tv_like_count);
        if (textView != null) {
            textView.setText(String.valueOf(feed.likeCount));
            // Count text color follows the new flag, matching the icon chosen just above.
            int resId = feed.likeFlag ? R.color.color_ff286a : R.color.black;
            textView.setTextColor(ContextCompat.getColor(context, resId));
        }
    }

    /**
     * 提示用户动态未经过审核，不能进行该操作
     */
    private static void showInReviewHint(Activity activity, PmFeedEntity feed) {
        showToast(activity, activity.getString(R.string.hint_feed_in_review));
    }

    /**
     * Builds a join dialog for the current user and the group's two ids. Only the dissolve
     * callback is overridden: it opens a recommendation dialog marked as dissolved, built with the
     * outer context and the callback's token, with ss set as its page token.
     */
    public static void showGroupDissolveDialog(Context context, PmFeedEntity.Group group) {
        GroupJoinDialog dialog = new GroupJoinDialog(context,
                GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(), group.id, group.tid));
        dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            @Override
            public void onGroupDissolve(Context ctx, String ss, String token, String gid) {
                SimilarGroupRecommendDialog recommend = new SimilarGroupRecommendDialog(context, token);
                recommend.setPageToken(ss).setDissolved(true).show();
            }
        });
        dialog.show();
    }

    /**
     * Button texts and listeners are matched by index: the first (cancel) does nothing and the
     * second (confirm) asks the presenter to delete the feed.
     */
    private static void showDeleteDialog(Context context, PmFeedEntity entity,
                                         FeedActionPresenter presenter) {
        CommonAlertDialog dialog = new CommonAlertDialog(context);
        dialog.setContent("确认删除？");
        dialog.setButtonTexts("取消", "确认");
        dialog.setButtonListeners(new ButtonClickListener[]{FeedItemActions::doNothing,
                () -> deleteFeed(presenter, entity)});
        dialog.show();
    }

    private static void doNothing() {
    }

    private static void deleteFeed(FeedActionPresenter actionPresenter, PmFeedEntity entity) {
        actionPresenter.deleteFeed(entity);
    }

    /**
     * Maps the share menu item id to a ShareType and lets ShareUtils share the feed; when
     * ShareUtils reports back with extraInfo, the presenter is told through shareToPlatform with
     * this row's position.
     */
    private static void shareFeed(Activity activity, PmFeedEntity entity, int id,
                                  int position, FeedActionPresenter presenter) {
        ShareUtils shareUtils = ShareUtils.create(activity,
                extraInfo -> shareToPlatform(presenter, position, entity, extraInfo));
        ShareUtils.ShareType shareType = ShareUtils.shareTypeFromId(id);
        shareUtils.shareFeed(shareType, entity);
    }

    /**
     * 分享回调，交给 presenter 处理
     */
    private static void shareToPlatform(FeedActionPresenter presenter, int position,
                                        PmFeedEntity entity, String extraInfo) {
        presenter.shareFeed(position, extraInfo, entity.type);
    }

    /**
     * A value of -1 for the count or the position means there is no result, such as the defaults
     * in restoreFromIntent, and nothing changes. The visible count is rewritten only when the item
     * at position still has targetId, which guards against the list shifting while the comment
     * screen was open.
     */
    public static void updateCommentCount(String targetId, int newCount, int position,
                                          FeedListAdapter adapter, RecyclerView recyclerView) {
        if (newCount == -1 || position == -1) {
            return;
        }
        MultiItemEntity entity = getFeedEntity(position, adapter);
        if (!(entity instanceof PmFeedEntity)) {
            return;
        }
        PmFeedEntity feed = (PmFeedEntity) entity;
        feed.commentCount = newCount;
        // 确保更新的评论数量的动态和列表中的动态是一致
        if (!TextUtils.equals(feed.id, targetId)) {
            return;
        }
        TextView targetView = (TextView) adapter.getViewByPosition(recyclerView,
                position + adapter.getHeaderLayoutCount(), R.id.tv_comment_count);
        if (targetView != null) {
            targetView.setText(String.valueOf(newCount));
        }
    }

    /**
     * Menu for the user's own feed: a single entry built with 0, and clicks go to
     * onDeleteMenuItemClick, which acts on id 0 by asking for confirmation before deleting.
     */
    private static void showMoreMenu(Context context, View anchorView,
                                     PmFeedEntity entity, FeedActionPresenter actionPresenter) {
        PopMenu popMenu = new PopMenu(context);
        popMenu.setMenuBackgroundColor(Color.WHITE);
        popMenu.setMenuBackground(R.drawable.bg_drop_pop_menu_white_shap);
        popMenu.setTextColor(Color.BLACK);
        popMenu.setOnItemClickListener((parent, view, position, id, item) -> {
            onDeleteMenuItemClick(context, entity, actionPresenter, parent, view, position, id, item);
        });
        ArrayList<PopMenuItem> items = new ArrayList<>();
        PopMenuItem delete = new PopMenuItem(0, "删除");
        items.add(delete);
        popMenu.setItems(items);
        popMenu.showAsDropDown(anchorView);
    }

    /**
     * Menu for other users' feeds, with two entries built with 0 (hide or unblock) and 1 (report).
     * When groupFeedSyncFlag is set, clicks go to onBlockMenuItemClick and the first entry is
     * about the author; otherwise they go to onGroupMenuItemClick and the entry text is about the
     * group. Either way, the label reads unblock when isBlockUser is already set.
     */
    private static void showFeedMenu(Context context, View anchorView, PmFeedEntity entity,
                                     FeedActionPresenter actionPresenter) {
        PopMenu popMenu = new PopMenu(context);
        popMenu.setMenuBackgroundColor(Color.WHITE);
        popMenu.setMenuBackground(R.drawable.bg_drop_pop_menu_white_shap);
        popMenu.setTextColor(Color.BLACK);
        ArrayList<PopMenuItem> items = new ArrayList<>();
        PopMenuItem peopleItem;
        if (entity.groupFeedSyncFlag) {
            popMenu.setOnItemClickListener((parent, view, position, id, item) ->
                    onBlockMenuItemClick(actionPresenter, entity, context, parent, view, position, id, item));
            peopleItem = entity.isBlockUser
                    ? new PopMenuItem(0, "取消屏蔽")
                    : new PopMenuItem(0, "不看此人动态");
        } else {
            popMenu.setOnItemClickListener((parent, view, position, id, item) ->
                    onGroupMenuItemClick(context, entity, parent, view, position, id, item));
            peopleItem = entity.isBlockUser
                    ? new PopMenuItem(0, "取消屏蔽")
                    : new PopMenuItem(0, "不看此圈子动态");
        }
        PopMenuItem reportItem = new PopMenuItem(1, "举报");
        items.add(peopleItem);
        items.add(reportItem);
        popMenu.setItems(items);
        popMenu.showAsDropDown(anchorView);
    }

    private static void onBlockMenuItemClick(FeedActionPresenter actionPresenter,
                                             PmFeedEntity entity, Context context, AdapterView<?> parent,
                                             View view, int position, long id, PopMenuItem item) {
        // The current block state is passed as it is, and the presenter gets the author's id; id 1
        // opens the complaint screen for the author with the argument 2.
        if (id == 0) {
            actionPresenter.setBlocked(entity.isBlockUser, entity.userId);
        } else if (id == 1) {
            ActivityLauncher.openComplaints(context, entity.userId, 2);
        }
    }

    private static void onGroupMenuItemClick(Context context, PmFeedEntity entity,
                                             AdapterView<?> parent, View view, int position,
                                             long id, PopMenuItem item) {
        if (id == 0) {

        } else if (id == 1) {
            // id 1 opens the complaint screen for the feed's group, using the group id rather than
            // the author.
            ActivityLauncher.openComplaintsByType3(context, entity.group.id);
        }
    }

    private static void onDeleteMenuItemClick(Context context, PmFeedEntity entity,
                                              FeedActionPresenter actionPresenter,
                                              AdapterView<?> parent, View view, int position,
                                              long id, PopMenuItem item) {
        if (id == 0) {
            showDeleteDialog(context, entity, actionPresenter);
        }
    }

    private static void showToast(Context context, String msg) {
        ToastUtils.showToastWithContext(context, msg, 2000);
    }

    /**
     * Reads the comment result extras, with -1 as the default for the count and the position, so a
     * result missing either leaves the list unchanged; a null intent is ignored.
     */
    public static void restoreFromIntent(Intent intent, FeedListAdapter adapter, RecyclerView rv) {
        if (intent != null) {
            String targetId = intent.getStringExtra("key_common_id");
            int newCount = intent.getIntExtra("key_common_long", -1);
            int position = intent.getIntExtra("key_common_entity", -1);
            updateCommentCount(targetId, newCount, position, adapter, rv);
        }
    }

    public static void showShareDialog(ShareDialog dialog, Activity activity, int position,
                                       PmFeedEntity entity, FeedActionPresenter presenter,
                                       DialogInterface.OnDismissListener listener) {
        // Returns early only when a dialog is passed in and is already showing; handleItemClick
        // passes null, so each call there builds a new dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The lower action menu differs by media type: video feeds get the video action menu and
        // all others get the picture one.
        int topActionMenuId = R.menu.menu_feed_share_pic_action;
        if (entity.isTypeVideo()) {
            topActionMenuId = R.menu.menu_feed_share_video_action;
        }
        // Unsupported feed types get a toast and no dialog; this check runs before anything is
        // built.
        if (!FeedMapper.isFeedType(entity.type)) {
            showToast(activity, "不支持的动态类型");
            return;
        }
        // 分享菜单和操作菜单
        ShareDialog shareDialog = new ShareDialog(activity);
        // Two menus in one dialog, five columns wide: share targets go to onShareItemSelected and
        // feed actions go to onShareActionSelected, and both receive the dialog so they can close
        // it.
        shareDialog.setTitle(R.string.share_title)
                .setColumns(5)
                .setSpacing(0)
                .addMenu(R.menu.menu_share_feed,
                        item -> onShareItemSelected(entity, activity, presenter, position, shareDialog, item))
                .addMenu(topActionMenuId,
                        item -> onShareActionSelected(entity, shareDialog, activity, item));
        shareDialog.setOnDismissListener(listener);
        shareDialog.show();
    }

    private static void onShareItemSelected(PmFeedEntity entity, Activity activity,
                                            FeedActionPresenter presenter, int position,
                                            ShareDialog shareDialog, ShareItemEntity item) {
        // A feed that has not passed audit gets the hint and returns before the dismiss at the
        // end, so the dialog stays open.
        if (!entity.isAuditPass()) {
            showInReviewHint(activity, entity);
            return;
        }
        switch (item.getId()) {
            case R.id.wechat:
            case R.id.moments:
            case R.id.qq:
            case R.id.qzone:
                // All four platform targets take the same path; ShareUtils picks the platform from
                // the menu id.
                shareFeed(activity, entity, item.getId(), position, presenter);
                break;
            case R.id.friends:
                // Sharing to friends is reported to the presenter right away, with the feed id as
                // extraInfo, because no platform callback will follow.
                presenter.shareFeed(position, entity.id, entity.type);
                String url = entity.getCoverImageUrl();
                // Text feeds and group posts pass the whole entity. Other feeds pass the cover URL
                // and a title that falls back to "用户" plus the user id when there is no nickname;
                // for example, an empty nickname and userId 42 give "用户42".
                if (entity.isTypeText() || entity.isGroupPost()) {
                    ActivityLauncher.openRecentContactsByFeed(activity, entity);
                } else {
                    String title = TextUtils.isEmpty(entity.nickname) ? "用户" + entity.userId : entity.nickname;
                    ActivityLauncher.openRecentContactsWithMedia(activity, entity.id, url, title, "feed", "", "", "", 0D);
                }
                break;
            default:
                break;
        }
        shareDialog.dismiss();
    }

    private static void onShareActionSelected(PmFeedEntity entity, ShareDialog dialog,
                                              Activity activity, ShareItemEntity item) {
        // Report opens the feed detail screen and needs no audit check. Copying the link and
        // downloading need audit, and a download with no video URL shows a failure toast. The
        // dialog is closed at the end in every case.
        switch (item.getId()) {
            case R.id.report:
                ActivityLauncher.openFeedDetailByType(activity, entity);
                break;
            case R.id.copy_url:
                if (entity.isAuditPass()) {
                    ShareUtils.create(activity).shareFeed(ShareUtils.ShareType.COPY, entity);
                } else {
                    showInReviewHint(activity, entity);
                }
                break;
            case R.id.download_video:
                if (entity.isAuditPass()) {
                    dialog.dismiss();
                    boolean videoUrlValid = entity.hasVideoUrl();
                    if (videoUrlValid) {
                        // Downloads only the first URL in the list, keyed by the feed id;
                        // DownloadUtils asks for the needed permission first.
                        DownloadUtils.downloadWithPermission(activity, entity.id, entity.urls.get(0));
                    } else {
                        showToast(activity, "下载失败");
                    }
                } else {
                    showInReviewHint(activity, entity);
                }
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    public static void openFeed(MultiItemEntity entity, BaseActivity activity,
                                FeedListAdapter adapter, RecyclerView rv, int position) {
        // Same as openFeedMedia for feeds from the server, so the feed id is passed on to the
        // image viewer.
        openFeedMedia(entity, activity, adapter, rv, position, false);
    }

    /**
     * Videos open the player and images open the viewer at the image that is showing in the row;
     * other feed types do nothing. Any exception is caught and printed, so a failure leaves the
     * list as it was.
     */
    public static void openFeedMedia(MultiItemEntity entity, BaseActivity activity,
                                     FeedListAdapter adapter, RecyclerView rv, int position,
                                     boolean isLocalFeed) {
        try {
            if (!(entity instanceof PmFeedEntity)) {
                showToast(activity, "不支持的动态类型");
                return;
            }
            PmFeedEntity feed = (PmFeedEntity) entity;
            if (feed.isTypeVideo()) {
                // 播放视频
                ActivityLauncher.openFeedVideoPlay(activity, feed);
            } else if (feed.isTypeImage()) {
                // 拿到图片列表当前显示的索引
                int index = getFirstVisiblePosition(adapter, rv, position);
                // 查看图片
                ArrayList<String> urls = new ArrayList<>(feed.getUrls());
                // Clamps the visible index to the last URL; for example, with 3 URLs and index 5,
                // the viewer opens at 2.
                if (index >= urls.size()) {
                    index = urls.size() - 1;
                }
                // Local feeds pass an empty id to the viewer instead of the feed id.
                String feedId = isLocalFeed ? "" : feed.id;
                ActivityLauncher.openImageDisplayWithVideoIndex(activity, feed.getDisplayName(activity),
                        urls, 0, index, feedId, feed.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拿到图片列表当前显示的索引
     */
    public static int getFirstVisiblePosition(FeedListAdapter adapter, RecyclerView view, int position) {
        RecyclerView rv = (RecyclerView) adapter.getViewByPosition(view, position + adapter.getHeaderLayoutCount(),
                R.id.rv_images);
        if (rv != null) {
            RecyclerView.LayoutManager manager = rv.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            }
        }
        return 0;
    }

    /**
     * Clicks on users inside rich text open the login screen for guests and that user's page for
     * logged-in users.
     */
    public static void setUserClickListener(Context context, FeedListAdapter feedAdapter) {
        feedAdapter.setActionListener(model -> onUserClick(context, model));
    }

    private static void onUserClick(Context context, UserModel model) {
        if (!UserManager.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            ActivityLauncher.openUserCenter(context, model.getUser_id());
        }
    }

    private static void onShareDialogDismiss(DialogInterface dialog) {

    }

    private static void onDetailDialogDismiss(DialogInterface dialog) {

    }

    public static void handleItemClick(MultiItemEntity entity, View view, BaseActivity activity,
                                       MvpBaseFragment fragment, FeedListAdapter adapter,
                                       RecyclerView rv, int position, FeedActionPresenter presenter) {
        // Null entities are ignored. The network check comes before the type check, so with no
        // network even unsupported items only show the network toast.
        if (entity == null) {
            return;
        }
        boolean available = NetworkUtils.isNetworkAvailable(activity);
        if (!available) {
            ToastUtils.showToastWithContext(activity, "网络不给力", 2000);
            return;
        }
        if (!(entity instanceof PmFeedEntity)) {
            showToast(activity, "不支持的动态类型");
            return;
        }
        PmFeedEntity feed = (PmFeedEntity) entity;
        switch (view.getId()) {
            case R.id.iv_more_text:
                // Both the view and feed.isExpand are flipped, so the expanded state comes back
                // when the row is rebound after scrolling.
                ExpandableRichTextView ertv = (ExpandableRichTextView) adapter.getViewByPosition(rv, position
                        + adapter.getHeaderLayoutCount(), R.id.expandable_view);
                if (ertv != null) {
                    ertv.toggle();
                }
                feed.isExpand = !feed.isExpand;
                break;
            case R.id.rl_user:
                ActivityLauncher.openUserCenter(activity, feed.userId);
                break;
            case R.id.iv_more:
                // The user's own feeds get the delete menu and other users' feeds get the hide or
                // report menu.
                if (UserManager.isCurrentUser(feed.userId)) {
                    showMoreMenu(activity, view, feed, presenter);
                } else {
                    showFeedMenu(activity, view, feed, presenter);
                }
                break;
            case R.id.tv_like_count:
            case R.id.iv_like:

                // Taps closer together than the fast-click window are dropped, so a double tap
                // can't send two like requests.
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }

                if (feed.isAuditPass()) {
                    // 点赞或取消点赞
                    presenter.setFavorite(feed.likeFlag, position, feed.id, feed.userId, feed.getFeedType());
                    break;
                } else {
                    showInReviewHint(activity, feed);
                }
                break;
            case R.id.tv_comment_count:
            case R.id.iv_comment:

                if (feed.isAuditPass()) {
                    // Group posts allow comments only when the group is public; other feeds always
                    // allow them.
                    boolean allowComment = true;
                    if (feed.isGroupPost()) {
                        allowComment = feed.isGroupPublic();
                    }
                    // When a fragment is given, the comment screen is opened from it, so the
                    // result comes back to that fragment instead of the activity.
                    if (fragment != null) {
                        ActivityLauncher.openFeedCommentsFromFragment(fragment, REQUEST_CODE_COMMENT,
                                feed.id, feed.type, position, feed.userId, null, allowComment);
                    } else {
                        ActivityLauncher.openFeedCommentsForResult(activity, REQUEST_CODE_COMMENT,
                                feed.id, feed.type, position, feed.userId, null, allowComment);
                    }
                    break;
                } else {
                    showInReviewHint(activity, feed);
                }
                break;
            case R.id.tv_share_count:
            case R.id.iv_share:

                if (ClickUtils.isFastClick(1000)) {
                    return;
                }

                if (feed.isAuditPass()) {
                    // Public group posts get onDetailDialogDismiss and other feeds get
                    // onShareDialogDismiss. Private group posts return just below without showing
                    // any dialog.
                    DialogInterface.OnDismissListener listener = feed.isGroupPost()
                            ? (feed.isGroupPublic() ? FeedItemActions::onDetailDialogDismiss : null)
                            : FeedItemActions::onShareDialogDismiss;
                    if (feed.isGroupPost() && !feed.isGroupPublic()) {
                        return;
                    }
                    showShareDialog(null, activity, position, feed, presenter, listener);
                    break;
                } else {
                    showInReviewHint(activity, feed);
                }
                break;

            case R.id.tv_group_name:
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                // Shows the group join dialog, which can lead to the dissolve recommendation in
                // showGroupDissolveDialog.
                showGroupDissolveDialog(activity, feed.group);
                break;
        }
    }

    /**
     * Sets isBlockUser to the opposite of isBlocked on every feed by userId, so the next menu
     * opened shows the matching label; no views are redrawn, and the list's other feeds are left
     * as they were.
     */
    public static void updateBlockState(Context context, RecyclerView rv, FeedListAdapter adapter,
                                        boolean isBlocked, String userId) {
        List<MultiItemEntity> data = adapter.getData();
        for (MultiItemEntity entity : data) {
            if (entity instanceof PmFeedEntity) {
                PmFeedEntity feed = (PmFeedEntity) entity;
                if (TextUtils.equals(userId, feed.userId)) {
                    feed.isBlockUser = !isBlocked;
                }
            }
        }
    }
}
