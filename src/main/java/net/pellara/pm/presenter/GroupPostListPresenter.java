/*
 * Drives a group's post feed: paged lists filtered by tag and keyword, pinning and unpinning
 * posts, reading the user's group permissions, and publishing a saved draft. loadPosts reads the
 * offset and page size from PagedPresenter and the filters set by search, maps each PostFeed
 * through FeedMapper, and advances the offset after delivering the page. publishVideo picks one
 * draft from PublishManager, installs a callback that forwards publish events to the
 * FeedOperationContract set through setCallback, and starts publishing. detach clears that
 * callback before the base detach.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pellara.pm.contract.FeedListContract;
import net.pellara.pm.contract.FeedOperationContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.video.PublishManager;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.entity.GroupMemberInfo;
import net.pellara.proto.entity.ImGroupInfo;
import net.pellara.proto.entity.ImGroupInfoResponse;
import net.pellara.proto.entity.ListGroupPostResponse;
import net.pellara.proto.entity.PostFeed;
import net.pellara.proto.entity.TopGroupPostRequest;
import net.pellara.proto.entity.TopGroupPostResponse;
import net.pellara.proto.entity.UnTopGroupPostRequest;
import net.pellara.proto.entity.UnTopGroupPostResponse;

public class GroupPostListPresenter extends PagedPresenter<FeedListContract.View>
        implements FeedListContract.Presenter {
    /**
     * Filters set by search and sent with every loadPosts; null values go out as empty strings
     * through StringUtils.emptyIfNull.
     */
    private String keyword;
    private String tag;
    /**
     * Receives publish events from publishVideo. It may be null, and every forwarding call checks
     * for that.
     */
    private FeedOperationContract callback;

    {
        // Instance initializer: pages hold 10 posts unless setPageSize is called again.
        setPageSize(10);
    }

    public void loadPosts() {
        // The fixed list 1, 2, 4 is sent unchanged with every request; only the offset, page size,
        // user id and filters vary.
        addDisposable(RetrofitClient.createService(UniversityApi.class)
                .listGroupPosts(getOffset(), getPageSize(), UserManager.getInstance().getUserId(),
                        StringUtils.emptyIfNull(tag), StringUtils.emptyIfNull(keyword),
                        Arrays.asList(1, 2, 4))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListGroupPostResponse>() {

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.isParentInvisible();
                        view.dispatchVisibility(hideLoading());
                    }

                    @Override
                    protected void onHandleSuccess(ListGroupPostResponse response) {
                        view.isParentInvisible();
                        // Returning here skips advanceOffset, so the next loadPosts asks for the
                        // same page again.
                        if (response == null) {
                            return;
                        }

                        List<PostFeed> feeds = response.getPosts();
                        // A missing post list is treated as an empty page, so showFeeds, the
                        // offset advance and the more-pages signal still run.
                        if (feeds == null) {
                            feeds = new ArrayList<>();
                        }
                        List<PmFeedEntity> feedEntities = new ArrayList<>();
                        for (PostFeed entity : feeds) {
                            feedEntities.add(FeedMapper.postFeedToEntity(entity));
                        }
                        view.showFeeds(hideLoading(), feedEntities);
                        advanceOffset();
                        // The view gets true while more posts remain, the inverse of
                        // hasReachedTotal, which is checked after the offset has advanced.
                        view.dispatchToChildren(!hasReachedTotal(response.getTotal()));
                    }
                }));
    }

    /**
     * Pins post_id in group tid, with role sent as the request type. Only the success callback is
     * overridden, so errors go to ApiObserver's default handling. On success the view gets true
     * with the row position and post_id.
     */
    public void topPost(int position, String post_id, String tid, int role) {
        addDisposable(RetrofitClient.createService(UniversityApi.class)
                .topGroupPost(new TopGroupPostRequest().groupId(tid).postId(post_id).type(role)
                        .userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<TopGroupPostResponse>() {

                    @Override
                    protected void onHandleSuccess(TopGroupPostResponse response) {
                        view.showFeedError(true, position, post_id);
                    }
                }));
    }

    /**
     * Resets the offset to 0 before storing the new filters, so the fetch starts from the first
     * page of the new keyword and tag.
     */
    @Override
    public void search(String keyword, String tag) {
        setOffset(0);
        this.keyword = keyword;
        this.tag = tag;
        loadPosts();
    }

    public void setCallback(FeedOperationContract callback) {
        this.callback = callback;
    }

    /**
     * Drafts are checked in the order video, then image, then text, and only the first one
     * PublishManager reports is published. move2circle only decides whether the start event is
     * forwarded.
     */
    @Override
    public void publishVideo(boolean move2circle) {
        // 1: video draft, 2: image draft, 3: text draft
        int type = -1;
        String file = "";
        if (PublishManager.getInstance().hasVideoDraft()) {
            type = 1;
            file = PublishManager.getInstance().getVideoDraft().videoPath;
        } else if (PublishManager.getInstance().hasImageDraft()) {
            type = 2;
            // The first image path serves as the preview frame, so an image draft needs at least
            // one entry or get(0) throws.
            file = PublishManager.getInstance().getImageDraft().imgList.get(0);
        } else if (PublishManager.getInstance().hasTextDraft()) {
            type = 3;
        }

        // With no draft of any kind, type stays -1, the view (if attached) gets an error message,
        // and nothing is published.
        if (type < 0) {
            if (view != null) {
                view.showError("数据异常");
            }
            return;
        }

        // Copied into final locals so the anonymous callback can capture them.
        final int type0 = type;
        final String frame = file;
        PublishManager.getInstance().setPublishCallback(new PublishManager.PublishCallback() {
            @Override
            public void onPublishStart() {
                // The start event carries the draft type and frame path, which is empty for text
                // drafts, and is dropped when move2circle is true.
                if (callback != null && !move2circle) {
                    callback.onItemAction(type0, frame);
                }
            }

            @Override
            public void onPublishProgress(String path, double percent) {
                if (callback != null) {
                    // Progress is scaled by 95 and truncated to int: a percent of 0.5 gives 47,
                    // and 1.0 gives 95.
                    callback.onSelect((int) (percent * 95));
                }
            }

            @Override
            public void onPublishSuccess(PmFeedEntity entity) {
                if (callback != null) {
                    callback.onFeedClick(entity);
                }
            }

            @Override
            public void onPublishFailed(int code, String msg) {
                if (callback != null) {
                    callback.onRefresh();
                }
            }
        });
        // The callback is installed before publishing starts. Text drafts use their own entry
        // point, while video and image drafts pass their type, 1 or 2, to publishDraft.
        if (type == 3) {
            PublishManager.getInstance().publishTextDraft();
        } else {
            PublishManager.getInstance().publishDraft(type);
        }
    }

    /**
     * Mirrors topPost: unpins the post with the same request fields, and on success reports false
     * with the row position and post_id.
     */
    public void untopPost(int position, String post_id, String tid, int role) {
        addDisposable(RetrofitClient.createService(UniversityApi.class)
                .untopGroupPost(new UnTopGroupPostRequest().groupId(tid).postId(post_id).type(role)
                        .userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UnTopGroupPostResponse>() {

                    @Override
                    protected void onHandleSuccess(UnTopGroupPostResponse response) {
                        view.showFeedError(false, position, post_id);
                    }
                }));
    }

    /**
     * Both ids pass through StringUtils.zeroIfEmpty. gid is sent in the second slot and tid in the
     * third, the reverse of the parameter order.
     */
    public void loadGroupPermission(String tid, String gid) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .getGroupInfo(UserManager.getInstance().getUserId(), StringUtils.zeroIfEmpty(gid),
                        StringUtils.zeroIfEmpty(tid))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImGroupInfoResponse>() {

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                    }

                    @Override
                    protected void onHandleSuccess(ImGroupInfoResponse response) {
                        if (response != null && response.getGroupInfo() != null) {
                            ImGroupInfo info = response.getGroupInfo();
                            GroupMemberInfo member = info.getMyself();
                            // The public flag becomes 1 or 0. Whether a member entry exists is
                            // passed as a boolean, and 4 is sent as the owner flag when there is
                            // no entry.
                            view.showFeedPage(info.isPublicFlag() ? 1 : 0, info.getJoinMode(),
                                    member != null, member == null ? 4 : member.getOwnerFlag());
                        }
                    }
                }));
    }

    /**
     * Clearing callback first means any PublishManager event arriving after detach is no longer
     * forwarded, since every forwarding method checks for null.
     */
    @Override
    public void detach() {
        callback = null;
        super.detach();
    }
}
