/*
 * Submits a request to join a group and tells the view when the server accepts it. The request
 * carries the group id, the applicant's comment and the signed-in user's id. The view first gets
 * onValueChanged(""), loading is hidden on either outcome, and onIndexChanged(1) follows only a
 * response whose flag is set.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.SettingContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImNoticeGroupApplyRequest;
import net.pellara.proto.entity.ImNoticeGroupApplyResponse;

public class GroupJoinApplyPresenter extends BasePresenter<SettingContract.View>
    implements SettingContract.Presenter {
  @Override
  public void applyToJoin(String groupId, String extra, int type, String comment) {
    view.onValueChanged("");
    addDisposable(RetrofitClient.createService(ImService.class)
        .submitGroupApplyNotice(new ImNoticeGroupApplyRequest().groupId(groupId)
            .comment(comment).userId(UserManager.getInstance()
                .getUserId()))
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImNoticeGroupApplyResponse>() {
          @Override
          protected void onHandleSuccess(ImNoticeGroupApplyResponse response) {
            view.hideLoading();
            if (response != null && response.isFlag()) {
              view.onIndexChanged(1);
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
