/*
 * Fetches one group's info for the signed-in user and hands a converted detail model to its view.
 * loadGroupInfo builds an ImService call, applies the shared flowable transformer, and registers
 * the subscription through addDisposable.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.GroupDetailSimpleContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupInfoResponse;

public class GroupDetailSimplePresenter extends BasePresenter<GroupDetailSimpleContract.View>
        implements GroupDetailSimpleContract.Presenter {

    @Override
    public void loadGroupInfo(String group_id) {
        view.showLoading();
        // The third getGroupInfo argument is always an empty string here, so only group_id and the
        // current user id from UserManager vary between calls.
        addDisposable(RetrofitClient.createService(ImService.class)
                .getGroupInfo(UserManager.getInstance().getUserId(), group_id, "")
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImGroupInfoResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showError();
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImGroupInfoResponse response) {
                        view.showError();
                        // A null response or null group info skips the update; only non-null info
                        // is converted by GroupRecommendConverter and passed to the view.
                        if (response != null && response.getGroupInfo() != null) {
                            view.showGroupDetail(GroupRecommendConverter.toGroupDetail(response.getGroupInfo()));
                        }
                    }
                }));
    }

}
