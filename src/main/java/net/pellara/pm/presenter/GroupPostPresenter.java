/*
 * Fetches a group post and shows its music in the view when it has some, and asks the scan service
 * to scan a post's video for one post type. Both calls go through RetrofitClient with the shared
 * transformer and are registered with addDisposable.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.FeedMusicContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.proto.api.ScanApi;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.entity.FeedScanVideoRequest;
import net.pellara.proto.entity.FeedScanVideoResponse;
import net.pellara.proto.entity.GroupPostInfoResponse;
import net.pellara.proto.entity.PostFeed;

public class GroupPostPresenter extends BasePresenter<FeedMusicContract.View>
        implements FeedMusicContract.Presenter {

    public void loadGroupPost(String groupPostId) {
        // Failures get only ApiObserver's default handling, since onHandleError is not overridden
        // here.
        addDisposable(RetrofitClient
                .createService(UniversityApi.class)
                .getGroupPostInfo(groupPostId, UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<GroupPostInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(GroupPostInfoResponse response) {
                        // Each missing level (response, post, mapped entity, music) ends the
                        // handler silently, leaving the view unchanged.
                        if (response == null) {
                            return;
                        }
                        PostFeed post = response.getPost();
                        if (post == null) {
                            return;
                        }
                        PmFeedEntity feedEntity = FeedMapper.postFeedToEntity(post);
                        // Music is shown only when its id passes StringUtils.isNotEmptyAndNotZero.
                        if (feedEntity != null && feedEntity.music != null && StringUtils.isNotEmptyAndNotZero(feedEntity.music.id)) {
                            view.showFeedMusic(feedEntity.music);
                        }
                    }
                }));
    }

    public void scanVideo(String postId, int type) {
        // Only type 1 sends a scan request; every other type returns at once.
        if (type != 1) {
            return;
        }
        addDisposable(RetrofitClient
                .createService(ScanApi.class)
                .scanFeedVideo(new FeedScanVideoRequest().id(postId).userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<FeedScanVideoResponse>() {
                    @Override
                    protected void onHandleSuccess(FeedScanVideoResponse response) {

                    }
                }));
    }

}
