/*
 * Pages through either the shown or the hidden groups of the signed-in user, hides one group or
 * re-shows several, and keeps a count line on the view current. showHidden decides which list
 * loadGroups requests, and setShowHidden resets paging and reloads. The two page loaders share one
 * subscription, while hide, show and the total-count request go through addDisposable. Every count
 * update sends the pair shownTotal and myGroupTotal, which separate requests fill and which may
 * arrive in either order.
 */
package net.pellara.pm.presenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.GroupDisplaySettingContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupHiddenRequest;
import net.pellara.proto.entity.ImGroupHiddenResponse;
import net.pellara.proto.entity.ImGroupShowRequest;
import net.pellara.proto.entity.ImGroupShowResponse;
import net.pellara.proto.entity.ImMyGroupTotalResponse;
import net.pellara.proto.entity.ListImGroupHiddenResponse;
import net.pellara.proto.entity.ListImGroupShowResponse;
import net.pellara.proto.entity.MyGroupInfo;

public class GroupDisplaySettingPresenter extends PagedPresenter<GroupDisplaySettingContract.View>
    implements GroupDisplaySettingContract.Presenter {

  /**
   * When true, loadGroups fetches the hidden list instead of the shown one.
   */
  private boolean showHidden;
  /**
   * Holds the total reported by the last page response for the current mode. It is reset to 0 on a
   * mode switch and lowered by one for each successful hide.
   */
  private int shownTotal;
  /**
   * Filled only by loadMyGroupTotal, and stays 0 until that request succeeds.
   */
  private int myGroupTotal;
  /**
   * Holds only the current page request, so a new page or a mode switch can cancel the previous
   * one.
   */
  private Disposable subscription;

  private void loadShownGroups() {
    // Disposing first drops any page still in flight. A late response from the other mode or from
    // an older offset then cannot be added to the list after a switch.
    RxUtils.dispose(subscription);
    subscription = RetrofitClient.createService(ImService.class)
        .listGroupShow(UserManager.getInstance()
            .getUserId(), UserManager.getInstance()
            .getUserId(), getPageSize(), getOffset())
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ListImGroupShowResponse>() {
          @Override
          protected void onHandleSuccess(ListImGroupShowResponse response) {
            view.onRefreshComplete();
            // A missing group list is treated as an empty page, so the view still gets a set or
            // append call and paging still advances. Entries the converter maps to null are
            // dropped, so a page may show fewer rows than it fetched.
            List<MyGroupInfo> list = response.getGroups();
            if (list == null) {
              list = new ArrayList<>();
            }

            List<GroupDisplaySettingActivity.GroupItem> groupItems = new ArrayList<>();
            for (MyGroupInfo item : list) {
              GroupDisplaySettingActivity.GroupItem groupItem =
                  GroupRecommendConverter.toGroupDisplayItem(item);
              if (groupItem != null) {
                groupItems.add(groupItem);
              }
            }

            // The inherited hideLoading() result chooses between replacing the list with this page
            // and appending this page to it.
            if (hideLoading()) {
              view.setGroups(groupItems);
            } else {
              view.appendGroups(groupItems);
            }

            // The offset moves before the total check, so hasReachedTotal compares the position
            // after this page. Further loading stays enabled only while that total is not reached.
            advanceOffset();
            view.setRefreshEnabled(!hasReachedTotal(response.getTotal()));
            shownTotal = response.getTotal();
            view.updateCount(shownTotal, myGroupTotal);
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.onRefreshComplete();
          }
        });
  }

  /**
   * Follows loadShownGroups step for step but calls listHiddenGroups, which takes the user id
   * once. Its response is handled the same way, including writing its total into shownTotal.
   */
  private void loadHiddenGroups() {
    RxUtils.dispose(subscription);
    subscription =
        RetrofitClient.createService(ImService.class).listHiddenGroups(UserManager.getInstance()
            .getUserId(), getPageSize(), getOffset())
            .compose(RxTransformers.flowableTransformer())
            .subscribeWith(new ApiObserver<ListImGroupHiddenResponse>() {
              @Override
              protected void onHandleSuccess(ListImGroupHiddenResponse response) {
                view.onRefreshComplete();
                List<MyGroupInfo> list = response.getGroups();
                if (list == null) {
                  list = new ArrayList<>();
                }

                List<GroupDisplaySettingActivity.GroupItem> groupItems = new ArrayList<>();
                for (MyGroupInfo item : list) {
                  GroupDisplaySettingActivity.GroupItem groupItem =
                      GroupRecommendConverter.toGroupDisplayItem(item);
                  if (groupItem != null) {
                    groupItems.add(groupItem);
                  }
                }

                if (hideLoading()) {
                  view.setGroups(groupItems);
                } else {
                  view.appendGroups(groupItems);
                }

                advanceOffset();
                view.setRefreshEnabled(!hasReachedTotal(response.getTotal()));
                shownTotal = response.getTotal();
                view.updateCount(shownTotal, myGroupTotal);
              }

              @Override
              protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
                view.onRefreshComplete();
              }
            });
  }

  @Override
  public void loadGroups() {
    if (showHidden) {
      loadHiddenGroups();
    } else {
      loadShownGroups();
    }
  }

  @Override
  public void hideGroup(int position, String groupId) {
    view.showLoading();
    addDisposable(RetrofitClient.createService(ImService.class)
        .hideGroup(
            new ImGroupHiddenRequest().userId(UserManager.getInstance().getUserId()).groupId(groupId))
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImGroupHiddenResponse>() {
          @Override
          protected void onHandleSuccess(ImGroupHiddenResponse response) {
            view.hideLoading();
            // The row is removed and shownTotal is lowered by one locally, instead of the page
            // being fetched again.
            view.removeGroup(position, groupId);
            shownTotal--;
            view.updateCount(shownTotal, myGroupTotal);
            // tell other screens that the visible group list changed
            EventBusHelper.post(new Result<>(20007));
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.hideLoading();
          }
        }));
  }

  @Override
  public void showGroups(List<String> groupIds) {
    view.showLoading();
    addDisposable(RetrofitClient.createService(ImService.class)
        .showGroup(new ImGroupShowRequest().userId(UserManager.getInstance().getUserId())
            .groupIds(groupIds))
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImGroupShowResponse>() {
          @Override
          protected void onHandleSuccess(ImGroupShowResponse response) {
            view.hideLoading();
            // Unlike hideGroup, no row or count is changed locally; the view only resets its
            // selection.
            view.resetSelection();
            // tell other screens that the visible group list changed
            EventBusHelper.post(new Result<>(20007));
          }

          @Override
          protected void onHandleError(String message, int code) {
            super.onHandleError(message, code);
            view.hideLoading();
          }
        }));
  }

  @Override
  public void setShowHidden(boolean showHidden) {
    // Example: switching to hidden sets showHidden to true, the page size to 20 and the offset to
    // 0, so the next request asks for the first 20 hidden groups. shownTotal is zeroed so the
    // other mode's total is not kept.
    this.showHidden = showHidden;
    setPageSize(20);
    setOffset(0);
    shownTotal = 0;
    loadGroups();
  }

  @Override
  public void loadMyGroupTotal() {
    addDisposable(RetrofitClient.createService(ImService.class)
        .getMyGroupTotal(UserManager.getInstance().getUserId())
        .compose(RxTransformers.flowableTransformer())
        .subscribeWith(new ApiObserver<ImMyGroupTotalResponse>() {
          @Override
          protected void onHandleSuccess(ImMyGroupTotalResponse response) {
            // Only myGroupTotal is stored here. The view is redrawn with whatever shownTotal holds
            // now, which may still be 0 if no page has arrived.
            myGroupTotal = response.getTotal();
            view.updateCount(shownTotal, myGroupTotal);
          }

          // failures of this count request are ignored silently
          @Override
          protected void onHandleError(String message, int code) {}
        }));
  }

  @Override
  public void detach() {
    super.detach();
    // subscription is never passed to addDisposable, so it is disposed here on its own after the
    // base teardown.
    RxUtils.dispose(subscription);
  }
}
