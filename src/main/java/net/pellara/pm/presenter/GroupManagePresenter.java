/*
 * Handles group management actions taken by the signed-in user: loading group info, transferring
 * ownership, removing members and promoting an admin. Every method follows one pattern: call the
 * view, build an ImService request carrying the current user id from UserManager, route it through
 * the shared flowable transformer, and register the subscription with addDisposable. In each
 * request both callbacks make the same view call first. Success-side updates run only when the
 * response is non-null, and for the three write actions only when its flag is also true.
 */
package net.pellara.pm.presenter;

import java.util.List;

import net.pellara.pm.contract.GroupDetailContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupAddAdminRequest;
import net.pellara.proto.entity.ImGroupAddAdminResponse;
import net.pellara.proto.entity.ImGroupInfoResponse;
import net.pellara.proto.entity.ImGroupKickMemberRequest;
import net.pellara.proto.entity.ImGroupKickMemberResponse;
import net.pellara.proto.entity.UpdateImGroupOwnerRequest;
import net.pellara.proto.entity.UpdateImGroupOwnerResponse;

public class GroupManagePresenter extends BasePresenter<GroupDetailContract.View>
        implements GroupDetailContract.Presenter {

    @Override
    public void loadGroupInfo(String group_id) {
        view.showError();
        addDisposable(RetrofitClient.createService(ImService.class)
                .getGroupInfo(UserManager.getInstance().getUserId(), group_id, "")
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImGroupInfoResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showEmpty();
                        // The view is updated first, then the original message and code are passed
                        // to ApiObserver's own error handling.
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImGroupInfoResponse response) {
                        view.showEmpty();
                        // Group info is converted only when both the response and its group info
                        // are non-null; otherwise the view gets no detail.
                        if (response != null && response.getGroupInfo() != null) {
                            view.showGroupDetail(GroupRecommendConverter.toGroupDetail(response.getGroupInfo()));
                        }
                    }
                }));
    }

    /**
     * Hands ownership of group_id to receiverId; in the request, userId is the acting user and
     * toUserId is the new owner. Only a true flag dismisses the dialog, so a null response or
     * false flag leaves it open.
     */
    @Override
    public void transferOwner(String group_id, String receiverId) {
        view.showError();
        addDisposable(RetrofitClient.createService(ImService.class)
                .updateGroupOwner(new UpdateImGroupOwnerRequest()
                        .groupId(group_id).toUserId(receiverId).userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateImGroupOwnerResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showEmpty();
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(UpdateImGroupOwnerResponse response) {
                        view.showEmpty();
                        if (response != null && response.isFlag()) {
                            view.dismissDialog();
                        }
                    }
                }));
    }

    /**
     * Removes every id in userList from group_id in a single request. The type value is forwarded
     * unchanged, and this code does not check an empty or null list.
     */
    @Override
    public void kickMembers(String group_id, List<String> userList, int type) {
        view.showError();
        addDisposable(RetrofitClient.createService(ImService.class)
                .kickGroupMember(new ImGroupKickMemberRequest().groupId(group_id)
                        .members(userList).type(type).userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImGroupKickMemberResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showEmpty();
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImGroupKickMemberResponse response) {
                        view.showEmpty();
                        // Only a non-null response with a true flag triggers showMembersRemoved;
                        // any other outcome ends with just the shared view call.
                        if (response != null && response.isFlag()) {
                            view.showMembersRemoved();
                        }
                    }
                }));
    }

    /**
     * Makes memberId an admin of group_id on behalf of the current user, who is sent as userId
     * while the new admin goes in toUserId.
     */
    @Override
    public void addAdmin(String group_id, String memberId) {
        view.showError();
        addDisposable(RetrofitClient.createService(ImService.class)
                .addGroupAdmin(new ImGroupAddAdminRequest().groupId(group_id).toUserId(memberId)
                        .userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImGroupAddAdminResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showEmpty();
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImGroupAddAdminResponse response) {
                        view.showEmpty();
                        // onFinish runs only on a true flag, so a declined request leaves the
                        // screen where it was after the shared view call.
                        if (response != null && response.isFlag()) {
                            view.onFinish();
                        }
                    }
                }));
    }

}
