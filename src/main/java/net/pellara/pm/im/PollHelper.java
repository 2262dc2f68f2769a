/*
 * Polls the IM backend for group events on RxJava timers, then passes the results to the NIM UI
 * kit or to a caller's listener. Two static Disposables track the running polls: disposable holds
 * the group-tips poll, which endPoll stops, and resultDisposable holds the join-result poll, which
 * stops once an outcome arrives. Each tick builds and subscribes its own Retrofit request inside
 * doOnNext. Server tips, or the group's latest feed, are mapped into a PmTeamTipsEntity, turned
 * into JSON and pushed through notifyTeamMessageUpdate with the group id. Join polling answers
 * through onDismiss on success or through onConfirm with a message otherwise.
 */
package net.pellara.pm.im;

import android.annotation.SuppressLint;

import com.netease.nim.uikit.PmTeamTipsEntity;
import com.netease.nim.uikit.api.NimUIKit;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pellara.pm.callback.InputListener;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.AppLastOneGroupFeedResponse;
import net.pellara.proto.entity.FeedTips;
import net.pellara.proto.entity.GetGroupAddMemberResponse;
import net.pellara.proto.entity.GroupTips;
import net.pellara.proto.entity.GroupTipsResponse;
import net.pellara.proto.entity.ImFeed;
import net.pellara.proto.entity.TipsCache;

// 轮询辅助类
public class PollHelper {

    /**
     * Handle of the group-tips poll started by pollGroupNotify; it is null when no such poll is
     * tracked.
     */
    private static Disposable disposable;
    /**
     * Handle of the join-result poll; endGroupJoinPoll clears it, so calling that method again
     * does nothing.
     */
    private static Disposable resultDisposable;

    /**
     * Stops further join-result ticks only; requests already sent have their own subscriptions and
     * still deliver their results.
     */
    private static void endGroupJoinPoll() {
        if (resultDisposable != null) {
            RxUtils.dispose(resultDisposable);
            resultDisposable = null;
        }
    }

    // 结束轮询
    public static void endPoll() {
        // The null check and the reset let this run any number of times, even before any poll has
        // started.
        if (disposable != null) {
            RxUtils.dispose(disposable);
            disposable = null;
        }
    }

    /**
     * 获取群最新一条动态，通知群信息更新
     *
     * @param tid    群组id
     */
    @SuppressLint("CheckResult")
    public static void getGroupLastPost(String tid, String invite) {

        // One-shot: emits once after one second, and the subscription is not stored, so endPoll
        // cannot cancel it.
        Observable.timer(1L, TimeUnit.SECONDS)
                .compose(RxTransformers.flowableTransformer())
                .doOnNext((Consumer<Long>) aLong -> {


                    // The request is built and subscribed inside the tick, so it runs once, when
                    // the timer fires.
                    RetrofitClient.createService(ImService.class)
                            .getLastOneGroupFeed(UserManager.getInstance().getUserId(), 1, 0, tid)
                            .compose(RxTransformers.flowableTransformer())
                            .subscribe(new ApiObserver<AppLastOneGroupFeedResponse>() {
                                @Override
                                protected void onHandleSuccess(AppLastOneGroupFeedResponse response) {
                                    // A null response, a null or empty feed list, or a null first
                                    // item ends quietly without any notification.
                                    if (response != null && response.getFeeds() != null) {
                                        List<ImFeed> list = response.getFeeds();
                                        if (!list.isEmpty()) {
                                            // Only the first feed in the list is used.
                                            ImFeed imFeed = list.get(0);
                                            if (imFeed != null) {
                                                PmFeedEntity pmFeedEntity = FeedMapper.imFeedToEntity(imFeed);
                                                PmTeamTipsEntity teamTipsEntity = new PmTeamTipsEntity();

                                                // Feed fields are mapped onto the tips entity: cover
                                                // images become urls, nickname becomes owner and
                                                // title becomes name.
                                                teamTipsEntity.type = 2;
                                                teamTipsEntity.urls = pmFeedEntity.getCoverImageUrlList();
                                                teamTipsEntity.id = pmFeedEntity.id;
                                                teamTipsEntity.owner = pmFeedEntity.nickname;
                                                teamTipsEntity.name = pmFeedEntity.title;
                                                teamTipsEntity.feedType = pmFeedEntity.getFeedType();

                                                NimUIKit.getTeamChangedObservable().notifyTeamMessageUpdate(JsonUtils.toJson2(teamTipsEntity), tid);
                                            }
                                        }
                                    }
                                }
                            });
                })
                .subscribe();
    }

    /**
     * Builds one tips entity from a cached tips response and notifies the UI kit. Group tips win
     * when both group and feed tips are present, and nothing is sent when neither is.
     */
    private static void handleData(TipsCache response, String tid) {
        PmTeamTipsEntity teamTipsEntity = null;
        if (response.getGroupTips() != null) {
            GroupTips tips = response.getGroupTips();
            teamTipsEntity = new PmTeamTipsEntity();
            teamTipsEntity.type = response.getType();
            teamTipsEntity.icon = tips.getIcon();
            teamTipsEntity.id = tips.getId();
            teamTipsEntity.memberCount = tips.getMemberCount();
            teamTipsEntity.name = tips.getName();
            teamTipsEntity.owner = tips.getOwner();
            teamTipsEntity.tid = tips.getTid();
        } else if (response.getFeedTips() != null) {
            FeedTips tips = response.getFeedTips();
            teamTipsEntity = new PmTeamTipsEntity();
            teamTipsEntity.type = response.getType();
            teamTipsEntity.urls = tips.getUrls();
            teamTipsEntity.id = tips.getId();
            teamTipsEntity.owner = tips.getNickname();
            teamTipsEntity.name = tips.getTitle();
            teamTipsEntity.feedType = tips.getType();
        }

        if (teamTipsEntity != null) {
            NimUIKit.getTeamChangedObservable().notifyTeamMessageUpdate(JsonUtils.toJson2(teamTipsEntity), tid);
        }
    }


    public static void pollGroupJoinResult(String tid, int pollCount, InputListener callback) {
        // Emits 1 to pollCount, the first after 500 ms and then every 1000 ms; with pollCount 3,
        // ticks arrive at 0.5 s, 1.5 s and 2.5 s. A count of 0 emits nothing, so callback is never
        // called, and a negative count makes intervalRange throw.
        resultDisposable = Observable.intervalRange(1L, pollCount, 500L, 1000L, TimeUnit.MILLISECONDS)
                .doOnNext((Long aLong) -> {
                    LogUtils.logDebug("TtSy", "pollGroupJoinResult  Long:" + aLong);

                    // On the last tick the interval is disposed first, but this tick's request
                    // below is still sent.
                    if (pollCount == aLong) {
                        endGroupJoinPoll();
                    }

                    RetrofitClient.createService(ImService.class)
                            .getGroupAddMember(UserManager.getInstance().getUserId(), tid)
                            .compose(RxTransformers.flowableTransformer())
                            .subscribe(new ApiObserver<GetGroupAddMemberResponse>() {

                                @Override
                                protected void onHandleSuccess(GetGroupAddMemberResponse response) {
                                    // Only the final tick turns a missing or unfinished answer
                                    // into an error; earlier ticks just wait for the next one.
                                    if (response == null) {
                                        if (pollCount == aLong) {
                                            onHandleError("已提交申请", -1);
                                        }
                                        return;
                                    }

                                    // Success stops the remaining ticks and tells the caller
                                    // through onDismiss.
                                    if (response.isAllSuccess()) {
                                        endGroupJoinPoll();
                                        if (callback != null) {
                                            callback.onDismiss();
                                        }
                                    } else {
                                        if (pollCount == aLong) {
                                            onHandleError("已提交申请", -1);
                                        }
                                    }
                                }

                                @Override
                                protected void onHandleError(String message, int errorCode) {
                                    super.onHandleError(message, errorCode);

                                    // Any error, whether from the server or the final-tick timeout
                                    // message, stops polling and hands the message to onConfirm.
                                    endGroupJoinPoll();
                                    if (callback != null) {
                                        callback.onConfirm(message);
                                    }
                                }
                            });
                }).subscribe();
    }


    // 群组通知
    public static void pollGroupNotify(String tid, String invite) {

        // A running notify poll is disposed first, so a new call replaces it instead of running
        // beside it. The new interval runs 60 ticks, the first after 3 s and then every 5 s, so
        // the last comes at 3 + 59 × 5 = 298 s.
        endPoll();

        // 开始轮询
        disposable = Observable.intervalRange(1L, 60L, 3L, 5L, TimeUnit.SECONDS)
                // 轮询操作
                .doOnNext((Long aLong) -> {
                    LogUtils.logDebug("TtSy", "Long:" + aLong);
                    RetrofitClient.createService(ImService.class)
                            .getGroupTips(UserManager.getInstance().getUserId(), tid)
                            .compose(RxTransformers.flowableTransformer())
                            .subscribe(new ApiObserver<GroupTipsResponse>() {
                                @Override
                                protected void onHandleError(String message, int errorCode) {
                                    super.onHandleError(message, errorCode);
                                    // One failed request ends the whole notify poll, while
                                    // successful but empty responses keep it running.
                                    endPoll();
                                }

                                @Override
                                protected void onHandleSuccess(GroupTipsResponse response) {
                                    // Only a non-null tips cache is passed to handleData.
                                    if (response != null && response.getTipsCache() != null) {
                                        handleData(response.getTipsCache(), tid);
                                    }
                                }
                            });
                })
                .subscribe();
    }
}
