/*
 * Removes a group admin and loads a group's admin list through the IM service, then reports both
 * results to the view. Each request carries the signed-in user's id from UserManager, goes through
 * the shared Rx transformer, and is registered with addDisposable. Both success and failure end
 * with view.hideLoading().
 */
package net.pellara.pm.presenter;

import java.util.Collections;

import net.pellara.pm.contract.GroupAdminContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupRemoveAdminRequest;
import net.pellara.proto.entity.ImGroupRemoveAdminResponse;
import net.pellara.proto.entity.ListImGroupAdminResponse;

public class GroupAdminPresenter extends BasePresenter<GroupAdminContract.View>
    implements GroupAdminContract.Presenter {

  @Override
  public void removeAdmin(String groupId, String userId, int position) {
    view.onKeywordChanged("");
    addDisposable(RetrofitClient.createService(ImService.class).removeGroupAdmin(
        new ImGroupRemoveAdminRequest().userId(UserManager.getInstance().getUserId())
            .toUserIds(Collections.singletonList(userId))
            .groupId(groupId)).compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImGroupRemoveAdminResponse>() {
          @Override
          protected void onHandleSuccess(ImGroupRemoveAdminResponse response) {
            view.hideLoading();
            // A null response or a false flag leaves the list unchanged; only the loading state is
            // cleared above.
            if (response != null && response.isFlag()) {
              view.onPageChanged(position);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.hideLoading();
          }
        }));
  }

  @Override
  public void loadAdmins(String groupId, boolean showLoading) {
    // onKeywordChanged("") is sent only for a visible load, so a silent reload skips it.
    if (showLoading) {
      view.onKeywordChanged("");
    }
    addDisposable(RetrofitClient.createService(ImService.class)
        .listGroupAdmins(UserManager.getInstance()
            .getUserId(), groupId, "")
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ListImGroupAdminResponse>() {
          @Override
          protected void onHandleSuccess(ListImGroupAdminResponse response) {
            view.hideLoading();
            if (response != null) {
              view.showMembers(GroupRecommendConverter.toMemberEntities(response.getAdmins()));
            } else {
              // A null body is turned into an error with code -1. This runs the overridden
              // onHandleError below, so hideLoading is called a second time.
              onHandleError("数据异常", -1);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.hideLoading();
          }
        }));
  }
}
