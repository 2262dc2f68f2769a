/*
 * Sends actions on a feed to the server and reports the results to the view: sharing, deleting,
 * favoriting or unfavoriting, and blocking or unblocking a user. Each public method builds a
 * Retrofit call, applies RxTransformers.flowableTransformer(), subscribes an ApiObserver and
 * registers the subscription through addDisposable. The integer type picks the endpoint: 1 uses
 * the video calls, 2 the image-text calls and 4 the text calls. Favoriting and blocking wrap their
 * boolean in Observable.just and flatMap it into a request chosen by a static helper.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.FeedDetailContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.FavoriteApi;
import net.pellara.proto.api.ShareApi;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.entity.AccountBlockRequest;
import net.pellara.proto.entity.DeleteGroupPostResponse;
import net.pellara.proto.entity.FavoriteFeedImageTextRequest;
import net.pellara.proto.entity.FavoriteFeedTextRequest;
import net.pellara.proto.entity.FavoriteFeedVideoRequest;
import net.pellara.proto.entity.FeedShareImageTextRequest;
import net.pellara.proto.entity.FeedShareImageTextResponse;
import net.pellara.proto.entity.FeedShareTextRequest;
import net.pellara.proto.entity.FeedShareTextResponse;
import net.pellara.proto.entity.FeedShareVideoRequest;
import net.pellara.proto.entity.FeedShareVideoResponse;
import net.pellara.proto.entity.UnFavoriteFeedImageTextRequest;
import net.pellara.proto.entity.UnFavoriteFeedTextRequest;
import net.pellara.proto.entity.UnFavoriteFeedVideoRequest;

/**
 * 文章动态文章详情页
 */

public class FeedActionPresenter extends BasePresenter<FeedDetailContract.View> implements FeedDetailContract.Presenter {


	@Override
	public void shareFeed(int position, String feedId, int type) {
		// Declared raw so that the three branches, whose calls emit different response types, can
		// share one source variable and one observer variable.
		io.reactivex.Observable source;
		ApiObserver observer;
		// Type 1 goes to shareFeedVideo. On success, the returned share count is turned into a
		// string and passed to view.showResultCode with the list position the caller supplied.
		if (type == 1) {
			source = RetrofitClient.createService(ShareApi.class)
					.shareFeedVideo(new FeedShareVideoRequest()
							.userId(UserManager.getInstance().getUserId())
							.id(feedId))
					.compose(RxTransformers.flowableTransformer());
			observer = new ApiObserver<FeedShareVideoResponse>() {

				@Override
				protected void onHandleSuccess(FeedShareVideoResponse response) {
					handleResponse(response);
				}

				@Override
				protected void onHandleError(String errText, int errCode) {
					super.onHandleError(errText, errCode);
				}

				private void handleResponse(FeedShareVideoResponse res) {
					if (res == null) return;
					view.showResultCode(position, "" + res.getShareNum());
				}
			};
		} else if (type == 2) {
			source = RetrofitClient.createService(ShareApi.class)
					.shareFeedImageText(new FeedShareImageTextRequest()
							.userId(UserManager.getInstance().getUserId())
							.id(feedId))
					.compose(RxTransformers.flowableTransformer());
			observer = new ApiObserver<FeedShareImageTextResponse>() {

				@Override
				protected void onHandleSuccess(FeedShareImageTextResponse response) {
					handleResponse(response);
				}

				@Override
				protected void onHandleError(String errText, int errCode) {
					super.onHandleError(errText, errCode);
				}

				private void handleResponse(FeedShareImageTextResponse res) {
					if (res == null) return;
					view.showResultCode(position, "" + res.getShareNum());
				}
			};
		} else {
			// Any type other than 1, 2 or 4 returns here, so no request is made and nothing is
			// added to the disposables. For example, type 3 ends the call silently.
			if (type != 4) {
				return;
			}
			source = RetrofitClient.createService(ShareApi.class)
					.shareFeedText(new FeedShareTextRequest()
							.userId(UserManager.getInstance().getUserId())
							.id(feedId))
					.compose(RxTransformers.flowableTransformer());
			observer = new ApiObserver<FeedShareTextResponse>() {

				@Override
				protected void onHandleSuccess(FeedShareTextResponse response) {
					handleResponse(response);
				}

				@Override
				protected void onHandleError(String errText, int errCode) {
					super.onHandleError(errText, errCode);
				}

				private void handleResponse(FeedShareTextResponse res) {
					if (res == null) return;
					view.showResultCode(position, "" + res.getShareNum());
				}
			};
		}
		// The cast is needed because subscribeWith on the raw Observable returns the erased
		// observer type.
		addDisposable((io.reactivex.disposables.Disposable) source.subscribeWith(observer));
	}

	@Override
	public void deleteFeed(PmFeedEntity entity) {
		// A feed with no group sends "0" as the group id, so the null check keeps entity.group.id
		// from being read on a feed without a group.
		addDisposable(RetrofitClient.createService(UniversityApi.class)
				.deleteGroupPost(entity.id, UserManager.getInstance().getUserId(), entity.group == null ? "0" : entity.group.id)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<DeleteGroupPostResponse>() {
					@Override
					protected void onHandleSuccess(DeleteGroupPostResponse response) {
						handleResponse(response);
					}

					@Override
					protected void onHandleError(String errText, int errCode) {
						super.onHandleError(errText, errCode);
					}

					private void handleResponse(DeleteGroupPostResponse response) {
						// On success the toast is shown first. Then the deletion event carrying
						// entity.id is posted on the EventBus, and finally the view receives the
						// same entity through showFeedDetail.
						ToastUtils.showToastWithContext(getContext2(), "删除成功", 2000);

						// 通知帖子已删除
						EventBusHelper.post(new Result<>(30006, entity.id));

						view.showFeedDetail(entity);
					}
				}));
	}

	@Override
	public void setFavorite(boolean fovRes, int position, String feedId, String authorId, int type) {
		FavoriteApi service = RetrofitClient.createService(FavoriteApi.class);
		// fovRes is forwarded as the helper's unFavorite flag, so true sends an unfavorite request
		// and false a favorite request. The raw Function casts let flatMap accept the untyped
		// ObservableSource that sendFavoriteRequest returns.
		addDisposable((io.reactivex.disposables.Disposable) io.reactivex.Observable.just(Boolean.valueOf(fovRes))
				.flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource>) favorite -> sendFavoriteRequest(type, service, authorId, feedId, favorite)))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<Object>() {

					@Override
					protected void onHandleSuccess(Object response) {
						handleResponse(response);
					}

					private void handleResponse(Object obj) {
						// Only a non-null success result reaches the view, which receives the
						// original fovRes, position and feedId.
						if (obj == null) return;
						view.showDetailError(fovRes, position, feedId);
					}
				}));
	}

	@Override
	public void setBlocked(boolean blocked, String toUserId) {
		// Follows the same just/flatMap pattern as setFavorite: true leads to an unblock call and
		// false to a block call, as chosen in sendBlockRequest.
		addDisposable((io.reactivex.disposables.Disposable) io.reactivex.Observable.just(Boolean.valueOf(blocked))
				.flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource>) blockedValue -> sendBlockRequest(toUserId, blockedValue)))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<Object>() {

					@Override
					protected void onHandleSuccess(Object response) {
						handleResponse(response);
					}

					private void handleResponse(Object obj) {
						// Unlike setFavorite, there is no null check here. Any success notifies
						// the view with the original blocked flag and user id.
						view.showMessage(blocked, toUserId);
					}
				}));
	}

	/**
	 * Returns the request for the feed type and direction, and the feedId from setFavorite arrives
	 * here as cmtId. Each request carries the author id, the feed id and the current user id, read
	 * from UserManager at call time. For types other than 1, 2 and 4 it returns a source that only
	 * signals completion, so no request is sent and no item is emitted.
	 */
	private static io.reactivex.ObservableSource sendFavoriteRequest(int type, FavoriteApi service, String authorId, String cmtId, Boolean unFavorite) throws Exception {
		if (type == 1) {
			if (unFavorite) {
				return service.unfavoriteFeedVideo(new UnFavoriteFeedVideoRequest()
						.authorId(authorId)
						.id(cmtId)
						.userId(UserManager.getInstance().getUserId()));
			}
			return service.favoriteFeedVideo(new FavoriteFeedVideoRequest()
					.authorId(authorId)
					.id(cmtId)
					.userId(UserManager.getInstance().getUserId()));
		} else if (type == 2) {
			if (unFavorite) {
				return service.unfavoriteFeedImageText(new UnFavoriteFeedImageTextRequest()
						.authorId(authorId)
						.id(cmtId)
						.userId(UserManager.getInstance().getUserId()));
			}
			return service.favoriteFeedImageText(new FavoriteFeedImageTextRequest()
					.authorId(authorId)
					.id(cmtId)
					.userId(UserManager.getInstance().getUserId()));
		} else if (type == 4) {
			if (unFavorite) {
				return service.unfavoriteFeedText(new UnFavoriteFeedTextRequest()
						.authorId(authorId)
						.id(cmtId)
						.userId(UserManager.getInstance().getUserId()));
			}
			return service.favoriteFeedText(new FavoriteFeedTextRequest()
					.authorId(authorId)
					.id(cmtId)
					.userId(UserManager.getInstance().getUserId()));
		}
		// 其他类型直接完成
		return io.reactivex.Observer::onComplete;
	}

	/**
	 * When blocked is true it calls unblockAccount with the current user, the target and 0. When
	 * it is false it sends an AccountBlockRequest with type 0.
	 */
	private static io.reactivex.ObservableSource sendBlockRequest(String toUserId, Boolean blocked) throws Exception {
		if (blocked) {
			return RetrofitClient.createService(AccountService.class)
					.unblockAccount(UserManager.getInstance().getUserId(), toUserId, 0);
		} else {
			return RetrofitClient.createService(AccountService.class)
					.blockAccount(new AccountBlockRequest()
							.toUserId(toUserId)
							.type(0)
							.userId(UserManager.getInstance().getUserId()));
		}
	}
}
