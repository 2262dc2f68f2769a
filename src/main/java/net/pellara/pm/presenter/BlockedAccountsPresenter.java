/*
 * Loads the signed-in user's blocked accounts page by page and removes single accounts from the
 * block list, reporting each outcome to the view. Paging state lives in PagedPresenter.
 * loadBlockedAccounts reads the offset for its request and advances it on each success. refresh
 * only resets the offset to 0 and sends no request, so a load must follow it to fetch the first
 * page again.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.ShieldListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.AccountUnBlockResponse;
import net.pellara.proto.entity.ListAccountBlockResponse;

public class BlockedAccountsPresenter extends PagedPresenter<ShieldListContract.View> implements ShieldListContract.Presenter {
    /**
     * 加载黑名单数据
     */
    public void loadBlockedAccounts() {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getBlockList(UserManager.getInstance().getUserId(), getOffset(), getPageSize(), 0)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListAccountBlockResponse>() {
                    @Override
                    protected void onHandleSuccess(ListAccountBlockResponse response) {
                        // The offset is advanced before the end test, so the comparison uses the
                        // next page's offset. For example, an advanced offset of 20 with a total
                        // of 15 fires showNoMore, while 20 against 20 does not, because the test
                        // is strictly greater.
                        advanceOffset();
                        if (getOffset() > response.getTotal().intValue()) {
                            view.showNoMore();
                        }
                        // The page is shown even after showNoMore, so the final page's rows still
                        // reach the view.
                        view.showShieldList(EntityMapper.toShieldListResult(response));
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        view.showError(code);
                    }
                }));
    }

    /**
     * 解除黑名单
     *
     * @param accountId 用户ID
     * @param position  列表项
     */
    public void unblockAccount(String accountId, int position) {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .unblockAccount(UserManager.getInstance().getUserId(), accountId, 0)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountUnBlockResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountUnBlockResponse response) {
                        // The list position is handed back unchanged; the response body is not
                        // read.
                        view.showCount(position);
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        // Default error handling runs first, then the error code is passed to the
                        // view.
                        view.showError(code);
                    }
                })
        );
    }

    public void refresh() {
        setOffset(0);
    }
}
