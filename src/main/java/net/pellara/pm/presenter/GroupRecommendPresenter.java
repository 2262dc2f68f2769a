package net.pellara.pm.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.GroupHomeContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.dto.PmGroupPostingsResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.CacheManager;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.BannerConverter;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.BannerService;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.entity.AppUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupAgingRecommendResponse;
import net.pellara.proto.entity.GroupOtherRecommendResponse;
import net.pellara.proto.entity.GroupRecommendResponse;
import net.pellara.proto.entity.ListBannerResponse;
import net.pellara.proto.entity.UpdateAccountInfoRequest;
import net.pellara.proto.entity.UpdateAccountInfoResponse;

public class GroupRecommendPresenter extends PagedPresenter<GroupHomeContract.View> implements GroupHomeContract.Presenter {

	private int loadedCount;

	@Override
	public void refresh() {
		setOffset(0);
	}

	@Override
	public void loadBanners(String id, String type) {
		String userId = UserManager.getInstance().getUserId();
		io.reactivex.Observable<ListBannerResponse> response = RetrofitClient.createService(BannerService.class)
				.getBannerList(userId, type.equals("whole_country") ? "0" : id, type.equals("whole_country") ? 1 : 2)
				.compose(RxTransformers.flowableTransformer());
		addDisposable(response.subscribeWith(new ApiObserver() {
			protected void handleResponse(ListBannerResponse response) {
				if (response == null || response.getBanners() == null) {
					view.showBanners(null);
					return;
				}
				view.showBanners(BannerConverter.toBannerList(response));
			}

			@Override
			protected void onHandleSuccess(Object o) {
				handleResponse((ListBannerResponse) o);
			}

			@Override
			protected void onHandleError(String error, int errorCode) {
				view.showTip(error, -1);
			}
		}));
	}

	@Override
	public void loadUniversityGroups(String universityId, String universityName, String type) {
		RecommendApi recommendApi = RetrofitClient.createService(RecommendApi.class);
		if (TextUtils.isEmpty(universityName)) {
			return;
		}
		io.reactivex.Observable<AppUniversityGroupRecommendResponse> observable = recommendApi
				.getUniversityGroupRecommend(StringUtils.zeroIfEmpty(universityId), getPageSize(), getOffset(), StringUtils.emptyIfNull(universityName))
				.compose(RxTransformers.flowableTransformer());
		addDisposable(observable.subscribeWith(new ApiObserver() {
			protected void handleResponse(AppUniversityGroupRecommendResponse response) {
				if (view == null) {
					return;
				}

				advanceOffset();

				int total = response.getTotal();
				view.dispatchVisibility(hasReachedTotal(total));
				view.showPostings(GroupRecommendConverter.toUniversityRecommendResult(response));
			}

			@Override
			protected void onHandleSuccess(Object o) {
				handleResponse((AppUniversityGroupRecommendResponse) o);
			}

			@Override
			protected void onHandleError(String error, int errorCode) {
				if (view == null) {
					return;
				}
				super.onHandleError(error, errorCode);
				view.showTip(error, -1);
			}
		}));
	}

	@Override
	public void cachePostings(String target, PmGroupPostingsResultEntity entity) {
		CacheManager.getInstance().put(target, entity);
	}

	@Override
	public int getPageSize2() {
		return getOffset();
	}

	@Override
	public void updateUniversity(String universityId, String universityName) {
		PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
		UpdateAccountInfoRequest request = EntityMapper.toUpdateAccountInfoRequest(userInfo);
		request.setUniversityId(universityId);
		addDisposable(RetrofitClient.createService(AccountService.class)
				.updateInfo(request)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(UpdateAccountInfoResponse response) {
						PLoginEntity.LoginInfo loginInfo = null;
						if (response != null && response.getAccountInfo() != null) {
							loginInfo = EntityMapper.accountToLoginInfo(response.getAccountInfo());
						} else {
							userInfo.university_id = universityId;
							userInfo.university_name = universityName;
							loginInfo = EntityMapper.toLoginInfo(userInfo);
						}
						UserManager.getInstance().saveLoginInfo(loginInfo);
						EventBusHelper.post(new Result<>(10009));
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((UpdateAccountInfoResponse) o);
					}

					@Override
					protected void onHandleError(String error, int errorCode) {
						super.onHandleError(error, errorCode);
					}
				}));

	}

	@Override
	public void loadRecommends() {
		setPageSize(20);
		// loading 3
		final List<PmGroupRecommendsEntity> recommendList = new ArrayList<>();
		addDisposable((io.reactivex.disposables.Disposable) RxTransformers.mergeObservables(new io.reactivex.ObservableSource[]{requestGroupRecommend(), requestGroupAgingRecommend(), requestGroupOtherRecommend()})
				.subscribeWith(new ApiObserver<Object>() {

					@Override
					protected void onHandleError(String error, int errorCode) {
						loadedCount++;
						handleRecommendResponse(null, recommendList);
						super.onHandleError(error, errorCode);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						loadedCount++;
						handleRecommendResponse(o, recommendList);
					}

				}));
	}

	private void handleRecommendResponse(Object response, final List<PmGroupRecommendsEntity> recommendList) {
		List<PmGroupRecommendsEntity> list;
		if (response instanceof GroupRecommendResponse) {
			list = GroupRecommendConverter.toRecommendEntities((GroupRecommendResponse) response);
			if (list != null && !list.isEmpty()) {
				recommendList.addAll(list);
			}
		} else if (response instanceof GroupAgingRecommendResponse) {
			list = GroupRecommendConverter.toAgingRecommendEntities((GroupAgingRecommendResponse) response);
			if (list != null && !list.isEmpty()) {
				recommendList.addAll(list);
			}
		} else if (response instanceof GroupOtherRecommendResponse) {
			list = GroupRecommendConverter.toOtherRecommendEntities((GroupOtherRecommendResponse) response);
			if (list != null && !list.isEmpty()) {
				recommendList.addAll(list);
			}
		}

		if (loadedCount == 3) {
			// reset count
			loadedCount = 0;
			// update offset
			advanceOffset();
			// update ui
			view.showRecommends(recommendList);
		}
	}
	private io.reactivex.Observable<GroupRecommendResponse> requestGroupRecommend() {
		RecommendApi recommendApi = RetrofitClient.createService(RecommendApi.class);
		String userId = UserManager.getInstance().getUserId();
		int pgSize = getPageSize();
		int pgIndex = getOffset();

		pgSize *= 40;
		pgSize /= 100;
		pgIndex *= 40;
		pgIndex /= 100;

		io.reactivex.Observable<GroupRecommendResponse> response = recommendApi
				.getGroupRecommend(userId, pgSize, pgIndex)
				.compose(RxTransformers.flowableTransformer());
		return response;
	}

	private io.reactivex.Observable<GroupAgingRecommendResponse> requestGroupAgingRecommend() {
		RecommendApi recommendApi = RetrofitClient.createService(RecommendApi.class);
		String userId = UserManager.getInstance().getUserId();
		int pgSize = getPageSize();
		int pgIndex = getOffset();
		pgSize *= 40;
		pgSize /= 100;
		pgIndex *= 40;
		pgIndex /= 100;
		io.reactivex.Observable<GroupAgingRecommendResponse> response = recommendApi
				.getAgingGroupRecommend(userId, pgSize, pgIndex)
				.compose(RxTransformers.flowableTransformer());
		return response;
	}

	private io.reactivex.Observable<GroupOtherRecommendResponse> requestGroupOtherRecommend() {
		RecommendApi recommendApi = RetrofitClient.createService(RecommendApi.class);
		String userId = UserManager.getInstance().getUserId();
		int pgSize = getPageSize();
		int pgIndex = getOffset();
		pgSize *= 20;
		pgSize /= 100;
		pgIndex *= 20;
		pgIndex /= 100;
		io.reactivex.Observable<GroupOtherRecommendResponse> response = recommendApi
				.getOtherGroupRecommend(userId, pgSize, pgIndex)
				.compose(RxTransformers.flowableTransformer());
		return response;
	}

}
