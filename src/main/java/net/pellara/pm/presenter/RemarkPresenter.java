/*
 * Sends the remark the current user sets for another user to AccountService and, when the server
 * confirms it, reports the new remark back to the view.
 */
package net.pellara.pm.presenter;

import javax.inject.Inject;

import net.pellara.pm.contract.ValidateContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.UpdateAccountRemarkRequest;
import net.pellara.proto.entity.UpdateAccountRemarkResponse;

public class RemarkPresenter
        extends BasePresenter<ValidateContract.View>
        implements ValidateContract.Presenter {
    @Inject
    public RemarkPresenter() {
        super();
    }

    @Override
    public void updateRemark(String toUserId, final String remark) {
        final UpdateAccountRemarkRequest request = new UpdateAccountRemarkRequest()
                .userId(UserManager.getInstance().getUserId())
                .toUserId(toUserId)
                .remark(remark);
        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateRemark(request)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountRemarkResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountRemarkResponse response) {
                        // The view is told only when the response is present and its flag is true,
                        // and it receives the remark that was sent, not a value read from the
                        // response; failures go to ApiObserver's own handling because
                        // onHandleError is not overridden here.
                        if (response != null && response.isFlag()) {
                            view.onRemarkUpdated(remark);
                        }
                    }
                }));
    }
}
