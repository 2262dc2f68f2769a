/*
 * Sends a user's advice, with content, contact and picture URLs, to the account service and tells
 * the view once the call succeeds. The subscription is passed to addDisposable like the other
 * presenters' requests.
 */
package net.pellara.pm.presenter;

import java.util.List;

import net.pellara.pm.contract.AccountAdviceContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.AccountAdviceRequest;
import net.pellara.proto.entity.AccountAdviceResponse;

public class AccountAdvicePresenter extends BasePresenter<AccountAdviceContract.View>
        implements AccountAdviceContract.Presenter {

    /**
     * owner becomes the request's userId and contact its mobile field; urls go in as pics
     * unchanged.
     */
    public void submitAdvice(String owner, String content, String contact, List<String> urls) {
        addDisposable(RetrofitClient
                .createService(AccountService.class)
                .requestAdvice(new AccountAdviceRequest()
                        .userId(owner)
                        .content(content)
                        .mobile(contact)
                        .pics(urls))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountAdviceResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountAdviceResponse response) {
                        view.onAdviceSubmitted();
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        // Errors get only the ApiObserver default handling and the view gets no
                        // callback, so onAdviceSubmitted signals success only.
                        super.onHandleError(error, code);
                    }
                }));
    }

}
