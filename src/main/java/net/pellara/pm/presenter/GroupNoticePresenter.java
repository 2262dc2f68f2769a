/*
 * Drives the signed-in user's group notice list: paged loading, handling join applications, and
 * clearing all notices. Paging state lives in PagedPresenter. loadPage stores the requested offset
 * and page size, and loadNotices advances the offset after each non-null response and tells the
 * view whether more pages remain. reloadNotices fetches again with the stored values. An
 * application is handled either through a GroupJoinDialog whose listener reports the outcome, or
 * by posting an update request directly; both pass the row position back through setUnreadCount.
 */
package net.pellara.pm.presenter;

import android.content.Context;

import com.netease.nim.uikit.GroupAddEntity;

import java.util.UUID;

import net.pellara.pm.contract.GroupMessageContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImNoticeGroupApplyUpdateRequest;
import net.pellara.proto.entity.ImNoticeGroupApplyUpdateResponse;
import net.pellara.proto.entity.ImNoticeGroupDeleteAllResponse;
import net.pellara.proto.entity.ListImNoticeGroupResponse;

public class GroupNoticePresenter extends PagedPresenter<GroupMessageContract.View>
        implements GroupMessageContract.Presenter {

    /**
     * loading is true when called from loadPage and false from reloadNotices. It is forwarded to
     * showProgress and showGroupMessages so the view can treat the two cases differently, while
     * page and pageSize go straight into listGroupNotices.
     */
    private void loadNotices(boolean loading, int page, int pageSize) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listGroupNotices(UserManager.getInstance().getUserId(), page, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListImNoticeGroupResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        // The base error handling runs before the view call here, the reverse of
                        // the order used in this file's other error callbacks.
                        view.showProgress(loading);
                    }

                    @Override
                    protected void onHandleSuccess(ListImNoticeGroupResponse response) {
                        view.showProgress(loading);
                        if (response != null) {
                            // A null response leaves the offset unchanged, so the next reload
                            // requests the same position again.
                            advanceOffset();
                            // hasReachedTotal is evaluated after advanceOffset, so the offset it
                            // reads already includes this response.
                            view.showLoadMore(hasReachedTotal(response.getTotal()));
                            view.showGroupMessages(ImMessageMapper.toGroupMsgEntities(response.getNotices()), loading);
                        }
                    }
                }));
    }

    /**
     * Uses the stored offset rather than 0, so after a page has loaded this requests from the
     * advanced position, not the first page.
     */
    public void reloadNotices() {
        loadNotices(false, getOffset(), getPageSize());
    }

    @Override
    public void loadPage(int page, int pageSize) {
        // Both values are stored before the request, so later reloads and advanceOffset work from
        // this page's settings.
        setOffset(page);
        setPageSize(pageSize);
        loadNotices(true, page, pageSize);
    }


    /**
     * Builds a GroupAddEntity for the applicant batch_user_id and lets GroupJoinDialog process it.
     * The type 4 and group_tid "0" are fixed, and each call gets a fresh random UUID.
     */
    @Override
    public void handleGroupApply(String group_id, String batch_user_id, int position) {
        GroupAddEntity entity = new GroupAddEntity();
        entity.batch_user_id = batch_user_id;
        entity.type = 4;
        entity.caller_user_id = UserManager.getInstance().getUserId();
        entity.uuid = UUID.randomUUID().toString();
        entity.group_id = group_id;
        entity.group_tid = "0";

        // If getContext2 returns null, no dialog is built and the view only receives an error
        // message.
        if (getContext2() != null) {
            GroupJoinDialog groupJoinDialog = new GroupJoinDialog(getContext2(), entity, false);
            groupJoinDialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
                @Override
                public void onJumpTeamAct(Context context, String teamId, String msg) {
                    // Of the five listener outcomes, this and onVerifySuccess are the only two
                    // that call setUnreadCount, with 1 as the first argument and the row position.
                    // The other three only show a message.
                    view.setUnreadCount(1, position);
                    view.showError("处理成功");
                }

                @Override
                public void onGroupApply(Context context, String teamId, String msg) {
                    view.showError("权限不足");
                }

                @Override
                public void onVerifyFailed(Context context, String teamId, String verifyKey, String message) {
                    // The dialog's own failure message is shown unchanged rather than a fixed
                    // text.
                    view.showError(message);
                }

                @Override
                public void onVerifySuccess(Context context, String teamId, String verifyKey, String message) {
                    view.setUnreadCount(1, position);
                    view.showError("处理成功");
                }

                @Override
                public void onGroupDissolve(Context context, String teamId, String msg, String failedKey) {
                    view.showError("该圈子已被解散或删除");
                }
            });
            groupJoinDialog.show();
        } else {
            view.showError("请求异常");
        }
    }

    /**
     * Shows a loading dialog, then sends type as the decision for the notice group_note_id, acting
     * as the current user.
     */
    @Override
    public void updateNoticeApply(String group_note_id, String user_id, int type, int position) {
        view.showLoadingDialog("");
        ImNoticeGroupApplyUpdateRequest request = new ImNoticeGroupApplyUpdateRequest()
                .type(type).groupNoteId(group_note_id)
                .userId(UserManager.getInstance().getUserId());
        addDisposable(RetrofitClient.createService(ImService.class)
                .updateGroupApplyNotice(request)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImNoticeGroupApplyUpdateResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showLoading();
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImNoticeGroupApplyUpdateResponse response) {
                        view.showLoading();
                        if (response != null && response.isFlag()) {
                            // On a true flag, the same type that was sent goes to setUnreadCount
                            // with the row position. A null response or false flag leaves the row
                            // as it was.
                            view.setUnreadCount(type, position);
                        }
                    }
                }));
    }

    /**
     * Clears every group notice for the current user in one request. Only a true flag switches the
     * view to its empty state, and the paging offset is not reset here.
     */
    @Override
    public void deleteAllNotices() {
        view.showLoadingDialog("");
        addDisposable(RetrofitClient.createService(ImService.class)
                .clearGroupNotices(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImNoticeGroupDeleteAllResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showLoading();
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImNoticeGroupDeleteAllResponse response) {
                        view.showLoading();
                        if (response != null && response.isFlag()) {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
