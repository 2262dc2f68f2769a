/*
 * Pages through the groups the current user owns, optionally filtered by a keyword, and separately
 * fetches how many groups the user has. search stores the keyword and restarts from offset 0.
 * loadGroups sends that keyword with the current offset and the page size of 10 set in the
 * constructor, so later calls to loadGroups continue the same filtered listing. loadTotal runs on
 * its own and only feeds the view's count.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.pellara.pm.contract.UserGroupListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.UserGroupEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImMyGroupTotalResponse;
import net.pellara.proto.entity.OwnGroupList;
import net.pellara.proto.entity.OwnGroupListResponse;

public class MyGroupPresenter
        extends PagedPresenter<UserGroupListContract.View>
        implements UserGroupListContract.Presenter {
    private int groupTotal;
    /**
     * Null until search is first called; loadGroups sends it as it stands.
     */
    private String keyword;

    @Inject
    public MyGroupPresenter() {
        super();
        setPageSize(10);
    }

    public void loadGroups() {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listOwnGroups(UserManager.getInstance().getUserId(), keyword, getPageSize(), getOffset())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<OwnGroupListResponse>() {
                    @Override
                    protected void onHandleSuccess(OwnGroupListResponse response) {
                        view.isParentInvisible();
                        if (response == null) {
                            return;
                        }
                        List<OwnGroupList> data = response.getGroupLists();
                        // A missing group list counts as an empty page, so the view is still given
                        // a result and the offset still advances.
                        if (data == null) {
                            data = Collections.emptyList();
                        }
                        List<UserGroupEntity> result = new ArrayList<UserGroupEntity>();
                        for (OwnGroupList item : data) {
                            UserGroupEntity entity = GroupRecommendConverter.toOwnGroup(item);
                            // Entries the converter maps to null are dropped, so a page can hold
                            // fewer groups than the page size.
                            if (entity != null)
                                result.add(entity);
                        }
                        view.showUserGroups(hideLoading(), result);
                        advanceOffset();
                        view.dispatchToChildren(!hasReachedTotal(response.getTotal()));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.isParentInvisible();
                        view.dispatchVisibility(hideLoading());
                    }
                }));
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        // Only the offset is reset here; the page size set in the constructor is kept across
        // searches.
        setOffset(0);
        loadGroups();
    }

    @Override
    public void loadTotal() {
        addDisposable(RetrofitClient.createService(ImService.class)
                .getMyGroupTotal(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImMyGroupTotalResponse>() {
                    @Override
                    protected void onHandleSuccess(ImMyGroupTotalResponse response) {
                        groupTotal = response.getTotal();
                        view.showCount(groupTotal);
                    }

                    // On failure the view is shown a count of -1, and super is not called, so the
                    // base observer's error handling does not run for this request.
                    @Override
                    protected void onHandleError(String message, int code) {
                        view.showCount(-1);
                    }
                }));
    }
}
