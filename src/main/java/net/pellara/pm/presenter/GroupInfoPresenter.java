/*
 * Sends group edits and group creation requests built by ImRequestFactory and reports the outcome
 * to the view. Each call shows a loading dialog, registers its request with addDisposable, and
 * hides the dialog on both success and error. In the error handlers, hideLoading runs before the
 * base handler.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.GroupInfoContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.dto.PmGroupInfoEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.ImRequestFactory;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupRequest;
import net.pellara.proto.entity.ImGroupResponse;
import net.pellara.proto.entity.UpdateImGroupInfoRequest;
import net.pellara.proto.entity.UpdateImGroupInfoResponse;

public class GroupInfoPresenter extends BasePresenter<GroupInfoContract.View>
    implements GroupInfoContract.Presenter {

  @Override
  public void updateGroupInfo(String parentId, PmGroupInfoEntity entity) {
    view.showLoadingDialog("");
    UpdateImGroupInfoRequest request = ImRequestFactory.createUpdateGroupRequest(parentId, entity);
    addDisposable(RetrofitClient.createService(ImService.class).updateGroupInfo(request)
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<UpdateImGroupInfoResponse>() {
          @Override
          protected void onHandleSuccess(UpdateImGroupInfoResponse response) {
            view.hideLoading();
            // The view becomes editable only when a response arrives with its flag set. A null
            // response or a false flag sets it non-editable.
            view.setEditable(response != null && response.isFlag());
          }

          @Override
          protected void onHandleError(String message, int code) {
            view.hideLoading();
            super.onHandleError(message, code);
          }
        }));
  }

  public void createGroup(PmGroupInfoEntity entity, String parentId) {
    view.showLoadingDialog("");
    ImGroupRequest request = ImRequestFactory.createGroupRequest(entity, parentId);
    addDisposable(RetrofitClient.createService(ImService.class).createGroup(request)
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImGroupResponse>() {
          @Override
          protected void onHandleSuccess(ImGroupResponse response) {
            view.hideLoading();
            // A new entity is built from the response instead of reusing the argument, so the view
            // gets the server's group id, tid, icon, name and intro. This local entity shadows the
            // method parameter. A null response shows nothing beyond closing the dialog.
            if (response != null) {
              PmGroupInfoEntity entity = new PmGroupInfoEntity();
              entity.group_id = response.getGroupId();
              entity.icon = response.getIcon();
              entity.tname = response.getTname();
              entity.intro = response.getIntro();
              entity.tid = response.getTid();
              view.showGroupInfo(entity);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            view.hideLoading();
            super.onHandleError(message, code);
          }
        }));
  }
}
