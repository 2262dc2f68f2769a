/*
 * Shows the comments of one target, opened with a bottom transition, and lets the user post, reply
 * to, like, report and delete comments, then returns the updated count to the caller. Launch
 * arguments are packed by buildArguments and read back in getBundleExtras. initViewsAndEvents then
 * configures the presenter and asks it for comment info and the first page. The presenter answers
 * through the FeedCommentContract.View callbacks, which fill the adapter and keep commentCount and
 * its label current. Text is composed in a lazily created CommentDialog that is mirrored into
 * richEditText, and fields such as replyToId, selectedComment and inputText carry each user action
 * over to the presenter callback that completes it.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.pellara.pm.R;
import net.pellara.pm.callback.DialogItemClickListener;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PAtFriendsTitleEntity;
import net.pellara.pm.entity.PmFeedCommentEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.FeedCommentContract;
import net.pellara.pm.presenter.CommentPresenter;
import net.pellara.pm.network.b.ArticleParams;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.ui.activity.base.BaseAppCompatActivity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FeedCommentsListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.KeyboardObserver;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.TransparentTextView;
import net.pellara.pm.widget.dialog.CommentDialog;
import net.pellara.pm.widget.dialog.list.ListDialog;
import net.pellara.pm.widget.rich.MentionBuilder;
import net.pellara.pm.widget.rich.RichEditText;
import net.pellara.pm.widget.rich.UserModel;

/**
 * Acts as the view half of the comment screen: every server call goes through the injected
 * CommentPresenter, and results come back through the contract callbacks below.
 */
public class FeedCommentsActivity extends MvpBaseActivity<CommentPresenter> implements FeedCommentContract.View {
    public static final String KEY_COMMON_TYPE = "key_common_type";
    public static final String KEY_COMMON_ID = "key_common_id";
    public static final String KEY_COMMON_POSITION = "key_common_position";
    public static final String KEY_COMMON_STRING = "key_common_string";
    public static final String KEY_COMMON_BOOLEAN_TWO = "key_common_boolean_two";
    /**
     * Request code for the pick-a-friend screen; onActivityResult matches on it to insert a
     * mention.
     */
    static final int AT_USER_LIST_REQUEST_CODE = 50006;
    /**
     * Private key, so only buildArguments and getBundleExtras agree on it.
     */
    private static final String AUTHOR_ID = "authorId";

    /**
     * Passed to presenter.setUseFeedApi during setup; it is not read anywhere else here.
     */
    private boolean typeFlag = false;
    private String targetId = "";
    private int commentType;
    /**
     * Defaults to -1 when the launcher omits it, and -1 stops setResultData from returning any
     * result.
     */
    private int commentPosition;
    private String authorId;
    /**
     * Used both as the presenter's parent id and as the argument to loadCommentInfo.
     */
    private String extraString;
    private boolean showAtButton = true;

    @BindView(R.id.refresh_comments)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_comments)
    public RecyclerView rvComments;
    @BindView(R.id.et_comment_input)
    public RichEditText richEditText;
    @BindView(R.id.iv_at_friend)
    public ImageView ivAtFriend;
    @BindView(R.id.ll_comments)
    public LinearLayout llComments;
    @BindView(R.id.ll_root_view)
    public LinearLayout llRootView;
    @BindView(R.id.ttv_comments_number)
    public TransparentTextView tvCommentCount;

    private FeedCommentsListAdapter commentAdapter;

    /**
     * Holds the trimmed text captured by sendComment until showCommentAdded builds the local copy
     * from it.
     */
    private String inputText = "";
    private String userId;
    private String userNickname;
    private String userAvatarUrl;
    /**
     * "0" means a top-level comment; replyToComment sets the real id, and showCommentAdded resets
     * it to "0" after a successful post.
     */
    private String replyToId = "0";
    private String replyToUserId = "0";
    /**
     * Set by onItemChildClick and read later by the menu handlers, the reply flow, buildComment
     * and showEmpty, so those depend on the last tapped row.
     */
    private PmFeedCommentEntity selectedComment;
    /**
     * Starts from the server total in showComments, then is raised by each post and lowered by
     * each delete.
     */
    private int commentCount = 0;
    /**
     * Shared by reference with the CommentDialog through setMentionUsers, so clearing it here also
     * empties the dialog's list.
     */
    private List<UserModel> mentionUsers = new ArrayList<>();
    /**
     * Becomes true only after the first page arrives; until then no result is returned to the
     * caller.
     */
    private boolean listLoaded = false;
    /**
     * A single comment fetched by the presenter and pinned at the top; its presence shifts where
     * new comments are inserted.
     */
    private PmFeedCommentEntity pendingComment;
    private KeyboardObserver keyboardHelper;
    /**
     * Closes the comment dialog whenever the soft keyboard hides, so dismissing the keyboard also
     * dismisses the input.
     */
    private KeyboardObserver.SoftKeyboardListener keyboardListener = new KeyboardObserver.SoftKeyboardListener() {
        @Override
        public void onKeyboardShown(int soft_height) {
        }

        @Override
        public void onKeyboardHidden() {
            if (commentDialog != null) {
                commentDialog.dismiss();
            }
        }
    };
    private CommentDialog commentDialog;

    /**
     * Builds the launch Bundle; the comment type goes under the literal key "type", which
     * getBundleExtras reads with the same literal.
     */
    public static Bundle buildArguments(boolean typeFlag, String targetId, int commentType, int commentPosition, String authorId, String extraString, boolean showAtButton) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_COMMON_TYPE, typeFlag);
        args.putString(KEY_COMMON_ID, targetId);
        args.putInt("type", commentType);
        args.putInt(KEY_COMMON_POSITION, commentPosition);
        args.putString(AUTHOR_ID, authorId);
        args.putString(KEY_COMMON_STRING, extraString);
        args.putBoolean(KEY_COMMON_BOOLEAN_TWO, showAtButton);
        return args;
    }

    /**
     * Builds the local copy of a just-posted comment from the current user's cached profile. It is
     * inserted into the list without a reload.
     */
    private PmFeedCommentEntity buildComment(String inputText, String replyToId, PmFeedCommentEntity selectedComment, String id) {
        PmFeedCommentEntity comment = new PmFeedCommentEntity();
        comment.id = id;
        comment.userId = userId;
        comment.nickname = userNickname;
        comment.avatarUrl = userAvatarUrl;
        comment.content = inputText;
        // Stores epoch seconds as a string; for example, 1700000000123 ms becomes "1700000000".
        comment.createTime = System.currentTimeMillis() / 1000 + "";
        //评论艾特好友
        comment.realUserList = new ArrayList<>(richEditText.getRealUserList());
        //标记是否楼主
        comment.authorFlag = UserManager.isCurrentUser(authorId);

        // Only replies get a parent block, and it is filled from selectedComment, so
        // selectedComment must still be set when replyToId is not "0".
        if (!"0".equals(replyToId)) {
            PmFeedCommentEntity.ParentComment parentComment = new PmFeedCommentEntity.ParentComment();
            parentComment.realUserList = JsonUtils.parseAtUsers(selectedComment.contentMap);
            // Falls back to the fixed prefix plus the user id when the parent author has no
            // nickname.
            parentComment.nickname = !TextUtils.isEmpty(selectedComment.nickname) ? selectedComment.nickname : "用户" + selectedComment.userId;
            parentComment.content = selectedComment.content;
            comment.parent = parentComment;
        }
        return comment;
    }

    /**
     * 定位指定位置
     *
     * @param view     RecyclerView
     * @param position 要定位的位置
     */
    public static void scrollToPosition(RecyclerView view, int position) {
        LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();
        int firstItem = llm.findFirstVisibleItemPosition();
        int lastItem = llm.findLastVisibleItemPosition();
        // A target above the visible range and a target below it both use a plain
        // scrollToPosition. A visible target is scrolled so its top aligns with the list top.
        if (position <= firstItem) {
            view.scrollToPosition(position);
        } else if (position <= lastItem) {
            // Child views are indexed from the first visible item: with firstItem 3 and position
            // 5, child 2 is measured and the list scrolls by its top offset.
            View targetView = view.getChildAt(position - firstItem);
            int top = targetView.getTop();
            view.scrollBy(0, top);
        } else {
            view.scrollToPosition(position);
        }
    }

    private void onHideClick(View v) {
        supportFinishAfterTransition();
    }

    private void onMentionClick(View view, UserModel user) {
        //点击进入用户中心
        ActivityLauncher.openUserCenter(mContext, user.getUser_id());
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Listener for the one-item menu shown on the user's own comment; any tap deletes
     * selectedComment and waits for showEmpty.
     */
    private void deleteComment(AdapterView<?> parent, View view, int position, long id) {
        showLoadingDialog("", false, false);
        presenter.deleteComment(selectedComment.id);
    }

    /**
     * Routes taps on a row's child views by view id, after storing the tapped row in
     * selectedComment for the menu handlers that follow.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedComment = (PmFeedCommentEntity) adapter.getData().get(position);
        if (selectedComment == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_comments_user_image:
                ActivityLauncher.openUserCenter(mContext, selectedComment.userId);
                break;
            case R.id.thumbs_up: // 点赞
                final Button thumbsUpId = view.findViewById(R.id.thumbs_up_id);
                // 点赞展示数目
                final TransparentTextView tvCountThumsUpNumberId = view.findViewById(R.id.thumbs_up_number_id);
                // Updates the flag, count, label and icon locally before the request is sent, so
                // the row changes immediately; the server result is not awaited.
                if (selectedComment.likeFlag) {
                    selectedComment.likeFlag = false;
                    thumbsUpId.setFocusable(false);
                    selectedComment.likeCount -= 1;
                    tvCountThumsUpNumberId.setText(selectedComment.likeCount + "");
                    thumbsUpId.setBackgroundResource(R.drawable.icon_give_a_like);
                    // 取消点赞评论
                    presenter.unlikeComment(selectedComment.id, commentType);
                } else {
                    selectedComment.likeFlag = true;
                    thumbsUpId.setFocusable(true);
                    selectedComment.likeCount += 1;
                    tvCountThumsUpNumberId.setText(selectedComment.likeCount + "");
                    thumbsUpId.setBackgroundResource(R.drawable.icon_give_a_like_select);
                    // 点赞评论
                    presenter.likeComment(selectedComment.id, commentType);
                }
                break;
            case R.id.ll_send_comments_reply: //评论的时候区分 是自己的还是别人的评论
                ListDialog dialog;
                DialogItemClickListener listener;
                // The menu depends on two checks: whether the current user owns the target (the
                // author) and whether the tapped comment is theirs. Only the author's menu on
                // another user's comment adds a delete option.
                if (UserManager.isCurrentUser(authorId)) {//是楼主
                    if (selectedComment.userId.equals(userId)) {//是自己
                        dialog = new ListDialog(this, new String[]{"删除"}, null);
                        dialog.setShowCancel(false);
                        // The own-comment menus have one item and call handlers that both delete
                        // regardless of position.
                        listener = this::confirmDeleteComment;
                    } else {//不是自己
                        dialog = new ListDialog(this, new String[]{"举报", "回复", "删除"}, null);
                        dialog.setShowCancel(false);
                        listener = this::onMoreOptionSelected;
                    }
                } else {//不是楼主
                    if (selectedComment.userId.equals(userId)) { //是自己
                        dialog = new ListDialog(this, new String[]{"删除"}, null);
                        dialog.setShowCancel(false);
                        listener = this::deleteComment;
                    } else {
                        dialog = new ListDialog(this, new String[]{"举报", "回复"}, null);
                        dialog.setShowCancel(false);
                        listener = this::onReportOrReplySelected;
                    }
                }
                // The chosen listener receives the item position, and each handler maps that
                // position to an action in the same order as its labels.
                dialog.setOnItemClickListener(listener);
                dialog.show();
                break;

            default:
                break;
        }

    }

    /**
     * Wired as the load-more handler, since pull-to-refresh is disabled; each call asks the
     * presenter for the next page.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadComments();
    }

    private void onCloseClick(View v) {
        supportFinishAfterTransition();
    }

    /**
     * Position 0 opens the complaint screen for selectedComment and position 1 starts a reply,
     * matching the two labels.
     */
    private void onReportOrReplySelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            ActivityLauncher.openComplaintsDefault(mContext, selectedComment.id);
        } else if (position == 1) {
            replyToComment();
        }
    }

    private void onInputClick(View v) {
        showCommentDialog("");
    }

    /**
     * Same mapping as the two-item menu, plus position 2 for the delete option shown to the
     * author.
     */
    private void onMoreOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            ActivityLauncher.openComplaintsDefault(mContext, selectedComment.id);
        } else if (position == 1) {
            replyToComment();
        } else if (position == 2) {
            showLoadingDialog("", false, false);
            presenter.deleteComment(selectedComment.id);
        }
    }

    /**
     * Creates the dialog once and reuses it, so its listener and shared mention list are set up
     * only on first show.
     */
    private void showCommentDialog(String hint) {
        if (commentDialog == null) {
            commentDialog = new CommentDialog(this);
            commentDialog.setAtFriendEnabled(showAtButton);
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onAtFriendClick() {
                    ActivityLauncher.openAtFriend(mContext, AT_USER_LIST_REQUEST_CODE);
                }

                @Override
                public void onTextChanged2(Editable s) {
                    // Copies every dialog edit into richEditText, because sendComment reads its
                    // text from richEditText.
                    richEditText.setText(s);
                }

                @Override
                public void onSendClick(RichEditText editText) {
                    sendComment();
                }
            });
            commentDialog.setMentionUsers(mentionUsers);
        }
        // An empty hint leaves the dialog's current hint unchanged, so a reply hint stays until
        // showCommentAdded resets it.
        if (!TextUtils.isEmpty(hint)) {
            commentDialog.setHint(hint);
        }
        commentDialog.show();
    }

    private void onAtFriendClick(View v) {
        ActivityLauncher.openAtFriend(this, AT_USER_LIST_REQUEST_CODE);
    }

    private void confirmDeleteComment(AdapterView<?> parent, View view, int position, long id) {
        showLoadingDialog("", false, false);
        presenter.deleteComment(selectedComment.id);
    }

    private void bindListeners() {
        // 返回
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        // 线下点击评论消失
        findViewById(R.id.view_hide_comments).setOnClickListener(v ->
                onHideClick(v));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onItemChildClick(adapter, view, position));
        commentAdapter.setAtUserListener((view, user) ->
                onMentionClick(view, user));
    }

    /**
     * 回复选中的评论
     */
    private void replyToComment() {
        // Uses the same nickname fallback as buildComment for the hint.
        String userName = TextUtils.isEmpty(selectedComment.nickname) ? "用户" + selectedComment.userId : selectedComment.nickname;
        String hint = "对" + userName + "的回复:";
        richEditText.setHint(hint);
        // Storing the target ids here is what turns the next sendComment into a reply rather than
        // a top-level comment.
        replyToId = selectedComment.id;
        replyToUserId = selectedComment.userId;
        showCommentDialog(hint);
    }

    /**
     * When showComment has pinned a comment at index 0, new posts go to index 1 so the pinned one
     * stays on top; otherwise they go to index 0.
     */
    private int getInsertOffset() {
        if (pendingComment != null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 列表已加载时回传评论数与位置
     */
    private void setResultData() {
        // Sends back the target id, the current count and the caller's row position, so the caller
        // can update that row.
        if (listLoaded && commentPosition != -1) {
            Intent intent = new Intent().putExtra(KEY_COMMON_ID, targetId)
                    .putExtra("key_common_long", commentCount)
                    .putExtra("key_common_entity", commentPosition);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Rejects input that is empty after trimming with a toast; otherwise it shows a blocking
        // loader that a later callback is expected to hide.
        inputText = richEditText.getRealText().trim();
        if (TextUtils.isEmpty(inputText)) {
            ToastUtils.showToast("至少输入1个字", 1000);
            return;
        } else {
            showLoadingDialog("", false, false);
        }
        // Carries the reply ids (both "0" for a top-level comment) and the mention structure from
        // buildContentMap along with the plain text.
        ArticleParams params = new ArticleParams(targetId, replyToId, replyToUserId, inputText, userNickname, userAvatarUrl, buildContentMap(), commentType);
        presenter.submitComment(params);
    }

    private void setupMentionInput() {
        // The mention helper starts with an empty list; mentions are added later through
        // onActivityResult.
        ArrayList<UserModel> mentionList = new ArrayList<>();
        new MentionBuilder().setEditText(richEditText).setUserList(mentionList).build();

        richEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field becomes empty, both mention lists are cleared, so deleted text
                // cannot leave stale mentions behind.
                if (TextUtils.isEmpty(s)) {
                    richEditText.getRealUserList().clear();
                    mentionUsers.clear();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Only ends the load-more animation.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showComments(int totalCount, List<PmFeedCommentEntity> dataList) {
        // The first page marks the list as loaded, which enables the result returned on exit.
        listLoaded = true;
        commentCount = totalCount;
        tvCommentCount.setText(totalCount + "条评论");
        // Appends pages, so repeated load-more calls extend the list.
        commentAdapter.addData(dataList);
    }

    @Override
    public void showCommentAdded(String commentId) {
        // Success callback for submitComment: it raises the count and inserts the local copy built
        // from inputText and the reply state captured before the request.
        hideLoadingDialog();
        ++commentCount;
        tvCommentCount.setText(commentCount + "条评论");
        ToastUtils.showToast("评论成功", 1000);
        //保存本地
        if (!"0".equals(replyToId)) {
            // The reply branch passes selectedComment so the parent block can be built, and then
            // clears it.
            commentAdapter.addData(getInsertOffset(), buildComment(inputText, replyToId, selectedComment, commentId));
            selectedComment = null;
        } else {
            commentAdapter.addData(getInsertOffset(), buildComment(inputText, replyToId, null, commentId));
        }
        // Scrolls to the top so the new comment is visible; with a pinned comment it sits just
        // below.
        scrollToPosition(rvComments, 0);
        //reset reply to userId
        replyToId = "0";
        replyToUserId = "0";
        // Both the field and the dialog input are cleared and given the default hint, so the next
        // post starts as a plain comment.
        richEditText.setText("");
        richEditText.setHint("说你想说的......");
        if (commentDialog != null) {
            if (commentDialog.getInput() != null) {
                commentDialog.getInput().setText("");
                commentDialog.getInput().setHint("说你想说的......");
            }
        }
        // Clearing the shared list also clears the dialog's copy, since they are the same object.
        mentionUsers.clear();
        selectedComment = null;
    }

    @Override
    public void showComment(PmFeedCommentEntity comment) {
        // A null comment is reported with a toast and nothing is pinned.
        if (comment == null) {
            ToastUtils.showShortToast("该评论已被删除");
            return;
        }
        // Remembering the pinned comment moves later inserts to index 1 through getInsertOffset.
        pendingComment = comment;
        // Inserting at 0 is skipped on an empty list, where a plain add produces the same order.
        if (commentAdapter.getData().isEmpty()) {
            commentAdapter.addData(comment);
        } else {
            commentAdapter.addData(0, comment);
            rvComments.scrollToPosition(0);
        }
    }

    @Override
    public void showProgress(boolean active) {
        // Load-more is disabled while the presenter reports activity, which prevents overlapping
        // page requests.
        refreshLayout.setEnableLoadMore(!active);
    }

    @Override
    public void showFavoriteChanged() {

    }

    @Override
    public void showReplyResult(String message) {
        // Hides the loader and shows the presenter's message for two seconds.
        hideLoadingDialog();
        ToastUtils.showToast(message, 2000);
    }

    @Override
    public void showEmpty() {
        // Used as the delete-success callback: it lowers the count and removes the deleted row.
        hideLoadingDialog();
        --commentCount;
        // The label shows zero whenever the count drops below zero; the field itself is not
        // clamped.
        tvCommentCount.setText((commentCount < 0) ? "0条评论" : (commentCount + "条评论"));
        ToastUtils.showToast("删除成功", 1000);
        // Removes the row by object reference, so it depends on selectedComment still pointing at
        // the deleted item.
        commentAdapter.getData().remove(selectedComment);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the input into an ordered list of plain-text and mention entries, serialized as JSON
     * for the server; empty input yields "".
     */
    public String buildContentMap() {
        RichEditText editText = richEditText;
        // Prefers the dialog's input field, because that is where mentions are inserted while
        // composing.
        if (commentDialog != null) {
            if (commentDialog.getInput() != null) {
                LogUtils.logDebug("ttsy", "upload comment:");
                editText = commentDialog.getInput();
            }
        }
        String inputBoxText = editText.getRealText();
        if (TextUtils.isEmpty(inputBoxText)) {
            return "";
        }
        List<UserModel> nameList = editText.getNameList();
        List<PAtFriendsTitleEntity> info = new ArrayList<>();
        if (nameList != null && !nameList.isEmpty()) {
            for (int j = 0; j < nameList.size(); j++) {
                // The limit of 2 splits only at the first occurrence: with text "aXb" and name "X"
                // the parts are "a" and "b", which give entries normal "a", a mention of "X", and
                // normal "b".
                String[] content = inputBoxText.split(Pattern.quote(nameList.get(j).getUser_name()), 2);

                LogUtils.logDebug("ttsy", "userName:" + nameList.get(j).getUser_name().length());
                LogUtils.logDebug("ttsy", "realText:" + inputBoxText);

                PAtFriendsTitleEntity infoEntity = new PAtFriendsTitleEntity();
                // Text before a mention is added only when it is not blank, so leading spaces
                // produce no entry.
                if (!TextUtils.isEmpty(content[0].trim())) {
                    infoEntity.normal = content[0];
                    info.add(infoEntity);
                }
                PAtFriendsTitleEntity atEntity = new PAtFriendsTitleEntity();
                atEntity.att = nameList.get(j).getUser_name();
                atEntity.userID = nameList.get(j).getUser_id();
                info.add(atEntity);
                // The remainder after each mention becomes the text searched for the next name,
                // which keeps the entries in reading order.
                inputBoxText = content[content.length - 1];
                // A trailing segment is emitted only when it holds no "@", which leaves a
                // following mention's text to be handled by the next loop step.
                if (!TextUtils.isEmpty(content[content.length - 1].trim()) && !inputBoxText.contains("@")) {
                    PAtFriendsTitleEntity lastEntity = new PAtFriendsTitleEntity();
                    lastEntity.normal = content[content.length - 1];
                    info.add(lastEntity);
                }
            }
        } else {
            // Without mentions the whole field text, untrimmed, becomes a single plain entry.
            PAtFriendsTitleEntity entity = new PAtFriendsTitleEntity();
            entity.normal = editText.getText().toString();
            info.add(entity);
        }
        LogUtils.logDebug("ttsy", "content_map:" + JsonUtils.toJson2(info));
        return JsonUtils.toJson2(info);
    }

    @Override
    public void finish() {
        // Both finish and onBackPressed set the result, so either exit path returns the count.
        setResultData();
        super.finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys fall back to false, -1 and true, while the string extras may be null.
        typeFlag = extras.getBoolean(KEY_COMMON_TYPE, false);
        targetId = extras.getString(KEY_COMMON_ID);
        commentType = extras.getInt("type");
        commentPosition = extras.getInt(KEY_COMMON_POSITION, -1);
        authorId = extras.getString(AUTHOR_ID);
        extraString = extras.getString(KEY_COMMON_STRING);
        showAtButton = extras.getBoolean(KEY_COMMON_BOOLEAN_TWO, true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_comments;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // An empty user id becomes a zero value, and comparisons against comment authors use that
        // value.
        userId = StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId());
        // A missing nickname falls back to the same prefix-plus-id form used for other users.
        userNickname = TextUtils.isEmpty(UserManager.getInstance().getNickname()) ? "用户" + userId : UserManager.getInstance().getNickname();
        userAvatarUrl = UserManager.getInstance().getAvatarUrl();

        // Without the mention option, the icon is greyed and gets no click listener.
        if (!showAtButton) {
            ivAtFriend.setImageResource(R.drawable.icon_comment_at_grey);
        } else {
            ivAtFriend.setOnClickListener(v -> onAtFriendClick(v));
        }

        commentAdapter = new FeedCommentsListAdapter();
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);

        //评论回复
        richEditText.setFocusable(false);
        // The field cannot take focus, so a tap opens the comment dialog instead of the inline
        // keyboard.
        richEditText.setOnClickListener((v) -> onInputClick(v));
        //@好友
        setupMentionInput();

        bindListeners();

        // Only load-more is enabled, and it is routed to onRefresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onRefresh(refreshLayout));

        // Watches the root layout for keyboard changes and drives the listener that closes the
        // dialog.
        keyboardHelper = new KeyboardObserver(llRootView);
        keyboardHelper.addListener(keyboardListener);

        // The presenter is configured before any load call, because the loads depend on the flag,
        // author and parent id set here.
        presenter.setUseFeedApi(typeFlag).setAuthorId(authorId).setParentId(extraString);
        //刷新评论信息
        presenter.loadCommentInfo(extraString);
        //刷新评论
        presenter.refreshComments(targetId, commentType);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(Result paramEvent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case AT_USER_LIST_REQUEST_CODE:// @好友请求
                if (data != null) {
                    PmImUserInfoEntity user = (PmImUserInfoEntity) data.getSerializableExtra("key_common_entity");
                    if (user != null) {
                        UserModel mentionUser = new UserModel(user.nickname, user.id);
                        List realUserList = richEditText.getRealUserList();
                        LogUtils.logDebug("ttsy", "realUserList:" + realUserList);
                        //不能重复@同一个好友
                        if (realUserList != null && realUserList.contains(mentionUser) || mentionUsers != null && mentionUsers.contains(mentionUser)) {
                            showToast("你已经@过Ta了");
                        } else {
                            //设置最多的字数
                            String userAtName = "@" + user.nickname + "\b";
                            // Caps the editor at 50 characters: with 40 existing characters and a
                            // 9-letter nickname, 40 + 11 = 51 shows the limit toast.
                            if (richEditText.getText().length() + userAtName.length() > 50) {
                                showToast("已超出最大字数限制");
                            } else {
                                richEditText.insertUser(mentionUser);
                                mentionUsers.add(mentionUser);
                            }
                            // The dialog input receives the mention separately, since mirroring
                            // only runs from the dialog into richEditText.
                            if (commentDialog != null && commentDialog.getInput() != null) {
                                commentDialog.getInput().insertUser(mentionUser);
                            }
                            showCommentDialog("");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the default back handling finishes the activity.
        setResultData();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pinned comment and unhooks the keyboard listener so the observer no longer
        // calls into this activity.
        pendingComment = null;

        if (keyboardHelper != null) {
            keyboardHelper.removeListener(keyboardListener);
        }
    }

    @Override
    protected void createPresenter() {
        // The presenter is supplied by dependency injection rather than constructed here.
        getActivityComponent().inject(this);
    }
}
