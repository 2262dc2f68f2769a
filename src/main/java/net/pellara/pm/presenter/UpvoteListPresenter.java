/*
 * Loads pages of users from ImService's interactive-upvote list for the current user, filtered by
 * a keyword and a sort type. setFilter stores the paging values and filters, then loads with
 * refresh set to true. refresh reloads from the stored offset with refresh false. The keyword sent
 * is the typed keyword when it has text, and the default keyword otherwise.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.ImUserInfoContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ListUserImInteractiveUpvoteResponse;

public class UpvoteListPresenter extends PagedPresenter<ImUserInfoContract.View> implements ImUserInfoContract.Presenter {
    /**
     * Typed filter text; when it is empty or null, defaultKeyword is sent instead.
     */
    private String keyword;
    private String defaultKeyword;
    private int sortType;

    /**
     * Package-private, so only classes in this package can create this presenter.
     */
    UpvoteListPresenter() {
    }


    private void loadUpvoteList(boolean refresh, int offset, int pageSize, String keyword, int sortType) {
        // A loading dialog with an empty message opens before each request; the response and error
        // paths both call showLoading and showProgress(refresh).
        view.showLoadingDialog("");
        addDisposable(RetrofitClient.createService(ImService.class)
                .listInteractiveUpvoteUsers(UserManager.getInstance().getUserId(),
                        keyword, sortType, offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListUserImInteractiveUpvoteResponse>() {
                    @Override
                    protected void onHandleSuccess(ListUserImInteractiveUpvoteResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(ListUserImInteractiveUpvoteResponse dataOrNull) {
                        view.showProgress(refresh);
                        view.showLoading();
                        if (dataOrNull != null) {
                            // The offset advances only for a non-null response, and showLoadMore
                            // receives whether hasReachedTotal reports the total as reached.
                            advanceOffset();
                            view.showLoadMore(hasReachedTotal(dataOrNull.getTotal()));
                            view.showImUsers(refresh, ImMessageMapper.toInteractiveUserEntities(dataOrNull.getInfos()));
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showLoading();
                        // On error, showProgress runs after the inherited handling, while on
                        // success it runs before the data is shown.
                        super.onHandleError(msg, r);
                        view.showProgress(refresh);
                    }

                }));
    }

    private String getActiveKeyword() {
        // Example: keyword "" with defaultKeyword "top" sends "top", while keyword "cat" sends
        // "cat" whatever the default.
        if (!StringUtils.isEmptyOrNull(keyword)) {
            return keyword;
        }

        return defaultKeyword;
    }

    public void refresh() {
        loadUpvoteList(false, getOffset(), getPageSize(), getActiveKeyword(), sortType);
    }

    public void setFilter(int offset, int pageSize, String defaultKeyword, String keyword, int sortType) {
        setPageSize(pageSize);
        setOffset(offset);
        // The filters are stored before the load so that later refresh calls reuse them.
        this.defaultKeyword = defaultKeyword;
        this.keyword = keyword;
        this.sortType = sortType;

        loadUpvoteList(true, offset, pageSize, getActiveKeyword(), sortType);
    }
}
