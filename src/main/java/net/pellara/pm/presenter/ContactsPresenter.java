/*
 * Presenter for a contacts and groups screen: it loads the user's followed accounts, fans, friends
 * and groups, their totals, and recommended users and groups, runs keyword searches, and sends
 * follow and unfollow requests. Most requests are built from a RetrofitClient service, composed
 * with RxTransformers.flowableTransformer, subscribed with an ApiObserver, and the subscription is
 * handed to addDisposable. Results pass through the mapper and converter classes before they reach
 * the view. Paging uses inherited state: getOffset and getPageSize feed requests, advanceOffset
 * runs after a page arrives, hasReachedTotal drives showLoadMore, and refresh resets the offset to
 * 0. Multi-request loads combine several streams into one, and showSearchResult, showTotals and
 * appendGroups tell the mixed items apart with instanceof.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.IntSelectionListener;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.ContactsMapper;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.utils.convert.GroupConverter;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.AppRecommendUserResponse;
import net.pellara.proto.entity.AppSearchFansResponse;
import net.pellara.proto.entity.AppSearchFollowResponse;
import net.pellara.proto.entity.AppSearchFriendResponse;
import net.pellara.proto.entity.AppSearchUserResponse;
import net.pellara.proto.entity.AppSimilarityCountryGroupRecommendResponse;
import net.pellara.proto.entity.AppSimilarityUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupRecommend;
import net.pellara.proto.entity.ImMyFansTotalResponse;
import net.pellara.proto.entity.ImMyFocusTotalResponse;
import net.pellara.proto.entity.ImMyGroupTotalResponse;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ImUserUnFollowResponse;
import net.pellara.proto.entity.ListImFansResponse;
import net.pellara.proto.entity.ListImFocusResponse;
import net.pellara.proto.entity.ListImFriendAzResponse;
import net.pellara.proto.entity.ListImGroupAzResponse;
import net.pellara.proto.entity.ListImGroupMyCreateResponse;
import net.pellara.proto.entity.ListSearchGroupResponse;
import net.pellara.proto.entity.SearchMyGroupResponse;
import net.pellara.proto.entity.UserRecommendInfo;

public class ContactsPresenter extends PagedPresenter<FeedGroupRecommendContract.View>
        implements FeedGroupRecommendContract.Presenter {
    /**
     * Loads one page of country-based group recommendations and shows them as recommendation
     * cards. Both callers are in loadUniversityGroups, and both pass offset 0, limit 10 and
     * interest "0".
     */
    private void loadCountryGroups(final int offset, final int limit, String interest) {
        final String userId = UserManager.getInstance().getUserId();
        // The API takes limit before offset, so these two arguments are in the opposite order to
        // this method's parameters; the last argument is an empty string.
        addDisposable(RetrofitClient.createService(RecommendApi.class)
                .getSimilarityCountryGroupRecommend(userId, limit, offset, interest, "")
                .compose(RxTransformers.<AppSimilarityCountryGroupRecommendResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AppSimilarityCountryGroupRecommendResponse>() {
                    @Override
                    protected void onHandleSuccess(AppSimilarityCountryGroupRecommendResponse response) {
                        // A null response or an empty list ends here with no view call, so no
                        // empty recommendation section is pushed.
                        if (response == null) {
                            return;
                        }
                        List<GroupRecommend> groups = response.getGroupRecommends();
                        if (groups == null || groups.isEmpty()) {
                            return;
                        }

                        List<FeedRecommendGroupEntity> data = new ArrayList<>();
                        for (GroupRecommend item : groups) {
                            data.add(GroupConverter.toFeedRecommendGroupEntity(item));
                        }
                        view.showRecommendGroups(data);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        // Failures only get the base ApiObserver handling; no message reaches the
                        // view, unlike the list loaders.
                        super.onHandleError(message, code);
                    }
                }));
    }

    /**
     * Follows the user with the given id and, on success, reports back through
     * listener.onItemDeselected(position); the listener decides what the row shows. The response
     * body is not read, and errors are not shown in the view.
     */
    @Override
    public void followUserCallback(final int position, String id, final IntSelectionListener listener) {
        // Builds the same request as followUser, using the fluent setters instead of the plain
        // ones.
        final ImUserFollowRequest request = new ImUserFollowRequest()
                .userId(UserManager.getInstance().getUserId())
                .toUserId(id);
        addDisposable(RetrofitClient.createService(ImService.class)
                .followUser(request)
                .compose(RxTransformers.<ImUserFollowResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse response) {
                        // position is the index captured when the call was made, not one looked up
                        // again when the response arrives.
                        listener.onItemDeselected(position);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                    }
                }));
    }

    /**
     * Fills the caller-owned groupList with the user's created groups and then the A-Z group list.
     * The two streams are given to concatFlowables in that order, and the view is updated only
     * when the A-Z item reaches appendGroups.
     */
    @Override
    public void loadGroupList(PGroupListEntity groupList) {
        // Both fetch helpers already apply flowableTransformer, so no compose step is added to the
        // combined stream.
        addDisposable((io.reactivex.disposables.Disposable) RxTransformers.concatFlowables(new io.reactivex.Observable[]{fetchMyCreatedGroups(), fetchGroupsAz()})
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        if (o == null) {
                            return;
                        }
                        // Each emitted item is a different response type, and appendGroups
                        // branches on that type.
                        appendGroups(o, groupList);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Loads one page of accounts the user follows, at the offset the caller gives (loadTabPage
     * passes getOffset()) and the inherited page size, and shows them under the given tab.
     */
    @Override
    public void loadFocusList(final int offset, final int tab) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listFocus(UserManager.getInstance().getUserId(), offset, getPageSize())
                .compose(RxTransformers.<ListImFocusResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListImFocusResponse>() {
                    @Override
                    protected void onHandleSuccess(ListImFocusResponse response) {
                        // hideLoading() is called before the null check, so the progress state is
                        // updated even when the response is null.
                        view.showProgress(hideLoading());
                        if (response == null) {
                            return;
                        }

                        // advanceOffset is reached only for a non-null response, and it runs
                        // before the page is shown.
                        advanceOffset();
                        view.showContacts(ContactsMapper.imFocusToContacts(response), tab);
                        // The server's total goes to hasReachedTotal, and its result decides
                        // whether load-more is offered.
                        view.showLoadMore(hasReachedTotal(response.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Same flow as loadFocusList, but for fans; the extra fourth argument to listFans is null.
     */
    @Override
    public void loadFansList(final int offset, final int tab) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listFans(UserManager.getInstance().getUserId(), offset, getPageSize(), null)
                .compose(RxTransformers.<ListImFansResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListImFansResponse>() {
                    @Override
                    protected void onHandleSuccess(ListImFansResponse response) {
                        view.showProgress(hideLoading());
                        if (response == null) {
                            return;
                        }

                        advanceOffset();
                        view.showContacts(ContactsMapper.imFansToContacts(response), tab);
                        view.showLoadMore(hasReachedTotal(response.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Follows toUserId, copies the server's focus flag into the caller's user entity, and then
     * calls view.showCount(position). Errors are shown as a message.
     */
    @Override
    public void followUser(final int position, String toUserId, final PmContactsUserInfoResultEntity user) {
        ImUserFollowRequest request = new ImUserFollowRequest();
        request.setUserId(UserManager.getInstance().getUserId());
        request.setToUserId(toUserId);
        addDisposable(RetrofitClient.createService(ImService.class)
                .followUser(request)
                .compose(RxTransformers.<ImUserFollowResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse response) {
                        // With a null response, is_focus keeps its old value, but showCount still
                        // runs for the position.
                        if (response != null) {
                            user.is_focus = response.isFocusFlag();
                        }
                        view.showCount(position);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Unfollows otherUserId and, on success, calls listener.onItemSelected(position), the inverse
     * of the callback that followUserCallback uses. Failures get only the base handling.
     */
    @Override
    public void unfollowUser(final int position, String otherUserId, final IntSelectionListener listener) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .unfollowUser(UserManager.getInstance().getUserId(), otherUserId)
                .compose(RxTransformers.<ImUserUnFollowResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserUnFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserUnFollowResponse response) {
                        listener.onItemSelected(position);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                    }
                }));
    }

    /**
     * Loads one search page for a single module: 2 friends, 3 follows, 4 fans, 5 the user's
     * groups, each with the inherited page size. For example, module 4 with keyword "an" requests
     * fans matching "an" at the given offset.
     */
    @Override
    public void loadSearchPage(String keyword, int offset, int module) {
        io.reactivex.Observable<?> task;
        switch (module) {
            case 2:
                task = fetchSearchFriends(keyword, offset, getPageSize());
                break;
            case 3:
                task = fetchSearchFollows(keyword, offset, getPageSize());
                break;
            case 4:
                task = fetchSearchFans(keyword, offset, getPageSize());
                break;
            case 5:
                task = fetchSearchMyGroups(keyword, offset, getPageSize());
                break;
            // Any other module returns before a request is made. loadByType sends every value
            // except 6 and 7 here, so a value such as 0 ends at this line.
            default:
                return;
        }

        // The search fetch helpers return streams without the transformer, so it is applied once
        // here.
        addDisposable(task
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        // Only success is overridden. A null item passes through
                        // showSearchResult's instanceof chain and returns without touching the
                        // view.
                        advanceOffset();
                        showSearchResult(o);
                    }
                }));
    }

    @Override
    public void onGroupClicked(PGroupEntity entity) {

    }

    /**
     * Runs one page of the general user search and shows the results under tab. loadByType passes
     * tab 6, and loadUserSearch passes its caller's tab.
     */
    private void searchUsers(final String keyword, final int offset, final int tab) {
        addDisposable(RetrofitClient.createService(SearchApi.class)
                .searchUser(UserManager.getInstance().getUserId(), keyword, offset, getPageSize())
                .compose(RxTransformers.<AppSearchUserResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AppSearchUserResponse>() {
                    @Override
                    protected void onHandleSuccess(AppSearchUserResponse response) {
                        view.showProgress(hideLoading());
                        if (response == null) {
                            return;
                        }

                        advanceOffset();
                        view.showContacts(ContactsMapper.userResponseToContacts(response), tab);
                        view.showLoadMore(hasReachedTotal(response.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadUserSearch(String keyword, int offset, int tab) {
        // Passes the caller's offset straight through, unlike loadByType, which uses getOffset().
        searchUsers(keyword, offset, tab);
    }

    /**
     * Fetches ten recommended users for the current user, always from offset 0, along with the
     * device token and the last known coordinates. It shows them in random order.
     */
    @Override
    public void loadRecommendUsers() {
        final String userId = StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId());
        // data[0] is read as latitude and data[1] as longitude; getRecommendUsers takes them in
        // the order longitude, then latitude.
        double[] data = LocationHelper.getLastLocation();
        double lat = data[0];
        double lng = data[1];
        addDisposable(RetrofitClient.createService(RecommendApi.class)
                .getRecommendUsers(userId, 0, 10,
                        UserManager.getInstance().getDeviceToken(), lng, lat)
                .compose(RxTransformers.<AppRecommendUserResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AppRecommendUserResponse>() {
                    @Override
                    protected void onHandleSuccess(AppRecommendUserResponse response) {
                        // A null response or a null user list stops here; an empty list still
                        // reaches the view as an empty list.
                        if (response == null || response.getUsers() == null) {
                            return;
                        }

                        List<UserRecommendInfo> users = response.getUsers();

                        List<PmFeedUserEntity> data = new ArrayList<>();
                        for (UserRecommendInfo item : users) {
                            data.add(FeedMapper.recommendToUserEntity(item));
                        }
                        // The shuffle drops the server's ordering, so the same ten users can
                        // appear in a different order on each load.
                        Collections.shuffle(data);
                        view.showFeedUsers(data);

                        // advanceOffset runs after display, although this request always sends
                        // offset 0 instead of reading getOffset().
                        advanceOffset();
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                    }
                }));
    }

    /**
     * Runs one page of the keyword group search and shows the converted list through
     * showGroupList.
     */
    private void loadSearchGroups(String keyword, int offset) {
        // fetchSearchGroups returns an untransformed stream, so flowableTransformer is composed
        // here.
        addDisposable(fetchSearchGroups(keyword, offset, getPageSize())
                .compose(RxTransformers.<ListSearchGroupResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListSearchGroupResponse>() {
                    @Override
                    protected void onHandleSuccess(ListSearchGroupResponse response) {
                        view.showProgress(hideLoading());
                        if (response == null) {
                            return;
                        }

                        advanceOffset();
                        view.showGroupList(GroupRecommendConverter.toSearchGroupList(response));
                        view.showLoadMore(hasReachedTotal(response.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Shows group recommendations for the user's university, and falls back to country
     * recommendations when there is no university id or when the university list comes back empty.
     * For example, an empty id goes straight to loadCountryGroups(0, 10, "0").
     */
    @Override
    public void loadUniversityGroups() {
        String uid = UserManager.getInstance().getUniversityId();
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(uid)) {
            loadCountryGroups(0, 10, "0");
        } else {
            // The request asks for 10 groups from offset 0, re-reads the university id from
            // UserManager, and passes "0" and "" as the last two arguments.
            addDisposable(RetrofitClient.createService(RecommendApi.class)
                    .getSimilarityUniversityGroupRecommend(UserManager.getInstance().getUserId(),
                            10, 0, UserManager.getInstance().getUniversityId(), "0", "")
                    .compose(RxTransformers.<AppSimilarityUniversityGroupRecommendResponse>flowableTransformer())
                    .subscribeWith(new ApiObserver<AppSimilarityUniversityGroupRecommendResponse>() {
                        @Override
                        protected void onHandleSuccess(AppSimilarityUniversityGroupRecommendResponse response) {
                            // A null response stops without the country fallback, while a null or
                            // empty group list does trigger it.
                            if (response == null) {
                                return;
                            }
                            List<GroupRecommend> groups = response.getGroupRecommends();
                            if (groups == null || groups.isEmpty()) {
                                loadCountryGroups(0, 10, "0");
                                return;
                            }

                            List<FeedRecommendGroupEntity> data = new ArrayList<>();
                            for (GroupRecommend item : groups) {
                                data.add(GroupConverter.toFeedRecommendGroupEntity(item));
                            }
                            view.showRecommendGroups(data);
                        }
                    }));
        }
    }

    /**
     * Runs a combined search that asks each module for 3 results at the given offset. Any mask
     * other than 7 queries friends, follows, fans and the user's groups; mask 7 leaves out the
     * groups search.
     */
    @Override
    public void loadSearchResults(String keyword, final int offset, final int moduleMask) {
        io.reactivex.Observable<?> task;
        ApiObserver<Object> observer;
        // Each source is composed with the transformer on its own, because the search fetch
        // helpers return raw streams; the combined stream is not composed again.
        if (moduleMask != 7) {
            task = RxTransformers.concatFlowables(new io.reactivex.Observable[]{
                    fetchSearchFriends(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer()),
                    fetchSearchFollows(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer()),
                    fetchSearchFans(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer()),
                    fetchSearchMyGroups(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer())});
            observer = new ApiObserver<Object>() {
                @Override
                protected void onHandleSuccess(Object o) {
                    // hideLoading() runs for every emitted item, not only the first one.
                    view.showProgress(hideLoading());
                    if (o == null) {
                        return;
                    }

                    // showSearchResult routes each item by its type to the matching tab, so
                    // results from different modules do not overwrite each other's tab.
                    showSearchResult(o);
                }

                @Override
                protected void onHandleError(String message, int code) {
                    super.onHandleError(message, code);
                    view.showError(message);
                }
            };
        } else {
            // With mask 7 only three sources are combined, so no group result is emitted.
            task = RxTransformers.concatFlowables(new io.reactivex.Observable[]{
                    fetchSearchFriends(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer()),
                    fetchSearchFollows(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer()),
                    fetchSearchFans(keyword, offset, 3)
                            .compose(RxTransformers.flowableTransformer())});
            observer = new ApiObserver<Object>() {
                @Override
                protected void onHandleSuccess(Object o) {
                    view.showProgress(hideLoading());
                    if (o == null) {
                        return;
                    }

                    showSearchResult(o);
                }

                @Override
                protected void onHandleError(String message, int code) {
                    super.onHandleError(message, code);
                    view.showError(message);
                }
            };
        }

        // Exactly one of the two stream and observer pairs has been built by this point, and it is
        // subscribed once.
        addDisposable(task.subscribeWith(observer));
    }

    /**
     * Requests the followed, group and fans totals and merges them into one stream; each item
     * reaches showTotals separately.
     */
    @Override
    public void loadTotals() {
        addDisposable((io.reactivex.disposables.Disposable) RxTransformers.mergeObservables(
                new io.reactivex.ObservableSource[]{fetchFocusTotal(), fetchGroupTotal(), fetchFansTotal()})
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        if (o == null) {
                            return;
                        }
                        showTotals(o);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    /**
     * Routes a search by mask. 6 runs the user search with tab 6, 7 runs the group search, and any
     * other value goes to loadSearchPage; all three use the current inherited offset.
     */
    @Override
    public void loadByType(String keyword, int moduleMask) {
        if (moduleMask == 6) {
            searchUsers(keyword, getOffset(), moduleMask);
        } else if (moduleMask == 7) {
            loadSearchGroups(keyword, getOffset());
        } else {
            loadSearchPage(keyword, getOffset(), moduleMask);
        }
    }

    /**
     * Runs the group search at the offset from getOffset(); the offset argument is not passed on.
     */
    @Override
    public void reloadSearchGroups(String keyword, int offset, int moduleMask) {
        loadSearchGroups(keyword, getOffset());
    }

    /**
     * Loads the list for a contacts tab: 2 loads the whole A-Z friend list, and 3 and 4 load paged
     * follow and fans lists at the current offset. Any other tab makes no request.
     */
    @Override
    public void loadTabPage(int tab) {
        switch (tab) {
            case 2:
                loadFriends(tab);
                break;
            case 3:
                loadFocusList(getOffset(), tab);
                break;
            case 4:
                loadFansList(getOffset(), tab);
                break;
        }
    }

    /**
     * Only resets the inherited offset to 0; no request is made, so the caller must start the next
     * load itself.
     */
    @Override
    public void refresh() {
        setOffset(0);
    }

    /**
     * Loads the complete A-Z friend list in one request. There is no paging, so advanceOffset and
     * showLoadMore are not called.
     */
    private void loadFriends(final int tab) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listFriendAz(UserManager.getInstance().getUserId())
                .compose(RxTransformers.<ListImFriendAzResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListImFriendAzResponse>() {
                    @Override
                    protected void onHandleSuccess(ListImFriendAzResponse response) {
                        view.showProgress(hideLoading());
                        if (response == null) {
                            return;
                        }

                        view.showContacts(ContactsMapper.imFriendAzToContacts(response), tab);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void onUserClicked(PmContactsUserInfoResultEntity userEntity) {
    }

    /**
     * Sends a search response to the view according to its runtime type. Friends, follows and fans
     * go to showContacts with tabs 2, 3 and 4, the same numbers as loadSearchPage's module codes,
     * and the user's groups go to showGroupList.
     */
    private void showSearchResult(Object o) {
        FeedGroupRecommendContract.View v = this.view;
        int count;

        if (o instanceof AppSearchFriendResponse) {
            AppSearchFriendResponse response = (AppSearchFriendResponse) o;
            v.showContacts(ContactsMapper.friendResponseToContacts(response), 2);

            count = response.getTotal();
        } else if (o instanceof AppSearchFollowResponse) {
            AppSearchFollowResponse response = (AppSearchFollowResponse) o;
            v.showContacts(ContactsMapper.followResponseToContacts(response), 3);

            count = response.getTotal();
        } else if (o instanceof AppSearchFansResponse) {
            AppSearchFansResponse response = (AppSearchFansResponse) o;
            v.showContacts(ContactsMapper.fansResponseToContacts(response), 4);

            count = response.getTotal();
        } else if (o instanceof SearchMyGroupResponse) {
            SearchMyGroupResponse response = (SearchMyGroupResponse) o;
            v.showGroupList(GroupRecommendConverter.toMyGroupSearchList(response));

            count = response.getTotal();
        } else {
            // Unknown types and null return before showLoadMore, so the load-more state does not
            // change.
            return;
        }

        // count is the total of whichever response matched. For example, a fans response with
        // total 40 passes 40 to hasReachedTotal.
        v.showLoadMore(hasReachedTotal(count));
    }

    /**
     * Sends one count to the view as a single-entry map keyed "focus", "group" or "fans". The
     * three totals come from separate responses, so the view receives up to three calls, for
     * example {"focus": 12} and then {"fans": 30}.
     */
    private void showTotals(Object o) {
        String tagName;
        Integer tagCount;

        if (o instanceof ImMyFocusTotalResponse) {
            ImMyFocusTotalResponse response = (ImMyFocusTotalResponse) o;
            tagName = "focus";
            tagCount = response.getTotal();
        } else if (o instanceof ImMyGroupTotalResponse) {
            ImMyGroupTotalResponse response = (ImMyGroupTotalResponse) o;
            tagName = "group";
            tagCount = response.getTotal();
        } else if (o instanceof ImMyFansTotalResponse) {
            ImMyFansTotalResponse response = (ImMyFansTotalResponse) o;
            tagName = "fans";
            tagCount = response.getTotal();
        } else {
            // Any other type, including null, returns without a view call.
            return;
        }

        Map<String, Integer> counts = new HashMap<>(1);
        counts.put(tagName, tagCount);
        view.showTagCounts(counts);
    }

    /**
     * Adds converted groups to the caller's groupList in place; nothing here clears it first, so
     * calling again with the same list adds the same groups again. Created groups are only
     * appended, and the A-Z response both appends and updates the view.
     */
    private void appendGroups(Object object, PGroupListEntity groupList) {
        FeedGroupRecommendContract.View v;

        if (object instanceof ListImGroupMyCreateResponse) {
            ListImGroupMyCreateResponse response = (ListImGroupMyCreateResponse) object;
            if (response != null && response.getGroups() != null) {
                // The created-groups list is added without a view update; it shows up when the A-Z
                // item later calls showGroupList.
                groupList.pGroupEntities.addAll(GroupRecommendConverter.toMyCreateGroupList(response).pGroupEntities);
            }
        } else if (object instanceof ListImGroupAzResponse) {
            ListImGroupAzResponse response = (ListImGroupAzResponse) object;
            // fewGroups starts true, so a response with no group list still sends
            // showLoadMore(true).
            boolean fewGroups = true;

            if (response == null || response.getGroups() == null) {
                v = view;
            } else {
                PGroupListEntity result = GroupRecommendConverter.toAzGroupList(response);
                groupList.pGroupEntities.addAll(result.pGroupEntities);

                // count only the groups that carry an id
                int validCount = 0;
                for (PGroupEntity item : result.pGroupEntities) {
                    if (!TextUtils.isEmpty(item.id)) {
                        validCount++;
                    }
                }
                v = view;
                // At least 6 groups with a non-empty id set fewGroups to false. For example, 5
                // valid groups send showLoadMore(true), and 6 send false.
                if (validCount >= 6) {
                    fewGroups = false;
                }
            }
            // The view receives the whole accumulated list, created groups included, not just the
            // A-Z part.
            v.showLoadMore(fewGroups);
            v.showGroupList(groupList);
        }
    }

    /**
     * The totals, created-groups and A-Z helpers apply flowableTransformer themselves, so their
     * callers combine them without composing again.
     */
    private io.reactivex.Observable<ImMyFocusTotalResponse> fetchFocusTotal() {
        return RetrofitClient.createService(ImService.class)
                .getMyFocusTotal(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer());
    }

    private io.reactivex.Observable<ImMyGroupTotalResponse> fetchGroupTotal() {
        return RetrofitClient.createService(ImService.class)
                .getMyGroupTotal(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer());
    }

    private io.reactivex.Observable<ImMyFansTotalResponse> fetchFansTotal() {
        return RetrofitClient.createService(ImService.class)
                .getMyFansTotal(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer());
    }

    private io.reactivex.Observable<ListImGroupMyCreateResponse> fetchMyCreatedGroups() {
        return RetrofitClient.createService(ImService.class)
                .listMyCreatedGroups(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer());
    }

    /**
     * The search helpers return the bare API stream, so every caller must compose
     * flowableTransformer before subscribing.
     */
    private io.reactivex.Observable<SearchMyGroupResponse> fetchSearchMyGroups(String keyword, int offset, int pageSize) {
        return RetrofitClient.createService(SearchApi.class)
                .searchMyGroup(UserManager.getInstance().getUserId(), keyword, offset, pageSize);
    }

    private io.reactivex.Observable<ListImGroupAzResponse> fetchGroupsAz() {
        return RetrofitClient.createService(ImService.class)
                .listGroupAz(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer());
    }

    /**
     * Group search passes "0" as an extra fifth argument besides the user id, keyword, offset and
     * page size.
     */
    private io.reactivex.Observable<ListSearchGroupResponse> fetchSearchGroups(String keyword, int offset,
                                                                      int pageSize) {
        return RetrofitClient.createService(SearchApi.class)
                .searchGroup(UserManager.getInstance().getUserId(), keyword, offset, pageSize, "0");
    }

    private io.reactivex.Observable<AppSearchFriendResponse> fetchSearchFriends(String keyword, int offset,
                                                                       int pageSize) {
        return RetrofitClient.createService(SearchApi.class)
                .searchFriend(UserManager.getInstance().getUserId(), keyword, offset, pageSize);
    }

    private io.reactivex.Observable<AppSearchFollowResponse> fetchSearchFollows(String keyword, int offset,
                                                                       int pageSize) {
        return RetrofitClient.createService(SearchApi.class)
                .searchFollow(UserManager.getInstance().getUserId(), keyword, offset, pageSize);
    }

    private io.reactivex.Observable<AppSearchFansResponse> fetchSearchFans(String keyword, int offset,
                                                                  int pageSize) {
        return RetrofitClient.createService(SearchApi.class)
                .searchFans(UserManager.getInstance().getUserId(), keyword, offset, pageSize);
    }
}
