/*
 * Presenter for a paged list of blocked accounts. It fetches pages from AccountService for the
 * current user and can send an unblock request for one entry, reporting each result to the
 * contract view. The offset and page size live in the inherited PagedPresenter: reload sets the
 * offset to 0, and each successful load calls advanceOffset, so repeated loadBlacklist calls
 * request successive pages. Every subscription is handed to addDisposable.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.contract.AccountBlackContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.AccountUnBlackResponse;
import net.pellara.proto.entity.ListAccountBlackResponse;

/**
 * 黑名单界面
 */
public class BlacklistPresenter extends PagedPresenter<AccountBlackContract.View>
        implements AccountBlackContract.Presenter {

    public BlacklistPresenter() {
        super();
        // Ten entries per request; loadBlacklist sends this value as the page size.
        setPageSize(10);
    }

    public void reload() {
        // Setting the offset before loading makes the request start at the first page, not
        // wherever earlier loads left the offset.
        setOffset(0);
        loadBlacklist();
    }

    public void unblockAccount(String userId, String toUserId, final int index) {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .unblackAccount(userId, toUserId)
                .compose(RxTransformers.<AccountUnBlackResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AccountUnBlackResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountUnBlackResponse data) {
                        // The view receives the caller's list index, not the user id, so the
                        // caller must pass the position of the entry to update.
                        view.showCount(index);
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.showError(errorMsg);
                    }
                }));
    }

    public void loadBlacklist() {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getBlackList(UserManager.getInstance().getUserId(), getOffset(), getPageSize())
                .compose(RxTransformers.<ListAccountBlackResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListAccountBlackResponse>() {
                    @Override
                    protected void onHandleSuccess(ListAccountBlackResponse data) {
                        view.showLoading();
                        view.showBlackList(data);

                        // advance to the next page
                        advanceOffset();
                        // advanceOffset runs before hasReachedTotal is checked, so the check sees
                        // the paging state after this page. The view receives the negated result
                        // for the response total.
                        view.showProgress(!hasReachedTotal(data.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.showLoading();
                    }
                }));
    }
}
