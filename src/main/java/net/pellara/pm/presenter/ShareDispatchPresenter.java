/*
 * Drives in-app sharing of one item whose kind is chosen by the integer shareType, which every
 * public entry point branches on. Callers set the type, load the matching entity with
 * readEntityFromBundle and bind an activity with withActivity before opening a target screen
 * through startSelectTarget, shareToTarget or startShareActivity. When a group or user is tapped,
 * onGroupClicked or onUserClicked shows a confirmation dialog. The dialog's listener sends the
 * item through the ImLoginManager singleton, sets a result intent holding the tapped target and
 * finishes the activity. loadGroupList separately fetches the current user's groups for the view.
 */
package net.pellara.pm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.ui.activity.ShareInnerActivity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.utils.convert.GroupRecommendConverter;
import net.pellara.pm.widget.dialog.SendBusinessCardDialog;
import net.pellara.pm.widget.dialog.SendGroupBusinessCardDialog;
import net.pellara.pm.widget.dialog.SharePostDialog;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ListImGroupAzResponse;

public class ShareDispatchPresenter extends ContactsPresenter implements FeedGroupRecommendContract.Presenter {

    private PGroupEntity groupEntity;

    private PmFeedEntity feedEntity;

    private PVideoEntity videoEntity;

    private PTopicEntity topicEntity;

    private PmMusicEntity musicEntity;

    private PmContactsUserInfoResultEntity userEntity;

    private IMMessage message;

    private Activity activity;

    // 1 music, 2 video, 3 group card, 4 feed, 5 topic, 6 IM message, 7 contact pick, 8 user card
    private int shareType;

    /**
     * The private setters here are reached only through readEntityFromBundle, so each stored
     * entity is null until that method runs with the matching type.
     */
    private void setMessage(IMMessage message) {
        this.message = message;
    }

    /**
     * Sends the loaded feed to the tapped group as a Team session, addressed by the group's tid
     * and id, then finishes; feedEntity must have been loaded with type 4 beforehand.
     */
    private void shareFeedToGroup(PGroupEntity groupEntity, Intent intent) {
        ImLoginManager.getInstance()
                .shareGroupPost(groupEntity.tid, groupEntity.id, SessionTypeEnum.Team, feedEntity);
        // The result code is derived from 40 via ActivityLauncher.encodeRequestCode, the same
        // number startShareActivity uses as its request code; every send path in this class ends
        // with this setResult and finish pair.
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    /**
     * Sends a video, music or topic depending on shareType; for any other type nothing is sent,
     * yet the result is still set and the activity finished.
     */
    private void shareMediaToGroup(PGroupEntity groupEntity, Intent intent, String content) {
        if (shareType == 2) {
            ImLoginManager.getInstance()
                    .shareVideo(groupEntity.tid, groupEntity.id, SessionTypeEnum.Team, videoEntity);
        } else if (shareType == 1) {
            ImLoginManager.getInstance()
                    .shareMusic(groupEntity.tid, groupEntity.id, SessionTypeEnum.Team, musicEntity);
        } else if (shareType == 5) {
            ImLoginManager.getInstance()
                    .shareTopic(groupEntity.tid, groupEntity.id, SessionTypeEnum.Team, topicEntity);
        }
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    private void setTopicEntity(PTopicEntity topicEntity) {
        this.topicEntity = topicEntity;
    }

    private void setVideoEntity(PVideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }

    private void setFeedEntity(PmFeedEntity feedEntity) {
        this.feedEntity = feedEntity;
    }

    private void setMusicEntity(PmMusicEntity entity) {
        this.musicEntity = entity;
    }

    /**
     * Peer-to-peer form of shareFeedToGroup: the friend's id is the target and an empty string is
     * passed where the group id goes.
     */
    private void shareFeedToFriend(PmContactsUserInfoResultEntity userEntity, Intent intent) {
        ImLoginManager.getInstance()
                .shareGroupPost(userEntity.id, "", SessionTypeEnum.P2P, feedEntity);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    /**
     * Same dispatch as shareMediaToGroup, addressed to one user in a P2P session with an empty
     * string in place of a group id.
     */
    private void shareMediaToFriend(PmContactsUserInfoResultEntity userEntity, Intent intent, String content) {
        if (shareType == 2) {
            ImLoginManager.getInstance()
                    .shareVideo(userEntity.id, "", SessionTypeEnum.P2P, videoEntity);
        } else if (shareType == 1) {
            ImLoginManager.getInstance()
                    .shareMusic(userEntity.id, "", SessionTypeEnum.P2P, musicEntity);
        } else if (shareType == 5) {
            ImLoginManager.getInstance()
                    .shareTopic(userEntity.id, "", SessionTypeEnum.P2P, topicEntity);
        }
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    /**
     * Used for the contact-pick type: nothing is sent, and the caller receives the picked user
     * only through the intent extra set in onUserClicked.
     */
    private void dismissAndFinish(SendBusinessCardDialog businessCardDialog, Intent intent, String content) {
        businessCardDialog.dismiss();
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    /**
     * Sends the stored user card (this.userEntity, loaded for type 8) to the tapped group; this
     * dialog is held by the caller and closed explicitly before sending.
     */
    private void shareUserCardToGroup(SendBusinessCardDialog businessCardDialog,
                                      PGroupEntity groupEntity, Intent intent, String content) {
        businessCardDialog.dismiss();
        ImLoginManager.getInstance()
                .shareUserToAnother(groupEntity.tid, groupEntity.id, SessionTypeEnum.Team, userEntity);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    /**
     * The parameter userEntity is the tapped friend who receives the message, while
     * this.userEntity is the card being shared; mixing the two up would send a card to the wrong
     * person or share the wrong card.
     */
    private void shareUserCardToFriend(SendBusinessCardDialog businessCardDialog,
                                       PmContactsUserInfoResultEntity userEntity, Intent intent, String content) {
        businessCardDialog.dismiss();
        ImLoginManager.getInstance()
                .shareUserToAnother(userEntity.id, "", SessionTypeEnum.P2P, this.userEntity);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    private void setGroupEntity(PGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    /**
     * Forwards the loaded IM message to the group along with the text typed into the dialog.
     */
    private void forwardMessageToGroup(PGroupEntity groupEntity, Intent intent, String content) {
        ImLoginManager.getInstance().forwardMessage(groupEntity.tid, groupEntity.id, message, SessionTypeEnum.Team, content);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    private void setUserEntity(PmContactsUserInfoResultEntity userEntity) {
        this.userEntity = userEntity;
    }

    private void forwardMessageToFriend(PmContactsUserInfoResultEntity userEntity, Intent intent, String content) {
        ImLoginManager.getInstance().forwardMessage(userEntity.id, "", message, SessionTypeEnum.P2P, content);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
    }

    /**
     * The parameter groupEntity is the destination group, and this.groupEntity is the group card
     * being shared; the toast appears after finish() has been called.
     */
    private void shareGroupCardToGroup(PGroupEntity groupEntity, Intent intent, String content) {
        ImLoginManager.getInstance()
                .shareGroupCard(groupEntity.tid, groupEntity.id, SessionTypeEnum.Team, this.groupEntity);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
        ToastUtils.showToast("分享成功", 2000);
    }

    /**
     * Here the field groupEntity is the shared card and the tapped user is the recipient.
     */
    private void shareGroupCardToFriend(PmContactsUserInfoResultEntity userEntity, Intent intent, String content) {
        ImLoginManager.getInstance().shareGroupCard(userEntity.id, "", SessionTypeEnum.P2P, groupEntity);
        activity.setResult(ActivityLauncher.encodeRequestCode(40), intent);
        activity.finish();
        ToastUtils.showToast("分享成功", 2000);
    }

    /**
     * Prefers the context from getContext2() when it is an MvpBaseActivity and otherwise uses the
     * argument. This must run before any method that calls activity.setResult, finish or
     * startActivityForResult, or those calls throw NullPointerException.
     */
    public ShareDispatchPresenter withActivity(Activity activity) {
        this.activity = getContext2() instanceof MvpBaseActivity ?
                (MvpBaseActivity) getContext2() : activity;
        return this;
    }

    /**
     * Opens the target-selection screen for the current shareType with request code 400, passing
     * the entity loaded for that type (type 7 passes none); any other value opens nothing.
     */
    public void startSelectTarget() {
        if (shareType == 2) {
            ActivityLauncher.openShareInnerByVideo(activity, getVideoEntity(), 400);
        } else if (shareType == 1) {
            ActivityLauncher.openShareInnerByMusic(activity, getMusicEntity(), 400);
        } else if (shareType == 5) {
            ActivityLauncher.openShareInnerByTopic(activity, getTopicEntity(), 400);
        } else if (shareType == 7) {
            ActivityLauncher.openShareInnerBySearchType7(activity, 400);
        } else if (shareType == 8) {
            ActivityLauncher.openShareInnerByContact(activity, getUserEntity(), 400);
        } else if (shareType == 3) {
            ActivityLauncher.openShareInnerByGroup(activity, getGroupEntity(), 400);
        } else if (shareType == 4) {
            ActivityLauncher.openShareInnerByFeed(activity, getFeedEntity(), 400);
        } else if (shareType == 6) {
            ActivityLauncher.openShareInnerBySearch(activity, getMessage(), 400);
        }
    }

    /**
     * Casts the value under key_common_entity to the class matching shareType, so setShareType
     * must come first. A value of another class throws ClassCastException, a missing key leaves
     * the field null, and type 7 reads nothing.
     */
    public void readEntityFromBundle(Bundle bundle) {
        if (shareType == 3) {
            setGroupEntity(groupEntity = (PGroupEntity) bundle.getSerializable("key_common_entity"));
        } else if (shareType == 4) {
            setFeedEntity(feedEntity = (PmFeedEntity) bundle.getSerializable("key_common_entity"));
        } else if (shareType == 2) {
            setVideoEntity(videoEntity = (PVideoEntity) bundle.getSerializable("key_common_entity"));
        } else if (shareType == 1) {
            setMusicEntity(musicEntity = (PmMusicEntity) bundle.getSerializable("key_common_entity"));
        } else if (shareType == 5) {
            setTopicEntity(topicEntity = (PTopicEntity) bundle.getSerializable("key_common_entity"));
        } else if (shareType == 8) {
            setUserEntity(userEntity = (PmContactsUserInfoResultEntity) bundle.getSerializable("key_common_entity"));
        } else if (shareType == 6) {
            setMessage(message = (IMMessage) bundle.getSerializable("key_common_entity"));
        }
    }

    @Override
    public void onGroupClicked(PGroupEntity item) {
        // The result intent carries the tapped group under key_common_entity and is handed back by
        // whichever send method the dialog listener calls.
        Intent intent = new Intent();
        intent.putExtra("key_common_entity", item);
        if (shareType == 3) {
            new SendGroupBusinessCardDialog(activity, item.tname, groupEntity)
                    .setListener(content -> shareGroupCardToGroup(item, intent, content)).show();
        } else if (shareType == 4) {
            // The preview is the first cover for a video feed or the first url for an image feed,
            // otherwise empty. For example, a video feed with covers [a, b] yields a, and an image
            // feed with no urls yields "".
            String url = "";
            if (feedEntity.isTypeVideo() && feedEntity.getCoverUrls().size() > 0) {
                url = feedEntity.getCoverUrls().get(0);
            } else if (feedEntity.isTypeImage() && feedEntity.getUrls().size() > 0) {
                url = feedEntity.getUrls().get(0);
            }
            new SharePostDialog(activity, item.tname, url,
                    FeedMapper.placeholderText(activity, feedEntity.getFeedType(), feedEntity.title))
                    .setOnSubmitListener(() -> shareFeedToGroup(item, intent)).show();
        } else if (shareType == 8) {
            // The dialog previews this.userEntity, the card being shared, and is kept in a local
            // variable so the listener can dismiss it.
            SendBusinessCardDialog businessCardDialog = new SendBusinessCardDialog(activity, userEntity, 0);
            businessCardDialog.setListener(content -> shareUserCardToGroup(businessCardDialog, item, intent, content));
            businessCardDialog.show();
        } else if (shareType == 6) {
            new SendBusinessCardDialog(activity, item, 1,
                    message.getMsgType(), ImLoginManager.getInstance().getImageUrl(message))
                    .setListener(content -> forwardMessageToGroup(item, intent, content)).show();
        } else {
            // Music, video and topic land here, and so do type 7 and any unknown type, which reach
            // shareMediaToGroup and finish without sending anything.
            new SendBusinessCardDialog(activity, item, 1,
                    MsgTypeEnum.tip, item.icon)
                    .setListener(content -> shareMediaToGroup(item, intent, content)).show();
        }
    }

    @Override
    public void loadGroupList(PGroupListEntity entity) {
        // Requests the current user's groups from ImService.listGroupAz; the subscription is
        // registered through addDisposable, and results reach the view through showGroupList.
        addDisposable(RetrofitClient.createService(ImService.class)
                .listGroupAz(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    protected void handleResponse(ListImGroupAzResponse result) {
                        // A null response or a null group list produces no view update and no
                        // error.
                        if (result != null && result.getGroups() != null) {
                            view.showGroupList(GroupRecommendConverter.toAzGroupList(result));
                        }
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        // The base error handling runs first, then the message is shown in the
                        // view.
                        view.showError(message);
                    }

                    @Override
                    protected void onHandleSuccess(Object result) {
                        // The generic success callback casts the result to ListImGroupAzResponse,
                        // so a result of another class would throw ClassCastException.
                        handleResponse((ListImGroupAzResponse) result);
                    }
                }));
    }

    @Override
    public void onUserClicked(PmContactsUserInfoResultEntity item) {
        // Mirrors onGroupClicked for a single user, with an extra branch for the contact-pick type
        // 7.
        Intent intent = new Intent();
        intent.putExtra("key_common_entity", item);
        if (shareType == 3) {
            new SendGroupBusinessCardDialog(activity, item.nickname, groupEntity)
                    .setListener(content -> shareGroupCardToFriend(item, intent, content)).show();
        } else if (shareType == 4) {
            // Unlike the group path, the preview comes from getCoverImageUrl instead of being
            // picked from the cover or image urls.
            new SharePostDialog(activity, item.nickname, feedEntity.getCoverImageUrl(),
                    FeedMapper.placeholderText(activity, feedEntity.getFeedType(), feedEntity.title))
                    .setOnSubmitListener(() -> shareFeedToFriend(item, intent)).show();
        } else if (shareType == 7) {
            // Contact pick: confirming only dismisses the dialog and returns the intent holding
            // the tapped user.
            SendBusinessCardDialog businessCardDialog = new SendBusinessCardDialog(activity, item, 0);
            businessCardDialog.setListener(content -> dismissAndFinish(businessCardDialog, intent, content));
            businessCardDialog.show();
        } else if (shareType == 8) {
            SendBusinessCardDialog businessCardDialog = new SendBusinessCardDialog(activity, userEntity, 0);
            businessCardDialog.setListener(content -> shareUserCardToFriend(businessCardDialog, item, intent, content));
            businessCardDialog.show();
        } else if (shareType == 6) {
            new SendBusinessCardDialog(activity, item, 1,
                    message.getMsgType(), ImLoginManager.getInstance().getImageUrl(message))
                    .setListener(content -> forwardMessageToFriend(item, intent, content)).show();
        } else {
            // Music, video and topic fall here; the dialog receives a fixed label string where the
            // group branch passes the group's icon.
            new SendBusinessCardDialog(activity, item, 1,
                    MsgTypeEnum.tip, "[站内消息]")
                    .setListener(content -> shareMediaToFriend(item, intent, content)).show();
        }
    }

    public PGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void startShareActivity(Bundle bundle) {
        // Wraps the given bundle under share_bundle and starts ShareInnerActivity for a result
        // with request code 40.
        Intent intent = new Intent(activity, ShareInnerActivity.class);
        intent.putExtra("share_bundle", bundle);
        activity.startActivityForResult(intent, 40);
    }

    /**
     * Returns this for chaining, as in setShareType(4).withActivity(a). Every dispatch method
     * reads the value when it is called, so changing it later redirects taps that follow.
     */
    public ShareDispatchPresenter setShareType(int type) {
        this.shareType = type;
        return this;
    }

    /**
     * Opens the extended target screen for the current shareType, passing an empty string, the
     * caller's int, the loaded entity (none for type 7) and request code 400; each of the eight
     * types has a branch.
     */
    public void shareToTarget(int name) {
        if (shareType == 3) {
            ActivityLauncher.openShareInnerMoreWithGroup(activity, "", name, getGroupEntity(), 400);
        } else if (shareType == 4) {
            ActivityLauncher.openShareInnerMoreWithFeed(activity, "", name, getFeedEntity(), 400);
        } else if (shareType == 7) {
            ActivityLauncher.openShareInnerMore(activity, "", name, 400);
        } else if (shareType == 2) {
            ActivityLauncher.openShareInnerMoreWithVideo(activity, "", name, getVideoEntity(), 400);
        } else if (shareType == 1) {
            ActivityLauncher.openShareInnerMoreWithMusic(activity, "", name, getMusicEntity(), 400);
        } else if (shareType == 5) {
            ActivityLauncher.openShareInnerMoreWithTopic(activity, "", name, getTopicEntity(), 400);
        } else if (shareType == 8) {
            ActivityLauncher.openShareInnerMoreWithContact(activity, "", name, getUserEntity(), 400);
        } else if (shareType == 6) {
            ActivityLauncher.openShareInnerMoreWithMessage(activity, "", name, getMessage(), 400);
        }
    }

    /**
     * Null unless type 4 was loaded; onGroupClicked and onUserClicked call methods on it for type
     * 4.
     */
    public PmFeedEntity getFeedEntity() {
        return feedEntity;
    }

    public PVideoEntity getVideoEntity() {
        return videoEntity;
    }

    public PTopicEntity getTopicEntity() {
        return topicEntity;
    }

    public PmMusicEntity getMusicEntity() {
        return musicEntity;
    }

    public PmContactsUserInfoResultEntity getUserEntity() {
        return userEntity;
    }

    /**
     * Null unless readEntityFromBundle ran with type 6; both click handlers dereference it on the
     * type 6 path.
     */
    public IMMessage getMessage() {
        return message;
    }

}
