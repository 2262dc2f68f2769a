/*
 * Sends group-setting changes for the current user to ImService and reports the outcomes to a
 * ProfileSettingContract view. Each public method builds a request with the user id from
 * UserManager, composes the call through RxTransformers.flowableTransformer(), and registers the
 * subscription with addDisposable. Every ApiObserver routes a success into a typed handleResponse
 * by casting the result, so the cast type has to match what the ImService method returns or a
 * ClassCastException follows. Most handlers touch the view only when the response is non-null and
 * its flag is set; leave and delete also route failures through onHandleError.
 */
package net.pellara.pm.presenter;

import java.util.Collections;

import net.pellara.pm.contract.ProfileSettingContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.ToggleMessage;
import net.pellara.pm.event.TripleTextMessage;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImGroupDeleteResponse;
import net.pellara.proto.entity.ImGroupHiddenRequest;
import net.pellara.proto.entity.ImGroupHiddenResponse;
import net.pellara.proto.entity.ImGroupLeaveRequest;
import net.pellara.proto.entity.ImGroupLeaveResponse;
import net.pellara.proto.entity.ImGroupShowRequest;
import net.pellara.proto.entity.ImGroupShowResponse;
import net.pellara.proto.entity.ImGroupTipRequest;
import net.pellara.proto.entity.ImGroupTipResponse;
import net.pellara.proto.entity.ImGroupTopRequest;
import net.pellara.proto.entity.ImGroupTopResponse;
import net.pellara.proto.entity.ImGroupUnTipResponse;
import net.pellara.proto.entity.ImGroupUnTopResponse;
import net.pellara.proto.entity.UpdateImGroupJoinRequest;
import net.pellara.proto.entity.UpdateImGroupJoinResponse;
import net.pellara.proto.entity.UpdateImGroupPublicRequest;
import net.pellara.proto.entity.UpdateImGroupPublicResponse;
import net.pellara.proto.entity.UpdateImGroupUniversityRequest;
import net.pellara.proto.entity.UpdateImGroupUniversityResponse;

public class GroupPresenter extends BasePresenter<ProfileSettingContract.View> implements ProfileSettingContract.Presenter {
	@Override
	public void setTipEnabled(String id, boolean bool, int retryWritePermissions) {
		if (bool) {
			addDisposable(RetrofitClient.createService(ImService.class).unTipGroup(UserManager.getInstance().getUserId(), id)
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith((new ApiObserver() {
						// handleResponse is a plain method of the anonymous observer, not an
						// override; onHandleSuccess is its only caller.
						protected void handleResponse(ImGroupUnTipResponse imGroupUnTipResponse) {
							if (imGroupUnTipResponse == null || !imGroupUnTipResponse.isFlag()) {
								return;
							}
							view.showProgress(true);
						}

						@Override
						protected void onHandleSuccess(Object o) {
							handleResponse((ImGroupUnTipResponse) o);
						}
					})));
		} else {
			ImGroupTipRequest request = new ImGroupTipRequest()
					.groupId(id).userId(UserManager.getInstance().getUserId());
			addDisposable(RetrofitClient.createService(ImService.class).tipGroup(request)
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith((new ApiObserver() {
						protected void handleResponse(ImGroupTipResponse imGroupTipResponse) {
							if (imGroupTipResponse == null || !imGroupTipResponse.isFlag()) {
								return;
							}
							view.showProgress(false);
						}

						@Override
						protected void onHandleSuccess(Object o) {
							handleResponse((ImGroupTipResponse) o);
						}
					})));
		}
	}

	@Override
	public void setVisible(boolean visiable, String id) {
		if (visiable) {
			addDisposable(RetrofitClient.createService(ImService.class)
					.showGroup(new ImGroupShowRequest()
							.userId(UserManager.getInstance().getUserId())
							.groupIds(Collections.singletonList(id)))
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith(new ApiObserver() {
						protected void handleResponse(ImGroupShowResponse imGroupShowResponse) {
						}

						@Override
						protected void onHandleSuccess(Object o) {
							handleResponse((ImGroupShowResponse) o);
						}
					}));
		} else {
			addDisposable(RetrofitClient.createService(ImService.class)
					.hideGroup(new ImGroupHiddenRequest().userId(UserManager.getInstance().getUserId()).groupId(id))
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith(new ApiObserver() {
						protected void handleResponse(ImGroupHiddenResponse imGroupHiddenResponse) {
						}

						@Override
						protected void onHandleSuccess(Object o) {
							handleResponse((ImGroupHiddenResponse) o);
						}
					}));
		}
	}

	@Override
	public void leaveGroup(String id) {
		view.showLoadingDialog("");
		addDisposable(RetrofitClient.createService(ImService.class)
				.leaveGroup(new ImGroupLeaveRequest().groupId(id).userId(UserManager.getInstance().getUserId()))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith((new ApiObserver() {

					protected void handleResponse(ImGroupLeaveResponse imGroupLeaveResponse) {
						view.showLoading();
						if (imGroupLeaveResponse != null && imGroupLeaveResponse.isFlag()) {
							view.showSwitch(true);
							return;
						}
						this.onHandleError("数据错误", -1);
					}

					@Override
					protected void onHandleError(String reason, int code) {
						super.onHandleError(reason, code);
						view.showLoading();
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((ImGroupLeaveResponse) o);
					}
				})));
	}

	@Override
	public void setTop(String id, boolean f, int retryWritePermissions) {
		if (f) {
			addDisposable(RetrofitClient.createService(ImService.class).
					topGroup(new ImGroupTopRequest()
							.groupId(id)
							.userId(UserManager.getInstance().getUserId()))
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith(new ApiObserver() {
						@Override
						protected void onHandleError(String reason, int code) {
							super.onHandleError(reason, code);
						}

						protected void handleResponse(ImGroupTopResponse imGroupTopResponse) {
							if (imGroupTopResponse == null || !imGroupTopResponse.isFlag()) {
								return;
							}
							view.showSaving(true);
						}

						@Override
						protected void onHandleSuccess(Object o) {
							handleResponse((ImGroupTopResponse) o);
						}
					}));
		} else {
			addDisposable(RetrofitClient
					.createService(ImService.class)
					.unTopGroup(UserManager.getInstance().getUserId(), id)
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith(new ApiObserver() {
						protected void handleResponse(ImGroupUnTopResponse imGroupUnTopResponse) {
							if (imGroupUnTopResponse == null || !imGroupUnTopResponse.isFlag()) {
								return;
							}
							view.showSaving(false);
						}

						@Override
						protected void onHandleSuccess(Object o) {
							handleResponse((ImGroupUnTopResponse) o);
						}
					}));
		}
	}

	@Override
	public void updateGroupSettings(String groupId, int publicFlag, int joinMode) {
		if (publicFlag != -1) {
			updatePublicFlag(groupId, publicFlag);
		}
		if (joinMode != -1) {
			updateJoinMode(groupId, joinMode);
		}
	}

	@Override
	public void updateUniversity(final String groupId, final String universityName, String universityId) {
		UpdateImGroupUniversityRequest request = new UpdateImGroupUniversityRequest()
				.groupId(groupId)
				.universityName(universityName)
				.universityId(universityId)
				.userId(UserManager.getInstance().getUserId());

		addDisposable(RetrofitClient.createService(ImService.class)
				.updateGroupUniversity(request)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(UpdateImGroupUniversityResponse response) {
						if (response != null && response.isFlag()) {
							view.showResult(universityName, universityId);
							EventBusHelper.post(new TripleTextMessage(groupId, universityName, universityId));
						}
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((UpdateImGroupUniversityResponse) o);
					}
				}));
	}

	@Override
	public void deleteGroup(String groupId) {
		view.showLoadingDialog("");
		addDisposable(RetrofitClient.createService(ImService.class)
				.deleteGroup(UserManager.getInstance().getUserId(), groupId)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith((new ApiObserver() {

					protected void handleResponse(ImGroupDeleteResponse imGroupDeleteResponse) {
						view.showLoading();
						if (imGroupDeleteResponse != null && imGroupDeleteResponse.isFlag()) {
							view.showEnabled(true);
							return;
						}
						this.onHandleError("数据错误", -1);
					}

					@Override
					protected void onHandleError(String reason, int code) {
						super.onHandleError(reason, code);
						view.showLoading();
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((ImGroupDeleteResponse) o);
					}
				})));
	}

	/**
	 * On success, the ToggleMessage is posted before view.showCount runs. Both carry the requested
	 * publicFlag rather than a value read from the response.
	 */
	private void updatePublicFlag(final String groupId, final int publicFlag) {
		UpdateImGroupPublicRequest request = new UpdateImGroupPublicRequest()
				.groupId(groupId)
				.publicFlag(publicFlag)
				.userId(UserManager.getInstance().getUserId());

		addDisposable(RetrofitClient.createService(ImService.class)
				.updateGroupPublicFlag(request)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(UpdateImGroupPublicResponse response) {
						if (response != null && response.isFlag()) {
							EventBusHelper.post(new ToggleMessage(groupId, publicFlag));
							view.showCount(publicFlag);
						}
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((UpdateImGroupPublicResponse) o);
					}
				}));
	}

	/**
	 * On success, view.showStatus gets the requested joinMode, not a value echoed by the server;
	 * failure leaves the view unchanged.
	 */
	private void updateJoinMode(final String groupId, final int joinMode) {
		UpdateImGroupJoinRequest request = new UpdateImGroupJoinRequest()
				.groupId(groupId)
				.joinMode(joinMode)
				.userId(UserManager.getInstance().getUserId());

		addDisposable(RetrofitClient.createService(ImService.class)
				.updateGroupJoinMode(request)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(UpdateImGroupJoinResponse response) {
						if (response != null && response.isFlag()) {
							view.showStatus(joinMode);
						}
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((UpdateImGroupJoinResponse) o);
					}
				}));
	}

}
