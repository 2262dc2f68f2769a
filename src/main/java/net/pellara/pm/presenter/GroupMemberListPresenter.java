/*
 * Lists users for a group screen in pages and sends a batch invite to chosen users. Each list
 * comes from a keyword search, the user's friends or the user's fans. open stores the list type,
 * keyword and group id, then starts from a given offset with a cleared list; refresh repeats the
 * same query from the current offset and appends. The three loaders handle responses the same way:
 * advance the paging offset, tell the view whether the total is reached, and pass the converted
 * users with the clear flag.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import java.util.List;

import net.pellara.pm.common.FriendTypeEnum;
import net.pellara.pm.contract.GroupMemberListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.ImSendBatchMsgRequest;
import net.pellara.proto.entity.ImSendBatchMsgResponse;
import net.pellara.proto.entity.ListImFansResponse;
import net.pellara.proto.entity.ListImFriendResponse;
import net.pellara.proto.entity.ListSearchUserForGroupResponse;

public class GroupMemberListPresenter extends PagedPresenter<GroupMemberListContract.View>
    implements GroupMemberListContract.Presenter {
  /**
   * These fields keep the last query from open so that refresh can repeat it.
   */
  private int listType;
  private String keyword;
  private String groupId;

  // A keyword switches to the group search; otherwise the list type picks friends or fans.
  private void loadMembers(int listType, String groupId, int offset, int pageSize, String keyword,
      boolean clear) {
    // Example: the keyword "an" searches the group whatever listType is. With an empty keyword and
    // a listType that matches neither FRIEND_LIST nor FANS_LIST, no request is made and the view
    // is not updated.
    if (!TextUtils.isEmpty(keyword)) {
      searchMembers(groupId, offset, pageSize, keyword, clear);
    } else {
      if (listType == FriendTypeEnum.FRIEND_LIST.getValue()) {
        loadFriends(groupId, offset, pageSize, clear);
      } else if (listType == FriendTypeEnum.FANS_LIST.getValue()) {
        loadFans(groupId, offset, pageSize, clear);
      }
    }
  }

  private void searchMembers(String groupId, int offset, int pageSize, String keyword,
      boolean clear) {
    addDisposable(RetrofitClient.createService(SearchApi.class).searchUserForGroup(UserManager
        .getInstance().getUserId(), groupId, keyword, offset, pageSize)
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ListSearchUserForGroupResponse>() {
          @Override
          protected void onHandleSuccess(ListSearchUserForGroupResponse response) {
            // setLoading gets the clear flag on both success and error, so the view learns whether
            // this was a first load or a follow-up.
            view.setLoading(clear);
            if (response != null) {
              // A null response skips advancing the offset, so the next refresh asks for the same
              // page again.
              advanceOffset();
              boolean reachedTotal = hasReachedTotal(response.getTotal());
              // The hasReachedTotal result goes to setEmpty, so the view gets true once the total
              // is reached.
              view.setEmpty(reachedTotal);
              view.showUserInfos(ImMessageMapper.toSearchUserEntities(response.getUserInfos()), clear);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.setLoading(clear);
          }
        }));
  }

  private void loadFriends(String groupId, int offset, int pageSize, boolean clear) {
    // Uses the same handling as the search but requests the user's friends, passing the group id
    // as the last argument.
    addDisposable(RetrofitClient.createService(ImService.class)
        .listFriends(UserManager.getInstance().getUserId(),
            offset, pageSize, groupId)
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ListImFriendResponse>() {

          @Override
          protected void onHandleSuccess(ListImFriendResponse response) {
            view.setLoading(clear);
            if (response != null) {
              advanceOffset();
              boolean reachedTotal = hasReachedTotal(response.getTotal());
              view.setEmpty(reachedTotal);
              view.showUserInfos(ImMessageMapper.toImUserEntities(response.getUsers()), clear);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.setLoading(clear);
          }
        }));
  }

  private void loadFans(String groupId, int offset, int pageSize, boolean clear) {
    // Same as loadFriends, but requests the fans list.
    addDisposable(RetrofitClient.createService(ImService.class)
        .listFans(UserManager.getInstance().getUserId(), offset, pageSize, groupId)
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ListImFansResponse>() {
          @Override
          protected void onHandleSuccess(ListImFansResponse response) {
            view.setLoading(clear);
            if (response != null) {
              advanceOffset();
              view.setEmpty(hasReachedTotal(response.getTotal()));
              view.showUserInfos(ImMessageMapper.toImUserEntities(response.getUsers()), clear);
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.setLoading(clear);
          }
        }));
  }

  @Override
  public void refresh() {
    // clear is false, so results are appended. The offset is wherever the last successful page
    // left it.
    loadMembers(listType, groupId, getOffset(), getPageSize(), keyword, false);
  }

  @Override
  public void open(int listType, int offset, String groupId,
      String keyword) {
    this.listType = listType;
    this.keyword = keyword;
    this.groupId = groupId;
    // The offset is stored before loading so later advanceOffset calls continue from it. clear is
    // true, so the first page replaces the list.
    setOffset(offset);
    loadMembers(listType, groupId, offset, getPageSize(), keyword, true);
  }

  @Override
  public void sendBatchMessage(String groupId, List<String> userIds) {
    ImSendBatchMsgRequest request = new ImSendBatchMsgRequest().groupId(groupId)
        .userId(UserManager.getInstance().getUserId())
        .batchUserIds(userIds);
    addDisposable(RetrofitClient.createService(ImService.class)
        .sendBatchMessage(request)
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImSendBatchMsgResponse>() {

          @Override
          protected void onHandleSuccess(ImSendBatchMsgResponse response) {
            // An empty message goes to showError on every success, before the flag is checked.
            // onInviteSent follows only when the flag is set.
            view.showError("");
            if (response != null && response.isFlag()) {
              view.onInviteSent();
            }
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.showError(message);
          }
        }));
  }
}
