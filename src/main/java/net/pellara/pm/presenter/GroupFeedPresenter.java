/*
 * Loads a single group post, fills in the group panel beneath it, and pins or unpins a post in its
 * group. loadGroupPost is the entry point. After the post is shown, it requests a scan for types 2
 * and 4. Then, for group posts, it either loads similar-group recommendations when the group is
 * deleted or loads the group's IM info. Recommendations try the user's university first and fall
 * back to country-wide results when the university id is invalid or the university list is empty.
 * Every request is registered through addDisposable, and results reach the view only through its
 * callbacks.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.FeedGroupContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedGroupEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.utils.convert.GroupConverter;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.api.ScanApi;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.entity.AppSimilarityCountryGroupRecommendResponse;
import net.pellara.proto.entity.AppSimilarityUniversityGroupRecommendResponse;
import net.pellara.proto.entity.FeedScanImageTextRequest;
import net.pellara.proto.entity.FeedScanImageTextResponse;
import net.pellara.proto.entity.GroupPostInfoResponse;
import net.pellara.proto.entity.GroupRecommend;
import net.pellara.proto.entity.ImGroupInfo;
import net.pellara.proto.entity.ImGroupInfoResponse;
import net.pellara.proto.entity.PostFeed;
import net.pellara.proto.entity.TopGroupPostRequest;
import net.pellara.proto.entity.TopGroupPostResponse;
import net.pellara.proto.entity.UnTopGroupPostRequest;
import net.pellara.proto.entity.UnTopGroupPostResponse;

/**
 * 社团动态文章详情页
 */

public class GroupFeedPresenter extends BasePresenter<FeedGroupContract.View> implements FeedGroupContract.Presenter {


	@Override
	public void topGroupPost(int position, String postId, String groupId) {
		// On success the view gets showFeedError(true, ...) for this position and post.
		// untopGroupPost makes the same call with false, so the flag tells the view which action
		// finished.
		addDisposable(RetrofitClient.createService(UniversityApi.class)
				.topGroupPost(new TopGroupPostRequest()
						.userId(UserManager.getInstance().getUserId())
						.postId(postId)
						.groupId(groupId))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<TopGroupPostResponse>() {
					@Override
					protected void onHandleSuccess(TopGroupPostResponse response) {
						handleResponse(response);
					}

					private void handleResponse(TopGroupPostResponse response) {
						view.showFeedError(true, position, postId);
					}
				})
		);
	}

	@Override
	public void loadGroupPost(String postId) {
		addDisposable(RetrofitClient.createService(UniversityApi.class)
				.getGroupPostInfo(postId, UserManager.getInstance().getUserId())
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<GroupPostInfoResponse>() {
					@Override
					protected void onHandleSuccess(GroupPostInfoResponse response) {
						handleResponse(response);
					}

					@Override
					protected void onHandleError(String errText, int errCode) {
						// The error first goes through the base ApiObserver handling, and then its
						// text is shown through the view.
						super.onHandleError(errText, errCode);
						view.showError(errText);
					}

					private void handleResponse(GroupPostInfoResponse response) {
						// A null response does nothing. A response without a post calls
						// showPostMissing and stops before any follow-up request.
						if (response == null) return;
						PostFeed pf = response.getPost();
						if (pf == null) {
							view.showPostMissing();
							return;
						}
						PmFeedEntity entity = FeedMapper.postFeedToEntity(pf);
						view.showFeed(entity);

						// The scan is requested for every loaded post, and scanFeed itself filters
						// by type.
						scanFeed(entity.id, entity.type);

						// The three branches are checked in order and only one runs. A deleted
						// group gets a fixed showLikeResult(true, null, null) and recommendations
						// instead. statusInGroupDelete calls markInGroup and loads the group info
						// only for showLikeResult. Otherwise the group info also fills the group
						// panel.
						if (entity.isGroupPost()) {
							if (entity.group.deleteFlag) {
								view.showLikeResult(true, null, null);
								loadSimilarGroups(entity.group.id, entity.group.tid);
							} else if (entity.statusInGroupDelete) {
								view.markInGroup();
								loadGroupInfo(entity.group.id, entity.group.tid, true);
							} else {
								loadGroupInfo(entity.group.id, entity.group.tid, false);
							}
						}
					}

				}));
	}

	@Override
	public void untopGroupPost(int position, String postId, String groupId) {
		addDisposable(RetrofitClient.createService(UniversityApi.class)
				.untopGroupPost(new UnTopGroupPostRequest()
						.userId(UserManager.getInstance().getUserId())
						.postId(postId)
						.groupId(groupId))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<UnTopGroupPostResponse>() {
					@Override
					protected void onHandleSuccess(UnTopGroupPostResponse response) {
						handleResponse(response);
					}

					private void handleResponse(UnTopGroupPostResponse response) {
						view.showFeedError(false, position, postId);
					}
				})
		);
	}

	private void loadCountryGroupRecommend(String gid, String gtid) {
		// Country-wide recommendations are the last fallback, so a null response or an empty list
		// leaves the group panel unchanged. The arguments 3 and 0 match those in the university
		// request.
		addDisposable(RetrofitClient.createService(RecommendApi.class)
				.getSimilarityCountryGroupRecommend(UserManager.getInstance().getUserId(), 3, 0,
						StringUtils.zeroIfEmpty(gid), StringUtils.zeroIfEmpty(gtid))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<AppSimilarityCountryGroupRecommendResponse>() {
					@Override
					protected void onHandleSuccess(AppSimilarityCountryGroupRecommendResponse response) {
						handleResponse(response);
					}

					@Override
					protected void onHandleError(String errText, int errCode) {
						super.onHandleError(errText, errCode);
					}

					private void handleResponse(AppSimilarityCountryGroupRecommendResponse response) {
						if (response == null) return;

						List<GroupRecommend> groupRecommends = response.getGroupRecommends();
						if (groupRecommends == null || groupRecommends.isEmpty()) return;
						List<SimilarRecommendGroupEntity> groups = new ArrayList<>();
						for (GroupRecommend r : groupRecommends) {
							groups.add(GroupConverter.toSimilarRecommendGroupEntity(r));
						}
						// deleteFlag is true whenever groups holds recommendations, and false when
						// it holds the post's own group, as in loadGroupInfo.
						FeedGroupEntity entity = new FeedGroupEntity();
						entity.deleteFlag = true;
						entity.groups = groups;
						view.showFeedGroup(entity);
					}
				}));
	}

	private void loadSimilarGroups(String gid, String gtid) {
		// The university id is checked with isValidUserId. If the check fails, the country request
		// runs instead and no university request is made.
		String uniId = UserManager.getInstance().getUniversityId();
		if (!UserManager.getInstance().isValidUserId(uniId)) {
			loadCountryGroupRecommend(gid, gtid);
			return;
		}
		addDisposable(RetrofitClient.createService(RecommendApi.class)
				.getSimilarityUniversityGroupRecommend(UserManager.getInstance().getUserId(), 3, 0,
						uniId, StringUtils.zeroIfEmpty(gid), StringUtils.zeroIfEmpty(gtid))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<AppSimilarityUniversityGroupRecommendResponse>() {
					@Override
					protected void onHandleSuccess(AppSimilarityUniversityGroupRecommendResponse response) {
						handleResponse(response);
					}

					@Override
					protected void onHandleError(String errText, int errCode) {
						super.onHandleError(errText, errCode);
					}

					private void handleResponse(AppSimilarityUniversityGroupRecommendResponse response) {
						// A null response ends here without the country fallback. Only a null or
						// empty list falls back to loadCountryGroupRecommend.
						if (response == null) return;

						List<GroupRecommend> groupRecommends = response.getGroupRecommends();
						if (groupRecommends == null || groupRecommends.isEmpty()) {
							loadCountryGroupRecommend(gid, gtid);
							return;
						}
						List<SimilarRecommendGroupEntity> groups = new ArrayList<>();
						for (GroupRecommend r : groupRecommends) {
							groups.add(GroupConverter.toSimilarRecommendGroupEntity(r));
						}
						FeedGroupEntity entity = new FeedGroupEntity();
						entity.deleteFlag = true;
						entity.groups = groups;
						view.showFeedGroup(entity);
					}
				}));
	}

	private void loadGroupInfo(String groupId, String gtid, boolean deleted) {
		addDisposable(RetrofitClient.createService(ImService.class)
				.getGroupInfo(UserManager.getInstance().getUserId(),
						StringUtils.zeroIfEmpty(groupId), StringUtils.zeroIfEmpty(gtid))
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver<ImGroupInfoResponse>() {
					@Override
					protected void onHandleSuccess(ImGroupInfoResponse response) {
						handleResponse(response);
					}

					@Override
					protected void onHandleError(String errText, int errCode) {
						super.onHandleError(errText, errCode);
					}

					private void handleResponse(ImGroupInfoResponse response) {
						// A null response or a missing group info skips every view call, including
						// showLikeResult.
						if (response == null || response.getGroupInfo() == null) return;

						ImGroupInfo imGroupInfo = response.getGroupInfo();

						FeedGroupEntity entity;
						// When deleted is true, which happens only on the statusInGroupDelete
						// path, the panel is not rebuilt. Otherwise it gets a single entry built
						// from the IM group info, with the joined flag set when getMyself() is
						// non-null.
						if (!deleted) {
							entity = new FeedGroupEntity();
							entity.deleteFlag = false;

							SimilarRecommendGroupEntity groupEntity;
							List<SimilarRecommendGroupEntity> groups = new ArrayList<>();
							groupEntity = new SimilarRecommendGroupEntity(groupId, gtid, imGroupInfo.getTname(),
									imGroupInfo.getIcon(), imGroupInfo.getMemberCount(), imGroupInfo.getMyself() != null, imGroupInfo.getJoinMode());
							groups.add(groupEntity);
							entity.groups = groups;

							view.showFeedGroup(entity);
						}
						// Runs for both values of deleted. The view receives the public flag, the
						// join mode and whether getMyself() is non-null.
						view.showLikeResult(imGroupInfo.isPublicFlag(), imGroupInfo.getJoinMode(), imGroupInfo.getMyself() != null);

					}
				}));
	}

	/**
	 * Only types 2 and 4 are scanned, and both go through scanFeedImageText; other types make no
	 * request. The result is ignored, and because the empty onHandleError does not call super, a
	 * failed scan skips the base error handling and shows nothing.
	 */
	private void scanFeed(String id, int type) {
		// 扫描，仅图文和文字动态
		if (type == 2 || type == 4) {
			addDisposable(RetrofitClient.createService(ScanApi.class)
					.scanFeedImageText(new FeedScanImageTextRequest()
							.userId(UserManager.getInstance().getUserId())
							.id(id))
					.compose(RxTransformers.flowableTransformer())
					.subscribeWith(new ApiObserver<FeedScanImageTextResponse>() {
						@Override
						protected void onHandleSuccess(FeedScanImageTextResponse response) {
							handleResponse(response);
						}

						// 扫描出错时不做处理
						@Override
						protected void onHandleError(String errText, int errCode) {
						}

						private void handleResponse(FeedScanImageTextResponse response) {
						}
					}));
		}
	}

}
