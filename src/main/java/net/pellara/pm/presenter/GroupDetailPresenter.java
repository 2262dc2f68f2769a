package net.pellara.pm.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.nim.uikit.ImHelper;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pellara.pm.contract.GroupPageContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.utils.convert.GroupConverter;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.api.QrcodeApi;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.entity.AppSimilarityCountryGroupRecommendResponse;
import net.pellara.proto.entity.AppSimilarityUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupQrcodeEncodeRequest;
import net.pellara.proto.entity.GroupQrcodeEncodeResponse;
import net.pellara.proto.entity.GroupRecommend;
import net.pellara.proto.entity.ImGroupInfoResponse;
import net.pellara.proto.entity.ListGroupPostResponse;
import net.pellara.proto.entity.PostFeed;
import net.pellara.proto.entity.UpdateImGroupUniversityRequest;
import net.pellara.proto.entity.UpdateImGroupUniversityResponse;

public class GroupDetailPresenter extends BasePresenter<GroupPageContract.View> implements GroupPageContract.Presenter {

	@Override
	public void loadCurrentTime() {
		addDisposable(io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Long>) GroupDetailPresenter::emitCurrentTime)
				.compose(RxTransformers.flowableTransformer())
				.subscribe(this::showTimestamp, GroupDetailPresenter::ignoreTimeError));
	}

	@Override
	public void loadGroupPosts(String universityId, String groupId) {
		String currentUserId = UserManager.getInstance().getUserId();
		List<Integer> postType = Arrays.asList(1, 2);
		addDisposable(RetrofitClient.createService(UniversityApi.class)
				.listGroupPosts(0, 3, currentUserId, universityId, groupId, postType)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(ListGroupPostResponse response) {
						if (response == null) {
							view.showFeeds(null);
							return;
						}
						List<PostFeed> posts = response.getPosts();
						if (posts == null) {
							posts = new ArrayList<>();
						}
						List<PmFeedEntity> entities = new ArrayList<>();
						for (PostFeed feed : posts) {
							PmFeedEntity feedEntity = FeedMapper.postFeedToEntity(feed);
							entities.add(feedEntity);
						}
						view.showFeeds(entities);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((ListGroupPostResponse) o);
					}
				}));
	}

	@Override
	public void loadSimilarGroups(String universityName, String universityId, int pageIndex, int pageSize) {
		if (!UserManager.getInstance().isValidUserId(universityId)) {
			loadSimilarCountryGroups(pageIndex, pageSize, universityName);
			return;
		}
		addDisposable(RetrofitClient
				.createService(RecommendApi.class)
				.getSimilarityUniversityGroupRecommend(
						UserManager.getInstance().getUserId(),
						pageSize,
						pageIndex,
						universityId,
						universityName,
						"")
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(AppSimilarityUniversityGroupRecommendResponse response) {
						if (response == null) {
							return;
						}
						List<GroupRecommend> recommendList = response.getGroupRecommends();
						if (recommendList == null || recommendList.isEmpty()) {
							// 搜索全国的数据
							loadSimilarCountryGroups(pageIndex, pageSize, universityName);
							return;
						}
						List<SimilarRecommendGroupEntity> entities = new ArrayList<>();
						for (GroupRecommend recommend : recommendList) {
							entities.add(GroupConverter.toSimilarRecommendGroupEntity(recommend));
						}
						view.showSimilarGroups(entities);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((AppSimilarityUniversityGroupRecommendResponse) o);
					}

				}));
	}

	private void loadSimilarCountryGroups(int pageIndex, int pageSize, String universityName) {
		addDisposable(RetrofitClient
				.createService(RecommendApi.class)
				.getSimilarityCountryGroupRecommend(
						UserManager.getInstance().getUserId(),
						pageSize,
						pageIndex,
						universityName,
						"")
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(AppSimilarityCountryGroupRecommendResponse response) {
						if (response == null) {
							return;
						}
						List<GroupRecommend> recommendList = response.getGroupRecommends();
						if (recommendList == null || recommendList.isEmpty()) {
							return;
						}
						List<SimilarRecommendGroupEntity> entities = new ArrayList<>();
						for (GroupRecommend recommend : recommendList) {
							entities.add(GroupConverter.toSimilarRecommendGroupEntity(recommend));
						}
						view.showSimilarGroups(entities);
					}

					@Override
					protected void onHandleError(String error, int errorCode) {
						super.onHandleError(error, errorCode);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((AppSimilarityCountryGroupRecommendResponse) o);
					}
				}));
	}

	@Override
	public void loadGroupInfo(String universityId, String groupTid, int type, boolean forceRefresh) {
		if (forceRefresh) {
			view.showName("");
		}
		addDisposable(RetrofitClient.createService(ImService.class)
				.getGroupInfo(
						StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId()),
						StringUtils.zeroIfEmpty(universityId),
						StringUtils.zeroIfEmpty(groupTid))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(ImGroupInfoResponse response) {
						view.isParentInvisible();
						if (response == null || response.getGroupInfo() == null) {
							onHandleError("数据错误", -1);
							return;
						}
						view.showDetail(GroupRecommendConverter.toGroupDetail(response.getGroupInfo()));
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((ImGroupInfoResponse) o);
					}

					@Override
					protected void onHandleError(String error, int errorCode) {
						view.isParentInvisible();
						super.onHandleError(error, errorCode);
					}
				}));
	}

	@Override
	public void updateGroupUniversity(String groupId, String universityName, String universityId) {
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
						if (response == null || !response.isFlag()) {
							return;
						}
						view.showTitle(universityName, universityId);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((UpdateImGroupUniversityResponse) o);
					}
				}));
	}

	@Override
	public void createGroupQrcode(String groupId, String groupTid) {
		GroupQrcodeEncodeRequest request = new GroupQrcodeEncodeRequest()
				.groupId(groupId)
				.tid(groupTid)
				.userId(UserManager.getInstance().getUserId());
		addDisposable(RetrofitClient.createService(QrcodeApi.class)
				.encodeGroupQrcode(request)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(GroupQrcodeEncodeResponse response) {
						if (response == null || TextUtils.isEmpty(response.getQrCode())) {
							return;
						}
						showQrCode(getContext2(), response.getQrCode(), null);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((GroupQrcodeEncodeResponse) o);
					}
				}));
	}

	@Override
	public void sendTypingStatus(String universityName, String unreadTag) {
		if (sendSubject == null) {
			sendSubject = PublishSubject.create();
			addDisposable(sendSubject
					.debounce(1L, TimeUnit.SECONDS)
					.throttleFirst(1L, TimeUnit.SECONDS)
					.subscribe(count -> this.reloadUnreadCount(unreadTag, count), GroupDetailPresenter::ignoreSendError));
		}
		sendSubject.onNext(0);
		LogUtils.logDebug("GroupP", "!!! send ha ha ha ha");
	}

	private io.reactivex.subjects.Subject<Integer> sendSubject;

	private static void emitCurrentTime(io.reactivex.ObservableEmitter<Long> emitters) throws Exception {
		emitters.onNext(DateUtils.fetchServerTime());
		emitters.onComplete();
	}

	private static void ignoreTimeError(Throwable throwable) throws Exception {

	}

	private void showTimestamp(Long aLong) throws Exception {
		view.showGroupId(aLong);
	}

	private void loadUnreadCount(String groupId) {
		addDisposable(io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Integer>) emitter -> emitUnreadCount(groupId, emitter))
				.compose(RxTransformers.flowableTransformer())
				.subscribe(this::showUnreadCount, GroupDetailPresenter::ignoreUnreadError));
	}

	private void reloadUnreadCount(String unreadTag, Integer ignored) throws Exception {
		loadUnreadCount(unreadTag);
	}

	private static void emitUnreadCount(String groupId, io.reactivex.ObservableEmitter<Integer> emitters) throws Exception {
		LogUtils.logDebug("GroupP", "ha ha ha ha");
		RecentContact contact = ImHelper.getInstance().getRecentContactBySessionId(groupId);
		emitters.onNext(contact != null ? contact.getUnreadCount() : 0);
		emitters.onComplete();
	}

	private static void ignoreUnreadError(Throwable throwable) throws Exception {
	}

	private static void ignoreSendError(Throwable throwable) throws Exception {
	}

	private static void ignoreQrError(Throwable throwable) throws Exception {

	}

	private void showUnreadCount(Integer integer) throws Exception {
		view.onFeedsLoaded(integer.intValue());
	}

	private void showQrCode(Context context, String qrCode, Bitmap center) {
		if (context == null) {
			return;
		}

		addDisposable(io.reactivex.Observable.just(qrCode)
				.map(code -> createQrCodeBitmap(qrCode, context, code))
				.compose(RxTransformers.flowableTransformer())
				.compose(RxTransformers.flowableTransformer())
				.subscribe(this::showBitmap, GroupDetailPresenter::ignoreQrError));
	}

	private static Bitmap createQrCodeBitmap(String originString, Context context, String encodeCode) throws Exception {
		return cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(originString, DensityUtils.dp2px(context, 205.0F));
	}

	private void showBitmap(Bitmap bitmap) throws Exception {
		if (view == null || bitmap == null) {
			return;
		}
		view.showCover(bitmap);
	}
}
