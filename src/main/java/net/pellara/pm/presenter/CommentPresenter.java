/*
 * Loads, posts, likes, unlikes and deletes comments for one feed item, and passes the results to a
 * FeedCommentContract view. The useFeedApi flag is set through the chained setters. It picks
 * between the feed endpoints and the comment/video endpoints in loadComments, submitComment,
 * likeComment and unlikeComment. refreshComments stores feedId and commentType and resets paging
 * to offset zero, then calls loadComments. Each later loadComments call reads that stored state
 * and moves the offset on after a successful page. Every request goes through
 * RxTransformers.flowableTransformer, and its subscription is registered with addDisposable.
 * pendingDeleteId is set through setParentId and drops one comment with that id from the next page
 * that contains it.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pellara.pm.contract.FeedCommentContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedCommentEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.b.ArticleParams;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.CommentMapper;
import net.pellara.proto.api.CommentApi;
import net.pellara.proto.api.FavoriteApi;
import net.pellara.proto.api.FeedApi;
import net.pellara.proto.entity.AppListFeedCommentResponse;
import net.pellara.proto.entity.CommentCreateRequest;
import net.pellara.proto.entity.CommentCreateResponse;
import net.pellara.proto.entity.CommentDeleteResponse;
import net.pellara.proto.entity.FavoriteFeedImageTextCommentRequest;
import net.pellara.proto.entity.FavoriteFeedImageTextCommentResponse;
import net.pellara.proto.entity.FavoriteFeedTextCommentRequest;
import net.pellara.proto.entity.FavoriteFeedTextCommentResponse;
import net.pellara.proto.entity.FavoriteFeedVideoCommentRequest;
import net.pellara.proto.entity.FavoriteFeedVideoCommentResponse;
import net.pellara.proto.entity.FavoriteVideoCommentRequest;
import net.pellara.proto.entity.FavoriteVideoCommentResponse;
import net.pellara.proto.entity.FeedComment;
import net.pellara.proto.entity.FeedCommentCreateRequest;
import net.pellara.proto.entity.FeedCommentCreateResponse;
import net.pellara.proto.entity.FeedCommentInfoResponse;
import net.pellara.proto.entity.ListCommentResponse;
import net.pellara.proto.entity.OtherCommentInfo;
import net.pellara.proto.entity.UnFavoriteFeedImageTextCommentRequest;
import net.pellara.proto.entity.UnFavoriteFeedImageTextCommentResponse;
import net.pellara.proto.entity.UnFavoriteFeedTextCommentRequest;
import net.pellara.proto.entity.UnFavoriteFeedTextCommentResponse;
import net.pellara.proto.entity.UnFavoriteFeedVideoCommentRequest;
import net.pellara.proto.entity.UnFavoriteFeedVideoCommentResponse;
import net.pellara.proto.entity.UnFavoriteVideoCommentRequest;
import net.pellara.proto.entity.UnFavoriteVideoCommentResponse;

public class CommentPresenter extends PagedPresenter<FeedCommentContract.View> implements FeedCommentContract.Presenter {
    private boolean useFeedApi = true;
    private String feedId;
    /**
     * Set by refreshComments and sent as the type of new comments on the feed path. likeComment
     * and unlikeComment take their own commentType parameter, which shadows this field.
     */
    private int commentType = 0;
    /**
     * Passed to CommentMapper for every loaded comment and sent in the non-feed like and unlike
     * requests. It stays null until setAuthorId is called.
     */
    private String authorId;
    private String pendingDeleteId;

    /**
     * Removes at most one entity whose id equals pendingDeleteId, then clears the field so later
     * pages keep all their entries. Example: ids [a, b, c] with pending b become [a, c] and the
     * field becomes null, and the check at the top of the loop then ends the scan before c is
     * read. When no entity matches, the field is kept for the next page.
     */
    private void removePendingComment(List<PmFeedCommentEntity> entities) {
        if (TextUtils.isEmpty(pendingDeleteId)) {
            return;
        }
        Iterator<PmFeedCommentEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(pendingDeleteId)) {
                break;
            }
            PmFeedCommentEntity entity = iterator.next();
            if (TextUtils.equals(entity.id, pendingDeleteId)) {
                iterator.remove();
                pendingDeleteId = null;
            }
        }
    }

    public CommentPresenter setAuthorId(String authorId) {
        this.authorId = authorId;
        return this;
    }

    /**
     * Read on every call, so changing it between pages sends the next loadComments to the other
     * endpoint with the same offset.
     */
    public CommentPresenter setUseFeedApi(boolean useFeedApi) {
        this.useFeedApi = useFeedApi;
        return this;
    }

    @Override
    public void loadComments() {
        // Raw types let both branches assign requests and observers with different response types
        // to the same two variables.
        io.reactivex.Observable req;
        ApiObserver observer;
        if (useFeedApi) {
            FeedApi feedApi = RetrofitClient.createService(FeedApi.class);
            // Offset and page size are read when the request is built, and the offset only moves
            // on in the success handler. Two loads started before either returns therefore ask for
            // the same page.
            req = feedApi.listFeedComments(UserManager.getInstance().getUserId(), feedId, getOffset(), getPageSize())
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver<AppListFeedCommentResponse>() {
                @Override
                protected void onHandleSuccess(AppListFeedCommentResponse responses) {
                    view.showLoading();
                    List<FeedComment> info = responses.getComments();
                    // A null comment list is treated as an empty page, so showComments still runs
                    // with zero entries.
                    if (info == null) {
                        info = new ArrayList<>();
                    }
                    List<PmFeedCommentEntity> normalInfo = new ArrayList<>();
                    for (FeedComment commentInfo : info) {
                        PmFeedCommentEntity commentEntity = CommentMapper.toFeedComment(commentInfo, authorId);
                        normalInfo.add(commentEntity);
                    }
                    // The pending comment is filtered out before showComments, so it never reaches
                    // the view. advanceOffset then runs once for the whole page, whatever its size
                    // after filtering.
                    removePendingComment(normalInfo);
                    advanceOffset();
                    view.showComments(responses.getTotal(), normalInfo);
                    // hasReachedTotal gets the server total after the offset has already moved
                    // past this page.
                    view.showProgress(hasReachedTotal(responses.getTotal()));
                }

                @Override
                protected void onHandleError(String error, int code) {
                    super.onHandleError(error, code);
                    // The base handler runs first, then showLoading, matching the call made at the
                    // start of the success path.
                    view.showLoading();
                }
            };
        } else {
            CommentApi commentApi = RetrofitClient.createService(CommentApi.class);
            // Same paging and filtering steps as the feed branch, but feedId comes before the user
            // id, and items are OtherCommentInfo mapped with otherCommentToFeedComment.
            req = commentApi.getVideoComments(feedId, UserManager.getInstance().getUserId(), getOffset(), getPageSize())
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver<ListCommentResponse>() {
                @Override
                protected void onHandleSuccess(ListCommentResponse response) {
                    view.showLoading();
                    List<OtherCommentInfo> info = response.getComments();
                    if (info == null) {
                        info = new ArrayList<>();
                    }
                    List<PmFeedCommentEntity> normalInfo = new ArrayList<>();
                    for (OtherCommentInfo commentInfo : info) {
                        PmFeedCommentEntity commentEntity = CommentMapper.otherCommentToFeedComment(commentInfo, authorId);
                        normalInfo.add(commentEntity);
                    }
                    removePendingComment(normalInfo);
                    advanceOffset();
                    view.showComments(response.getTotal(), normalInfo);
                    view.showProgress(hasReachedTotal(response.getTotal()));
                }

                @Override
                protected void onHandleError(String error, int code) {
                    super.onHandleError(error, code);
                    view.showLoading();
                }
            };
        }
        // subscribeWith on a raw Observable loses its generic return type, so the observer it
        // returns is cast to Disposable for addDisposable.
        addDisposable((io.reactivex.disposables.Disposable) req.subscribeWith(observer));
    }

    @Override
    public void refreshComments(String feedId, int commentType) {
        // Paging is reset and the target stored before loadComments, because that call reads
        // feedId when it builds the request.
        setOffset(0);
        this.commentType = commentType;
        this.feedId = feedId;
        loadComments();
    }

    @Override
    public void submitComment(ArticleParams params) {
        io.reactivex.Observable req;
        ApiObserver apiObserver;
        if (useFeedApi) {
            CommentApi commentApi = RetrofitClient.createService(CommentApi.class);
            // ArticleParams fields carry comment data under other names. title is the target id,
            // author the nickname, tag the avatar, url the comment user id, cover the text,
            // summary the content map and content the parent id. Both id fields pass through
            // StringUtils.zeroIfEmpty, and only this feed request sends the stored commentType.
            FeedCommentCreateRequest createRequest = new FeedCommentCreateRequest()
                    .id(params.title)
                    .nickname(params.author)
                    .avatarUrl(params.tag)
                    .type(commentType)
                    .commentUserId(StringUtils.zeroIfEmpty(params.url))
                    .content(params.cover)
                    .contentMap(params.summary)
                    .parentId(StringUtils.zeroIfEmpty(params.content))
                    .userId(UserManager.getInstance().getUserId());
            req = commentApi.createFeedComment(createRequest)
                    .compose(RxTransformers.flowableTransformer());
            apiObserver = new ApiObserver<FeedCommentCreateResponse>() {
                @Override
                protected void onHandleSuccess(FeedCommentCreateResponse response) {
                    // Success passes only the new comment id to the view; the list is not reloaded
                    // here.
                    view.showCommentAdded(response.getId());
                }

                @Override
                protected void onHandleError(String error, int code) {
                    super.onHandleError(error, code);
                    // After the base error handling, a fixed failure message is shown through
                    // showReplyResult.
                    view.showReplyResult("评论失败");
                }
            };
        } else {
            CommentApi commentApi = RetrofitClient.createService(CommentApi.class);
            // Same field mapping as the feed request, without a type.
            CommentCreateRequest createRequest = new CommentCreateRequest()
                    .id(params.title)
                    .nickname(params.author)
                    .avatarUrl(params.tag)
                    .commentUserId(StringUtils.zeroIfEmpty(params.url))
                    .content(params.cover)
                    .contentMap(params.summary)
                    .parentId(StringUtils.zeroIfEmpty(params.content))
                    .userId(UserManager.getInstance().getUserId());
            req = commentApi.createComment(createRequest)
                    .compose(RxTransformers.flowableTransformer());
            apiObserver = new ApiObserver<CommentCreateResponse>() {
                @Override
                protected void onHandleSuccess(CommentCreateResponse response) {
                    view.showCommentAdded(response.getId());
                }

                @Override
                protected void onHandleError(String error, int code) {
                    super.onHandleError(error, code);
                    view.showReplyResult("评论失败");
                }
            };
        }
        addDisposable((io.reactivex.disposables.Disposable) req.subscribeWith(apiObserver));
    }

    /**
     * Stores the id that removePendingComment filters out of the next loaded page containing it.
     * Returns this for chaining.
     */
    public CommentPresenter setParentId(String commentId) {
        pendingDeleteId = commentId;
        return this;
    }

    @Override
    public void likeComment(String commentId, int commentType) {
        io.reactivex.Observable req;
        ApiObserver apiObserver;
        if (useFeedApi) {
            // On the feed path the commentType parameter picks the endpoint: 1 calls the video
            // one, 2 the image-text one and 4 the text one. Any other value returns before a
            // request is built, so the view gets no callback.
            if (commentType == 1) {
                FavoriteFeedVideoCommentRequest favoriteFeedVideoCommentRequest = new FavoriteFeedVideoCommentRequest()
                        .id(commentId)
                        .userId(UserManager.getInstance().getUserId());
                req = RetrofitClient.createService(FavoriteApi.class).favoriteFeedVideoComment(favoriteFeedVideoCommentRequest)
                        .compose(RxTransformers.flowableTransformer());
                // Only success is overridden in the like observers, so errors get just the base
                // ApiObserver handling and no view call here.
                apiObserver = new ApiObserver<FavoriteFeedVideoCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(FavoriteFeedVideoCommentResponse feedVideoCommentResponse) {
                        view.showFavoriteChanged();
                    }
                };
            } else if (commentType == 2) {
                FavoriteFeedImageTextCommentRequest favoriteFeedVideoCommentRequest = new FavoriteFeedImageTextCommentRequest()
                        .id(commentId)
                        .userId(UserManager.getInstance().getUserId());
                req = RetrofitClient.createService(FavoriteApi.class).favoriteFeedImageTextComment(favoriteFeedVideoCommentRequest)
                        .compose(RxTransformers.flowableTransformer());
                apiObserver = new ApiObserver<FavoriteFeedImageTextCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(FavoriteFeedImageTextCommentResponse feedVideoCommentResponse) {
                        view.showFavoriteChanged();
                    }
                };
            } else if (commentType == 4) {
                FavoriteFeedTextCommentRequest favoriteFeedVideoCommentRequest = new FavoriteFeedTextCommentRequest()
                        .id(commentId)
                        .userId(UserManager.getInstance().getUserId());
                req = RetrofitClient.createService(FavoriteApi.class).favoriteFeedTextComment(favoriteFeedVideoCommentRequest)
                        .compose(RxTransformers.flowableTransformer());
                apiObserver = new ApiObserver<FavoriteFeedTextCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(FavoriteFeedTextCommentResponse feedVideoCommentResponse) {
                        view.showFavoriteChanged();
                    }
                };
            } else {
                return;
            }
        } else {
            FavoriteApi favoriteApi = RetrofitClient.createService(FavoriteApi.class);
            // The non-feed path ignores commentType and also sends authorId with the comment id.
            FavoriteVideoCommentRequest favoriteFeedVideoCommentRequest = new FavoriteVideoCommentRequest()
                    .id(commentId)
                    .authorId(authorId)
                    .userId(UserManager.getInstance().getUserId());
            req = favoriteApi.favoriteVideoComment(favoriteFeedVideoCommentRequest)
                    .compose(RxTransformers.flowableTransformer());
            apiObserver = new ApiObserver<FavoriteVideoCommentResponse>() {
                @Override
                protected void onHandleSuccess(FavoriteVideoCommentResponse feedVideoCommentResponse) {
                    view.showFavoriteChanged();
                }
            };
        }
        addDisposable((io.reactivex.disposables.Disposable) req.subscribeWith(apiObserver));
    }

    @Override
    public void deleteComment(String commentId) {
        CommentApi commentApi = RetrofitClient.createService(CommentApi.class);
        // Calls deleteVideoComment whatever useFeedApi holds. Success calls showEmpty, and failure
        // shows a fixed message through showReplyResult.
        addDisposable(commentApi.deleteVideoComment(commentId, UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<CommentDeleteResponse>() {
                    @Override
                    protected void onHandleSuccess(CommentDeleteResponse response) {
                        view.showEmpty();
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        view.showReplyResult("删除失败");
                    }
                }));
    }

    @Override
    public void unlikeComment(String commentId, int commentType) {
        io.reactivex.Observable req;
        ApiObserver apiObserver;
        if (useFeedApi) {
            // Uses the same type-to-endpoint mapping as likeComment: 1, 2 and 4 pick the video,
            // image-text and text endpoints, and other types send nothing.
            if (commentType == 1) {
                UnFavoriteFeedVideoCommentRequest unFavoriteFeedVideoCommentRequest =
                        new UnFavoriteFeedVideoCommentRequest().id(commentId)
                                .userId(UserManager.getInstance().getUserId());
                req = RetrofitClient.createService(FavoriteApi.class).unfavoriteFeedVideoComment(unFavoriteFeedVideoCommentRequest)
                        .compose(RxTransformers.flowableTransformer());
                apiObserver = new ApiObserver<UnFavoriteFeedVideoCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(UnFavoriteFeedVideoCommentResponse feedVideoCommentResponse) {
                        view.showFavoriteChanged();
                    }
                };
            } else if (commentType == 2) {
                UnFavoriteFeedImageTextCommentRequest unFavoriteFeedVideoCommentRequest =
                        new UnFavoriteFeedImageTextCommentRequest().id(commentId)
                                .userId(UserManager.getInstance().getUserId());
                req = RetrofitClient.createService(FavoriteApi.class).unfavoriteFeedImageTextComment(unFavoriteFeedVideoCommentRequest)
                        .compose(RxTransformers.flowableTransformer());
                apiObserver = new ApiObserver<UnFavoriteFeedImageTextCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(UnFavoriteFeedImageTextCommentResponse feedVideoCommentResponse) {
                        view.showFavoriteChanged();
                    }
                };
            } else if (commentType == 4) {
                UnFavoriteFeedTextCommentRequest unFavoriteFeedVideoCommentRequest =
                        new UnFavoriteFeedTextCommentRequest().id(commentId)
                                .userId(UserManager.getInstance().getUserId());
                req = RetrofitClient.createService(FavoriteApi.class).unfavoriteFeedTextComment(unFavoriteFeedVideoCommentRequest)
                        .compose(RxTransformers.flowableTransformer());
                apiObserver = new ApiObserver<UnFavoriteFeedTextCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(UnFavoriteFeedTextCommentResponse feedVideoCommentResponse) {
                        view.showFavoriteChanged();
                    }
                };
            } else {
                return;
            }
        } else {
            FavoriteApi favoriteApi = RetrofitClient.createService(FavoriteApi.class);
            // As in likeComment, the non-feed request ignores the type and adds authorId.
            UnFavoriteVideoCommentRequest unFavoriteFeedVideoCommentRequest =
                    new UnFavoriteVideoCommentRequest()
                            .id(commentId)
                            .authorId(authorId)
                            .userId(UserManager.getInstance().getUserId());
            req = favoriteApi.unfavoriteVideoComment(unFavoriteFeedVideoCommentRequest)
                    .compose(RxTransformers.flowableTransformer());
            apiObserver = new ApiObserver<UnFavoriteVideoCommentResponse>() {
                @Override
                protected void onHandleSuccess(UnFavoriteVideoCommentResponse feedVideoCommentResponse) {
                    view.showFavoriteChanged();
                }
            };
        }
        addDisposable((io.reactivex.disposables.Disposable) req.subscribeWith(apiObserver));
    }

    public void loadCommentInfo(String commentId) {
        // Ids that are empty or exactly "0" send no request.
        if (TextUtils.isEmpty(commentId) || "0".equals(commentId)) {
            return;
        }
        CommentApi commentApi = RetrofitClient.createService(CommentApi.class);
        // Uses the comment API whatever useFeedApi holds, and maps the single result with
        // otherCommentToFeedComment and authorId.
        addDisposable(commentApi.getFeedCommentInfo(commentId, UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<FeedCommentInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(FeedCommentInfoResponse response) {
                        OtherCommentInfo info = response.getCommentInfo();
                        // A response without comment info leaves the view untouched.
                        if (info == null) {
                            return;
                        }
                        PmFeedCommentEntity commentEntity = CommentMapper.otherCommentToFeedComment(info, authorId);
                        view.showComment(commentEntity);
                    }
                }));
    }
}
