/*
 * Searches groups and posts for the current user and converts each response with GroupConverter
 * for the view. searchByType runs one of the two searches, chosen by result type. searchAll builds
 * both requests and joins them through RxTransformers.concatFlowables into one observer that sorts
 * results by class. On any error the view gets the message through showSearchError.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.SearchContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmPostingsEntity;
import net.pellara.pm.entity.dto.PmFindGroupPostingsEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.GroupConverter;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.ListSearchGroupResponse;
import net.pellara.proto.entity.SearchPostResponse;

public class SearchPresenter extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter {

    /**
     * searchGroup takes sort before offset, count and word, so the argument order here differs
     * from requestPosts.
     */
    private io.reactivex.Observable<ListSearchGroupResponse> requestGroups(String sort, String word, int offset, int count) {
        return RetrofitClient
                .createService(SearchApi.class)
                .searchGroup(UserManager.getInstance().getUserId(), sort, offset, count, word);
    }

    private void searchGroups(int offset, int count, String word, String sort) {
        addDisposable(requestGroups(sort, word, offset, count)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListSearchGroupResponse>() {
                    @Override
                    protected void onHandleSuccess(ListSearchGroupResponse response) {
                        PmFindGroupPostingsEntity entity = GroupConverter.toFindGroupPostingsEntity(response);
                        view.showGroup(entity);
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        // A group search error reaches the view as its message, after the
                        // ApiObserver default handling.
                        view.showSearchError(error);
                    }
                }));
    }

    private void searchPosts(String type, int offset, int count, String word, String sort) {
        addDisposable(requestPosts(sort, word, offset, count)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<SearchPostResponse>() {
                    @Override
                    protected void onHandleSuccess(SearchPostResponse response) {
                        // Post results go through the same converter class as group results, each
                        // with its own method.
                        PmPostingsEntity entity = GroupConverter.toPostingsEntity(response);
                        view.showPost(entity);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showSearchError(message);
                    }
                }));
    }

    /**
     * searchPost takes count before the page value and word before sort; the offset from callers
     * arrives here as pageNo.
     */
    private io.reactivex.Observable<SearchPostResponse> requestPosts(String sort, String word, int pageNo, int count) {
        return RetrofitClient
                .createService(SearchApi.class)
                .searchPost(UserManager.getInstance().getUserId(), count, pageNo, word, sort);
    }

    public void searchAll(String type, int offset, int count, String word1, String word, String sort) {
        // Both requests share offset, count, word and sort, so groups and posts page together.
        io.reactivex.Observable<ListSearchGroupResponse> groupFlowable = requestGroups(sort, word, offset, count)
                .compose(RxTransformers.flowableTransformer());
        io.reactivex.Observable<SearchPostResponse> postFlowable = requestPosts(sort, word, offset, count)
                .compose(RxTransformers.flowableTransformer());
        // The combined stream delivers both response types to one observer, so the handler below
        // tells them apart with instanceof.
        addDisposable((io.reactivex.disposables.Disposable) RxTransformers.concatFlowables(new io.reactivex.Observable[]{groupFlowable, postFlowable})
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        // An error from either request reaches this handler and is shown through
                        // showSearchError.
                        view.showSearchError(message);
                    }

                    @Override
                    protected void onHandleSuccess(Object result) {
                        // Example: a ListSearchGroupResponse item goes to showGroup, a
                        // SearchPostResponse item goes to showPost, and any other object is
                        // ignored.
                        if (result instanceof ListSearchGroupResponse) {
                            ListSearchGroupResponse response = (ListSearchGroupResponse) result;
                            PmFindGroupPostingsEntity entity = GroupConverter.toFindGroupPostingsEntity(response);
                            view.showGroup(entity);
                        } else if (result instanceof SearchPostResponse) {
                            SearchPostResponse response = (SearchPostResponse) result;
                            PmPostingsEntity entity = GroupConverter.toPostingsEntity(response);
                            view.showPost(entity);
                        }
                    }
                }));
    }

    public void searchByType(String type, int offset, int count, String word1, String word, String sort, String resultType) {
        // resultType must not be null, since equals is called on it; a value other than the two
        // keys runs no search.
        if (resultType.equals("find_my_group")) {
            searchGroups(offset, count, word, sort);
        } else if (resultType.equals("find_my_postings")) {
            searchPosts(type, offset, count, word, sort);
        }
    }

}
