/*
 * Fetches pages of system notices for the current user and passes them to the view, along with a
 * flag that differs between refresh and loadPage. Both entry points go through fetchNotices, which
 * takes the offset and page size as arguments instead of reading them back from the paging state.
 */
package net.pellara.pm.presenter;

import javax.inject.Inject;

import net.pellara.pm.contract.SystemMessageContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ListImNoticeSystemResponse;

public class SystemNoticePresenter
        extends PagedPresenter<SystemMessageContract.View>
        implements SystemMessageContract.Presenter {
    @Inject
    public SystemNoticePresenter() {
        super();
    }

    private void fetchNotices(boolean isRefresh, int offset, int pageSize) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listSystemNotices(UserManager.getInstance().getUserId(), offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListImNoticeSystemResponse>() {
                    @Override
                    protected void onHandleSuccess(ListImNoticeSystemResponse response) {
                        // Called before the null check, so the progress indicator is updated even
                        // when no data arrives.
                        view.showProgress(isRefresh);
                        if (response != null) {
                            advanceOffset();
                            // The end check is given a fixed 20 rather than a total read from the
                            // response.
                            view.showLoadMore(hasReachedTotal(20));
                            view.showSystemMessages(ImMessageMapper.toSystemMsgEntities(response.getNotices()), isRefresh);
                        }
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showProgress(isRefresh);
                    }
                }));
    }

    @Override
    public void refresh() {
        // Reuses whatever offset and page size are currently stored, and passes false as the flag.
        fetchNotices(false, getOffset(), getPageSize());
    }

    @Override
    public void loadPage(int pageIndex, int pageSize) {
        setPageSize(pageSize);
        // The page index is stored as the offset and passed unchanged to fetchNotices, so the
        // server receives it as the offset value.
        setOffset(pageIndex);
        fetchNotices(true, pageIndex, pageSize);
    }
}
