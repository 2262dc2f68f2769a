/*
 * Builds request objects for media posts and group operations from app-side entities. Each method
 * sets the current user id from UserManager and copies optional text fields only when they are
 * non-empty, so blank values leave the request's own defaults rather than sending empty strings.
 * Entity arguments must not be null, because their fields are read directly.
 */
package net.pellara.pm.network;

import android.text.TextUtils;

import com.netease.nim.uikit.GroupAddEntity;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PVideoPublishEntity;
import net.pellara.pm.entity.dto.PmGroupInfoEntity;
import net.pellara.pm.utils.SpHelper;
import net.pellara.proto.entity.CreateImageRequest;
import net.pellara.proto.entity.CreateVideoRequest;
import net.pellara.proto.entity.ImGroupAddMemberRequest;
import net.pellara.proto.entity.ImGroupRequest;
import net.pellara.proto.entity.NeedAgreeContext;
import net.pellara.proto.entity.UpdateImGroupInfoRequest;

public class ImRequestFactory {

    /**
     * Image posts put entity.pic into url; title, content, group id and tid are optional.
     */
    public static CreateImageRequest createImageRequest(PVideoPublishEntity entity) {
        CreateImageRequest request = new CreateImageRequest();
        if (!TextUtils.isEmpty(entity.title)) {
            request.title(entity.title);
        }
        if (!TextUtils.isEmpty(entity.content)) {
            request.content(entity.content);
        }
        request.userId(UserManager.getInstance().getUserId());
        // Location comes from stored preferences with 0 as the fallback, so a device with no saved
        // location sends 0,0.
        request.lon(SpHelper.getDouble("longitude", 0L));
        request.lat(SpHelper.getDouble("latitude", 0L));
        if (!TextUtils.isEmpty(entity.pic)) {
            request.url(entity.pic);
        }
        if (!TextUtils.isEmpty(entity.group_id)) {
            request.groupId(entity.group_id);
        }
        if (!TextUtils.isEmpty(entity.tid)) {
            request.tid(entity.tid);
        }
        // A feed_type of 0 is treated as unset and sent as 1; any other value, such as 3, passes
        // through unchanged.
        if (entity.feed_type == 0) {
            request.setFeedType(1);
        } else {
            request.feedType(entity.feed_type);
        }
        return request;
    }

    /**
     * Unlike the image request, url here is the videoId argument rather than an entity field.
     */
    public static CreateVideoRequest createVideoRequest(String videoId, PVideoPublishEntity entity) {
        CreateVideoRequest request = new CreateVideoRequest();
        if (!TextUtils.isEmpty(entity.title)) {
            request.title(entity.title);
        }
        if (!TextUtils.isEmpty(entity.content)) {
            request.content(entity.content);
        }
        request.userId(UserManager.getInstance().getUserId());
        request.lon(SpHelper.getDouble("longitude", 0L));
        request.lat(SpHelper.getDouble("latitude", 0L));
        request.url(videoId);
        if (!TextUtils.isEmpty(entity.music_id)) {
            request.musicId(entity.music_id);
        }
        // key_frame_time is always sent, converted to a string; for example, 1500 becomes "1500".
        request.keyFrameTime(String.valueOf(entity.key_frame_time));
        if (!TextUtils.isEmpty(entity.group_id)) {
            request.groupId(entity.group_id);
        }
        if (!TextUtils.isEmpty(entity.tid)) {
            request.tid(entity.tid);
        }
        if (entity.feed_type == 0) {
            request.setFeedType(1);
        } else {
            request.feedType(entity.feed_type);
        }
        return request;
    }

    public static ImGroupAddMemberRequest createGroupMemberRequest(GroupAddEntity addEntity) {
        ImGroupAddMemberRequest request = new ImGroupAddMemberRequest();
        request.userId(UserManager.getInstance().getUserId());
        request.groupId(addEntity.group_id);
        request.groupTid(addEntity.group_tid);
        List<String> userList = new ArrayList<>();
        // The list always holds exactly one id, and a blank batch_user_id becomes "0", so the list
        // is never empty.
        userList.add(TextUtils.isEmpty(addEntity.batch_user_id) ? "0" : addEntity.batch_user_id);
        request.batchUserIds(userList);
        request.type(addEntity.type);
        request.uuid(addEntity.uuid);
        if (!TextUtils.isEmpty(addEntity.caller_user_id)) {
            request.callerUserId(addEntity.caller_user_id);
        }
        // Only type 5 attaches a NeedAgreeContext with the message type, chat type, message user,
        // message group and recipient; other types send no context.
        if (addEntity.type == 5) {
            NeedAgreeContext context = new NeedAgreeContext();
            context.msgType(addEntity.msg_type);
            context.chatType(addEntity.chat_type);
            context.msgUserId(addEntity.msg_user_id);
            context.msgGroupId(addEntity.msg_group_id);
            context.toUserId(addEntity.to_user_id);
            request.needAgreeContext(context);
        }
        return request;
    }

    public static ImGroupRequest createGroupRequest(PmGroupInfoEntity entity, String forumId) {
        ImGroupRequest request = new ImGroupRequest();
        if (!TextUtils.isEmpty(entity.university_id)) {
            request.universityId(entity.university_id);
        }
        if (!TextUtils.isEmpty(entity.university_name)) {
            request.universityName(entity.university_name);
        }
        if (!TextUtils.isEmpty(entity.tname)) {
            request.name(entity.tname);
        }
        if (!TextUtils.isEmpty(entity.intro)) {
            request.descr(entity.intro);
        }
        if (!TextUtils.isEmpty(entity.icon)) {
            request.icon(entity.icon);
        }

        // A publicFlag of -1 means unset and is left out; 0 and every other value are sent.
        if (entity.publicFlag != -1) {
            request.publicFlag(entity.publicFlag);
        }
        // A non-empty forumId becomes the new group's parentId.
        if (!TextUtils.isEmpty(forumId)) {
            request.parentId(forumId);
        }
        request.userId(UserManager.getInstance().getUserId());
        return request;
    }

    public static UpdateImGroupInfoRequest createUpdateGroupRequest(String groupId, PmGroupInfoEntity entity) {
        UpdateImGroupInfoRequest request = new UpdateImGroupInfoRequest();
        if (!TextUtils.isEmpty(entity.tname)) {
            request.name(entity.tname);
        }
        if (!TextUtils.isEmpty(entity.intro)) {
            request.descr(entity.intro);
        }
        if (!TextUtils.isEmpty(entity.icon)) {
            request.icon(entity.icon);
        }
        request.userId(UserManager.getInstance().getUserId());
        // groupId is always set, unlike the optional name, description and icon.
        request.groupId(groupId);
        return request;
    }

}
