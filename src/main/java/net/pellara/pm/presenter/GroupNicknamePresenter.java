/*
 * Saves the signed-in user's nickname within a group and reports it to the view. onNameChanged("")
 * is sent first, and onSaved runs after success or failure. onDescChanged receives the nickname
 * that was submitted, not a value from the response, and only when the response flag is set.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.GroupModifyContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.UpdateImGroupNicknameRequest;
import net.pellara.proto.entity.UpdateImGroupNicknameResponse;

public class GroupNicknamePresenter extends BasePresenter<GroupModifyContract.View>
    implements GroupModifyContract.Presenter {
  @Override
  public void updateNickname(String groupId, String nickname) {
    view.onNameChanged("");
    addDisposable(RetrofitClient.createService(ImService.class)
        .updateGroupNickname(new UpdateImGroupNicknameRequest()
            .groupId(groupId).userId(UserManager.getInstance().getUserId())
            .nickname(nickname))
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<UpdateImGroupNicknameResponse>() {
          @Override
          protected void onHandleSuccess(UpdateImGroupNicknameResponse response) {
            view.onSaved();
            if (response != null && response.isFlag()) {
              view.onDescChanged(nickname);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.onSaved();
          }
        }));
  }
}
