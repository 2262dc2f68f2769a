/*
 * Pages through the signed-in user's interaction notices and handles their notice tip setting and
 * bulk deletion. Paging state lives in PagedPresenter: refreshInteractives stores the offset and
 * page size before loading, and loadCurrentPage reads them back. A refresh must therefore come
 * first for later pages to start from the right place. Both methods go through loadInteractives,
 * which maps notices with ImMessageMapper and tells the view whether the load was a refresh.
 */
package net.pellara.pm.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import net.pellara.pm.contract.InteractionMessageContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImInteractiveDeleteAllResponse;
import net.pellara.proto.entity.ImTipRequest;
import net.pellara.proto.entity.ImTipResponse;
import net.pellara.proto.entity.ImUnTipResponse;
import net.pellara.proto.entity.ListImInteractiveResponse;

public class InteractiveListPresenter extends PagedPresenter<InteractionMessageContract.View> implements InteractionMessageContract.Presenter {

    private void loadInteractives(final boolean isRefresh, int offset, int pageSize) {
        addDisposable((RetrofitClient.createService(ImService.class)).listInteractive(UserManager.getInstance().getUserId(), offset, pageSize).compose(RxTransformers.<ListImInteractiveResponse>flowableTransformer()).subscribeWith(new ApiObserver<ListImInteractiveResponse>() {
            @Override
            protected void onHandleSuccess(ListImInteractiveResponse result) {
                // setRefreshing is called before the null check, and the error path passes the
                // same isRefresh value. The view's refresh state is updated even when the body is
                // empty.
                view.setRefreshing(isRefresh);
                if (result != null) {
                    // Only a non-null result calls advanceOffset. A failed or empty load leaves
                    // the stored offset as it was, so the next loadCurrentPage asks for the same
                    // page again.
                    advanceOffset();
                    view.setHasMore(hasReachedTotal(result.getTotal()));
                    view.showInteractionMessages(ImMessageMapper.toInteractionMsgEntities(result.getNotices()), isRefresh);
                }
            }

            @Override
            protected void onHandleError(String errMsg, int errCode) {
                super.onHandleError(errMsg, errCode);
                view.setRefreshing(isRefresh);
            }
        }));
    }

    @Override
    public void deleteAllInteractives() {
        addDisposable((RetrofitClient.createService(ImService.class)).clearInteractive(UserManager.getInstance().getUserId()).compose(RxTransformers.<ImInteractiveDeleteAllResponse>flowableTransformer()).subscribeWith(new ApiObserver<ImInteractiveDeleteAllResponse>() {
            @Override
            protected void onHandleSuccess(ImInteractiveDeleteAllResponse result) {
                // Only a flagged success clears the list in the view; a false flag or an error
                // leaves it showing.
                if (result != null && result.isFlag()) {
                    view.showInteractionsCleared();
                }
            }
        }));
    }

    @Override
    public void refreshInteractives(int offset, int pageSize) {
        // The arguments are stored before loading so that later loadCurrentPage calls continue
        // from them.
        setPageSize(pageSize);
        setOffset(offset);
        loadInteractives(true, offset, pageSize);
    }

    @Override
    public void setNoticeTip(String userId, boolean isTipped, int type) {
        Observable apiSingle;
        ApiObserver apiObsrv;
        // The notice tip state always uses notice type 1
        if (isTipped) {
            // True removes the tip with unTip and reports showProgress(true), and false sends an
            // ImTipRequest to tip and reports showProgress(false). Each report happens only when
            // the response flag is set.
            apiSingle = (RetrofitClient.createService(ImService.class)).unTip(UserManager.getInstance().getUserId(), 1).compose(RxTransformers.<ImUnTipResponse>flowableTransformer());
            apiObsrv = new ApiObserver<ImUnTipResponse>() {
                @Override
                protected void onHandleSuccess(ImUnTipResponse result) {
                    if (result != null && result.isFlag()) {
                        view.showProgress(true);
                    }
                }
            };
        } else {
            ImTipRequest request = new ImTipRequest().userId(UserManager.getInstance().getUserId()).type(1);
            apiSingle = (RetrofitClient.createService(ImService.class)).tip(request).compose(RxTransformers.<ImTipResponse>flowableTransformer());
            apiObsrv = new ApiObserver<ImTipResponse>() {
                @Override
                protected void onHandleSuccess(ImTipResponse result) {
                    if (result != null && result.isFlag()) {
                        view.showProgress(false);
                    }
                }
            };
        }
        // The raw types erase subscribeWith's return type to Observer, hence the cast for
        // addDisposable.
        addDisposable((Disposable) apiSingle.subscribeWith(apiObsrv));
    }

    @Override
    public void loadCurrentPage() {
        loadInteractives(false, getOffset(), getPageSize());
    }

}
