/*
 * Sends a join-group request for a GroupAddEntity while showing a loading dialog, then maps the
 * server's status to one of five GroupJoinListener callbacks. Building the view starts the request
 * and locks the dialog against cancelling. Every outcome that reaches a listener goes through
 * dismissSafely, which unlocks and closes the dialog before the listener runs. Status 0 can start
 * a poll keyed by the entity's uuid, which leaves the dialog up until the poll answers.
 * DefaultGroupJoinListener supplies stock reactions: opening the group page, opening a
 * similar-group recommendation dialog, entering the team screen, or showing a toast.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.GroupAddEntity;

import java.util.UUID;

import io.reactivex.disposables.Disposable;
import net.pellara.pm.callback.InputListener;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.im.PollHelper;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.ImRequestFactory;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupAddMemberRequest;
import net.pellara.proto.entity.ImGroupAddMemberResponse;

public class GroupJoinDialog extends LoadingTipDialog {
    /**
     * Subscription of the in-flight join request; dismiss disposes it so results arriving after
     * the dialog closes are not delivered.
     */
    private Disposable disposable;
    private GroupAddEntity entity;
    /**
     * When false, a status 0 reply counts as success at once instead of starting a poll.
     */
    private boolean needPoll;

    private GroupJoinListener listener;

    public GroupJoinDialog(Context context, GroupAddEntity entity) {
        // Polling is on by default.
        this(context, entity, true);
    }

    public GroupJoinDialog(Context context, GroupAddEntity entity, boolean needPoll) {
        super(context);
        this.entity = entity;
        this.needPoll = needPoll;
    }

    /**
     * Writes the group id and tid to both the group_* and msg_group_* fields, and sets a fresh
     * random uuid that later serves as the poll key. The listener callbacks receive the
     * msg_group_* pair.
     */
    public static GroupAddEntity createEntity(String batchUserId, String id, String tid) {
        GroupAddEntity entity = new GroupAddEntity();
        entity.batch_user_id = batchUserId;
        entity.type = 1;
        entity.uuid = UUID.randomUUID().toString();
        entity.group_id = id;
        entity.group_tid = tid;
        entity.msg_group_id = id;
        entity.msg_group_tid = tid;
        return entity;
    }

    /**
     * Same as createEntity, but also records the caller user id.
     */
    public static GroupAddEntity createEntityWithCaller(String batchUserId, String callerUserId, String id, String tid) {
        GroupAddEntity entity = new GroupAddEntity();
        entity.batch_user_id = batchUserId;
        entity.caller_user_id = callerUserId;
        entity.type = 1;
        entity.uuid = UUID.randomUUID().toString();
        entity.group_id = id;
        entity.group_tid = tid;
        entity.msg_group_id = id;
        entity.msg_group_tid = tid;
        return entity;
    }

    private void sendJoinRequest() {
        // ImRequestFactory builds the request body from the whole entity, and
        // RxTransformers.flowableTransformer is applied before subscribing.
        ImGroupAddMemberRequest request = ImRequestFactory.createGroupMemberRequest(entity);
        disposable = RetrofitClient.createService(ImService.class).addGroupMember(request)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImGroupAddMemberResponse>() {
                    @Override
                    protected void onHandleSuccess(ImGroupAddMemberResponse response) {
                        // A null response is handled like a dissolved group, so onGroupDissolve
                        // runs with the fixed dissolved message.
                        if (response == null) {
                            notifyDissolve("该圈子已被解散或删除");
                        } else {
                            switch (response.getStatus()) {
                                case 0:
                                {
                                    // With polling, the dialog stays open and uncancelable until
                                    // PollHelper calls back. onDismiss leads to the team screen.
                                    // onConfirm leads to onVerifySuccess with the poll's message,
                                    // or a fixed fallback when that message is empty.
                                    if (needPoll) {
                                        PollHelper.pollGroupJoinResult(entity.uuid, 2, new InputListener() {
                                            @Override
                                            public void onDismiss() {
                                                notifyJumpTeam();
                                            }

                                            @Override
                                            public void onConfirm(String msg) {
                                                notifyVerifySuccess(TextUtils.isEmpty(msg) ? "请求失败" : msg);
                                            }
                                        });
                                    } else {
                                        notifyVerifySuccess("加入成功");
                                    }
                                }
                                break;
                                case 1: // 1：参数错误
                                {
                                    notifyVerifySuccess("参数错误");
                                }
                                break;
                                // Statuses 2 and 4 share the dissolved branch.
                                case 2:
                                case 4: // 4：圈子已解散/删除
                                {
                                    notifyDissolve("该圈子已被解散或删除");
                                }
                                break;
                                case 5: // 5：群聊已满
                                {
                                    // With DefaultGroupJoinListener, this failure opens the
                                    // group's info page and the message is not shown.
                                    notifyVerifyFailed("该圈子人数已满，无法加入！");
                                }
                                break;
                                case 6:
                                {
                                    notifyJumpTeam();
                                }
                                break;
                                case 7:
                                {
                                    notifyGroupApply();
                                }
                                break;
                                case 8: // 8：其他管理员已处理
                                {
                                    notifyVerifySuccess("其他管理员已处理");
                                }
                                break;
                                case 9: // 9:不允许任何人加入
                                {
                                    notifyVerifyFailed("抱歉，该圈子不允许任何人加入！");
                                }
                                break;
                                // Any status not listed, such as 3, closes the dialog without
                                // calling the listener.
                                default:
                                    dismissSafely();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(String errorMessage, int errorCode) {
                        super.onHandleError(errorMessage, errorCode);
                        dismissSafely();
                    }
                });
    }

    /**
     * Each notify method closes the dialog first, then hands the msg_group tid and id to the
     * listener if one is set.
     */
    private void notifyVerifySuccess(String msg) {
        dismissSafely();
        if (listener != null) {
            listener.onVerifySuccess(context, entity.msg_group_tid, entity.msg_group_id, msg);
        }
    }

    private void notifyJumpTeam() {
        dismissSafely();
        if (listener != null && entity != null) {
            listener.onJumpTeamAct(context, entity.msg_group_tid, entity.msg_group_id);
        }
    }

    private void notifyVerifyFailed(String msg) {
        dismissSafely();
        if (listener != null) {
            listener.onVerifyFailed(context, entity.msg_group_tid, entity.msg_group_id, msg);
        }
    }

    private void notifyGroupApply() {
        dismissSafely();
        if (listener != null && entity != null) {
            listener.onGroupApply(context, entity.msg_group_tid, entity.msg_group_id);
        }
    }

    private void notifyDissolve(String msg) {
        dismissSafely();
        if (listener != null) {
            listener.onGroupDissolve(context, entity.msg_group_tid, entity.msg_group_id, msg);
        }
    }

    private void cancelRequest() {
        RxUtils.dispose(disposable);
    }

    /**
     * Re-enables cancelling before dismissing, undoing the lock set in createView. An exception
     * thrown by dismiss is printed and swallowed, so the notify method that called this still
     * reaches its listener.
     */
    private void dismissSafely() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView() {
        // Reuses LoadingTipDialog's layout and spinner; tipsView exists only after this call, so
        // setTips must follow it.
        View view = super.createView();
        // Back presses and outside taps cannot close the dialog while the request is pending.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setShowLoading(false);
        // An empty tip hides the tip text view, leaving only the spinner.
        setTips("");
        // The request is sent as part of view creation, so each call to createView sends one
        // request.
        sendJoinRequest();
        return view;
    }

    public GroupJoinDialog setListener(GroupJoinListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        // Cancels any pending join request before the dialog closes.
        cancelRequest();
        super.dismiss();
    }

    public interface GroupJoinListener {
        void onGroupApply(Context context, String tid, String gid);

        void onGroupDissolve(Context context, String tid, String gid, String msg);

        void onJumpTeamAct(Context context, String tid, String gid);

        void onVerifyFailed(Context context, String tid, String gid, String msg);

        void onVerifySuccess(Context context, String tid, String gid, String msg);
    }

    /**
     * Stock reactions: apply and verify-failed open the simple group info page; dissolve opens a
     * SimilarGroupRecommendDialog; jump-team enters the team screen through ImLoginManager;
     * verify-success shows the message as a short toast.
     */
    public static class DefaultGroupJoinListener implements GroupJoinListener {

        @Override
        public void onGroupApply(Context context, String tid, String gid) {
            ActivityLauncher.openGroupInfoSimple(context, tid, gid);
        }

        @Override
        public void onGroupDissolve(Context context, String tid, String gid, String msg) {
            // The dissolved group's id becomes the recommendation source, msg becomes the
            // description and tid becomes the page token.
            SimilarGroupRecommendDialog dismissGroup = new SimilarGroupRecommendDialog(context, gid, msg);
            dismissGroup.setPageToken(tid);
            dismissGroup.show();
        }

        @Override
        public void onJumpTeamAct(Context context, String tid, String gid) {
            ImLoginManager.getInstance().goTeamAct(context, tid, gid);
        }

        @Override
        public void onVerifyFailed(Context context, String tid, String gid, String msg) {
            ActivityLauncher.openGroupInfoSimple(context, tid, gid);
        }

        @Override
        public void onVerifySuccess(Context context, String tid, String gid, String msg) {
            ToastUtils.showShortToast(msg);
        }
    }
}
