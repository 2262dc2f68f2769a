/*
 * Loads the current user's friends and fans, or searches them by keyword, in pages, and passes the
 * mapped users to the list view. setFilter stores the type, keyword, offset and page size, then
 * starts a load marked as refreshed. reload repeats the load with the stored filter and the
 * current offset, marked as not refreshed. Both request paths handle success the same way: a
 * progress update, an offset advance, an empty flag from the total, then the mapped list.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import net.pellara.pm.common.FriendTypeEnum;
import net.pellara.pm.contract.ImUserListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.ListImFriendAndFansResponse;
import net.pellara.proto.entity.SearchFriendFansResponse;

public class FriendFansPresenter extends PagedPresenter<ImUserListContract.View> implements ImUserListContract.Presenter {

    /**
     * Type saved by setFilter; when no keyword is set, only the FRIEND_ADN_FANS_SEARCH value leads
     * to a request.
     */
    private int friendType;

    private String keyword;

    private void loadFriendsOrSearch(int type, int offset, int pageSize, String keyword, boolean refreshed) {
        // A non-empty keyword always searches, whatever the type; an empty or null keyword falls
        // through to the type check.
        if (!TextUtils.isEmpty(keyword)) {
            searchFriends(offset, pageSize, keyword, refreshed);
            return;
        }
        // Any other type with no keyword makes no request and leaves the view untouched.
        if (type == FriendTypeEnum.FRIEND_ADN_FANS_SEARCH.getValue()) {
            loadFriendsAndFans(offset, pageSize, refreshed);
        }
    }

    private void searchFriends(int offset, int pageSize, String keyword, boolean refreshed) {
        addDisposable(RetrofitClient
                .createService(SearchApi.class)
                .searchFriendFans(UserManager.getInstance().getUserId(), keyword, offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<SearchFriendFansResponse>() {
                    @Override
                    protected void onHandleSuccess(SearchFriendFansResponse response) {
                        view.showProgress(refreshed);
                        if (response != null) {
                            // The offset moves on only when a response arrived; a null response
                            // updates the progress alone.
                            advanceOffset();
                            int total = response.getTotal();
                            view.showEmpty(hasReachedTotal(total));
                            view.showUserList(ImMessageMapper.toSearchUserEntities(response.getData()), refreshed);
                        }
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        // On error only the progress is updated and the offset stays put, so
                        // reload asks for the same page again.
                        view.showProgress(refreshed);
                    }
                }));
    }

    private void loadFriendsAndFans(int offset, int pageSize, boolean refreshed) {
        addDisposable(RetrofitClient
                .createService(ImService.class)
                .listFriendAndFans(UserManager.getInstance().getUserId(), offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListImFriendAndFansResponse>() {
                    @Override
                    protected void onHandleSuccess(ListImFriendAndFansResponse response) {
                        view.showProgress(refreshed);
                        if (response != null) {
                            advanceOffset();
                            int total = response.getTotal();
                            view.showEmpty(hasReachedTotal(total));
                            view.showUserList(ImMessageMapper.toImUserEntities(response.getUsers()), refreshed);
                        }
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        view.showProgress(refreshed);
                    }
                }));
    }

    public void reload() {
        loadFriendsOrSearch(friendType, getOffset(), getPageSize(), keyword, false);
    }

    public void setFilter(int type, int offset, int pageSize, String keyword) {
        this.friendType = type;
        this.keyword = keyword;
        setOffset(offset);
        setPageSize(pageSize);
        // Offset and keyword are passed straight through, while the page size is read back through
        // getPageSize after being stored.
        loadFriendsOrSearch(type, offset, getPageSize(), keyword, true);
    }

}
