/*
 * Searches the members of one group by keyword and pushes the converted results to the view. Each
 * search first shows loading and then calls showEmpty on both success and failure. On success with
 * data, showMembers follows that showEmpty call.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.GroupMemberContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.SearchUserInGroupResponse;

/**
 * 搜索群成员的Presenter
 *
 */
public class GroupMemberSearchPresenter extends PagedPresenter<GroupMemberContract.View> implements GroupMemberContract.Presenter {

    public void searchMembers(String groupId, String key, String type) {
        view.showLoading();
        // The request passes the fixed values 0 and 200 rather than the pager's getOffset and
        // getPageSize, so repeated calls send the same arguments.
        addDisposable(RetrofitClient.createService(SearchApi.class)
                .searchUserInGroup(UserManager.getInstance().getUserId(), key, 0, 200, groupId, type)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<SearchUserInGroupResponse>() {
                    @Override
                    protected void onHandleSuccess(SearchUserInGroupResponse response) {
                        // showEmpty runs before the null check, so a reply without data leaves the
                        // view in the empty state.
                        view.showEmpty();
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        // Only the call is made here; the boolean result of hasReachedTotal is not
                        // used.
                        hasReachedTotal(response.getTotal());
                        view.showMembers(GroupRecommendConverter.toUserMemberEntities(response.getData()));
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.showEmpty();
                    }
                }));
    }
}
