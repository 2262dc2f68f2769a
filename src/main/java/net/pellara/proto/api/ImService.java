package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.AppLastOneGroupFeedResponse;
import net.pellara.proto.entity.GetGroupAddMemberResponse;
import net.pellara.proto.entity.GroupTipsResponse;
import net.pellara.proto.entity.ImChatDeleteResponse;
import net.pellara.proto.entity.ImChatRequest;
import net.pellara.proto.entity.ImChatResponse;
import net.pellara.proto.entity.ImChatTipRequest;
import net.pellara.proto.entity.ImChatTipResponse;
import net.pellara.proto.entity.ImChatTopRequest;
import net.pellara.proto.entity.ImChatTopResponse;
import net.pellara.proto.entity.ImChatUnTipResponse;
import net.pellara.proto.entity.ImChatUnTopResponse;
import net.pellara.proto.entity.ImGroupAddAdminRequest;
import net.pellara.proto.entity.ImGroupAddAdminResponse;
import net.pellara.proto.entity.ImGroupAddMemberRequest;
import net.pellara.proto.entity.ImGroupAddMemberResponse;
import net.pellara.proto.entity.ImGroupChatDeleteResponse;
import net.pellara.proto.entity.ImGroupChatRequest;
import net.pellara.proto.entity.ImGroupChatResponse;
import net.pellara.proto.entity.ImGroupDeleteResponse;
import net.pellara.proto.entity.ImGroupHiddenRequest;
import net.pellara.proto.entity.ImGroupHiddenResponse;
import net.pellara.proto.entity.ImGroupInfoResponse;
import net.pellara.proto.entity.ImGroupKickMemberRequest;
import net.pellara.proto.entity.ImGroupKickMemberResponse;
import net.pellara.proto.entity.ImGroupLeaveRequest;
import net.pellara.proto.entity.ImGroupLeaveResponse;
import net.pellara.proto.entity.ImGroupRemoveAdminRequest;
import net.pellara.proto.entity.ImGroupRemoveAdminResponse;
import net.pellara.proto.entity.ImGroupRequest;
import net.pellara.proto.entity.ImGroupResponse;
import net.pellara.proto.entity.ImGroupShowRequest;
import net.pellara.proto.entity.ImGroupShowResponse;
import net.pellara.proto.entity.ImGroupTipRequest;
import net.pellara.proto.entity.ImGroupTipResponse;
import net.pellara.proto.entity.ImGroupTopRequest;
import net.pellara.proto.entity.ImGroupTopResponse;
import net.pellara.proto.entity.ImGroupUnTipResponse;
import net.pellara.proto.entity.ImGroupUnTopResponse;
import net.pellara.proto.entity.ImInteractiveDeleteAllResponse;
import net.pellara.proto.entity.ImInteractiveDeleteResponse;
import net.pellara.proto.entity.ImListGreetResponse;
import net.pellara.proto.entity.ImMyFansTotalResponse;
import net.pellara.proto.entity.ImMyFocusTotalResponse;
import net.pellara.proto.entity.ImMyGroupTotalResponse;
import net.pellara.proto.entity.ImNoteDeleteAllResponse;
import net.pellara.proto.entity.ImNoteDeleteResponse;
import net.pellara.proto.entity.ImNoticeGroupApplyRequest;
import net.pellara.proto.entity.ImNoticeGroupApplyResponse;
import net.pellara.proto.entity.ImNoticeGroupApplyUpdateRequest;
import net.pellara.proto.entity.ImNoticeGroupApplyUpdateResponse;
import net.pellara.proto.entity.ImNoticeGroupDeleteAllResponse;
import net.pellara.proto.entity.ImNoticeGroupDeleteResponse;
import net.pellara.proto.entity.ImNoticeSystemDeleteResponse;
import net.pellara.proto.entity.ImSendBatchMsgRequest;
import net.pellara.proto.entity.ImSendBatchMsgResponse;
import net.pellara.proto.entity.ImTipRequest;
import net.pellara.proto.entity.ImTipResponse;
import net.pellara.proto.entity.ImTopRequest;
import net.pellara.proto.entity.ImTopResponse;
import net.pellara.proto.entity.ImUnTipResponse;
import net.pellara.proto.entity.ImUnTopResponse;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ImUserUnFollowResponse;
import net.pellara.proto.entity.ListAllImNoticeResponse;
import net.pellara.proto.entity.ListImFansResponse;
import net.pellara.proto.entity.ListImFocusResponse;
import net.pellara.proto.entity.ListImFriendAndFansResponse;
import net.pellara.proto.entity.ListImFriendAzResponse;
import net.pellara.proto.entity.ListImFriendResponse;
import net.pellara.proto.entity.ListImGroupAdminResponse;
import net.pellara.proto.entity.ListImGroupAzResponse;
import net.pellara.proto.entity.ListImGroupHiddenResponse;
import net.pellara.proto.entity.ListImGroupMyCreateResponse;
import net.pellara.proto.entity.ListImGroupShowResponse;
import net.pellara.proto.entity.ListImInteractiveResponse;
import net.pellara.proto.entity.ListImNoteResponse;
import net.pellara.proto.entity.ListImNoticeGroupResponse;
import net.pellara.proto.entity.ListImNoticeSystemResponse;
import net.pellara.proto.entity.ListUserImInteractiveUpvoteResponse;
import net.pellara.proto.entity.OwnGroupListResponse;
import net.pellara.proto.entity.UpdateImChatRequest;
import net.pellara.proto.entity.UpdateImChatResponse;
import net.pellara.proto.entity.UpdateImGroupChatRequest;
import net.pellara.proto.entity.UpdateImGroupChatResponse;
import net.pellara.proto.entity.UpdateImGroupInfoRequest;
import net.pellara.proto.entity.UpdateImGroupInfoResponse;
import net.pellara.proto.entity.UpdateImGroupJoinRequest;
import net.pellara.proto.entity.UpdateImGroupJoinResponse;
import net.pellara.proto.entity.UpdateImGroupNicknameRequest;
import net.pellara.proto.entity.UpdateImGroupNicknameResponse;
import net.pellara.proto.entity.UpdateImGroupOwnerRequest;
import net.pellara.proto.entity.UpdateImGroupOwnerResponse;
import net.pellara.proto.entity.UpdateImGroupPublicRequest;
import net.pellara.proto.entity.UpdateImGroupPublicResponse;
import net.pellara.proto.entity.UpdateImGroupUniversityRequest;
import net.pellara.proto.entity.UpdateImGroupUniversityResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ImService {

    /**
     * 删除互动列表
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/interactive/delete")
    r<ImInteractiveDeleteResponse> deleteInteractive(@Query("userId") String userId);

    /**
     * 取消置顶
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/untip")
    r<ImUnTipResponse> unTip(@Query("userId") String userId, @Query("type") Integer type);

    /**
     * 打招呼列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/greet/list")
    r<ImListGreetResponse> listGreet(@Query("userId") String userId, @Query("offset") Integer offset,
                                     @Query("size") Integer size);

    /**
     * 查询当前用户群最新的一条消息
     */
    @Headers("Content-Type:application/json")
    @GET("v2/group/lastOneFeed")
    r<AppLastOneGroupFeedResponse> getLastOneGroupFeed(@Query("userId") String userId, @Query("size") Integer size,
            @Query("offset") Integer offset, @Query("tid") String tid);

    /**
     * 获取添加群成员数据
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/getAddMember")
    r<GetGroupAddMemberResponse> getGroupAddMember(@Query("userId") String userId,
            @Query("uuid") String uuid);

    /**
     * 获取群显示列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/show/list")
    r<ListImGroupShowResponse> listGroupShow(@Query("userId") String userId,
            @Query("otherUserId") String otherUserId,
            @Query("size") Integer size, @Query("offset") Integer offset);

    /**
     * 获取点赞的用户列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/interactive/upvote/listUser")
    r<ListUserImInteractiveUpvoteResponse> listInteractiveUpvoteUsers(@Query("userId") String userId,
            @Query("id") String id, @Query("type") Integer type, @Query("offset") Integer offset,
            @Query("size") Integer size);

    /**
     * 群信息查询
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/info")
    r<ImGroupInfoResponse> getGroupInfo(@Query("userId") String userId, @Query("groupId") String groupId,
            @Query("tid") String tid);

    /**
     * 私聊发送
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/chat")
    r<ImChatResponse> sendChat(@Body ImChatRequest request);

    /**
     * 私聊置顶
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/chat/tip")
    r<ImChatTipResponse> tipChat(@Body ImChatTipRequest request);

    /**
     * 私聊顶置
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/chat/top")
    r<ImChatTopResponse> topChat(@Body ImChatTopRequest request);

    /**
     * 群管理员设置
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/addAdmin")
    r<ImGroupAddAdminResponse> addGroupAdmin(@Body ImGroupAddAdminRequest request);

    /**
     * 群成员添加
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/addMember")
    r<ImGroupAddMemberResponse> addGroupMember(@Body ImGroupAddMemberRequest request);

    /**
     * 群内消息发送
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/groupChat")
    r<ImGroupChatResponse> sendGroupChat(@Body ImGroupChatRequest request);

    /**
     * 群隐藏
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/hidden")
    r<ImGroupHiddenResponse> hideGroup(@Body ImGroupHiddenRequest request);

    /**
     * 群成员踢出
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/kickMember")
    r<ImGroupKickMemberResponse> kickGroupMember(@Body ImGroupKickMemberRequest request);

    /**
     * 群成员退群
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/leave")
    r<ImGroupLeaveResponse> leaveGroup(@Body ImGroupLeaveRequest request);

    /**
     * 群管理员取消
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/removeAdmin")
    r<ImGroupRemoveAdminResponse> removeGroupAdmin(@Body ImGroupRemoveAdminRequest request);

    /**
     * 群创建
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group")
    r<ImGroupResponse> createGroup(@Body ImGroupRequest request);

    /**
     * 群显示
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/show")
    r<ImGroupShowResponse> showGroup(@Body ImGroupShowRequest request);

    /**
     * 群置顶
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/tip")
    r<ImGroupTipResponse> tipGroup(@Body ImGroupTipRequest request);

    /**
     * 群顶置
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/top")
    r<ImGroupTopResponse> topGroup(@Body ImGroupTopRequest request);

    /**
     * 发出群申请通知
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/notice/group/apply")
    r<ImNoticeGroupApplyResponse> submitGroupApplyNotice(@Body ImNoticeGroupApplyRequest request);

    /**
     * 处理群申请通知
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/notice/group/apply/update")
    r<ImNoticeGroupApplyUpdateResponse> updateGroupApplyNotice(@Body ImNoticeGroupApplyUpdateRequest request);

    /**
     * 群发消息
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/batchMsg")
    r<ImSendBatchMsgResponse> sendBatchMessage(@Body ImSendBatchMsgRequest request);

    /**
     * 置顶
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/tip")
    r<ImTipResponse> tip(@Body ImTipRequest request);

    /**
     * 顶置
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/top")
    r<ImTopResponse> top(@Body ImTopRequest request);

    /**
     * 用户关注
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/user/follow")
    r<ImUserFollowResponse> followUser(@Body ImUserFollowRequest request);

    /**
     * 私聊更新
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/chat/update")
    r<UpdateImChatResponse> updateChat(@Body UpdateImChatRequest request);

    /**
     * 群聊更新
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/groupChat/update")
    r<UpdateImGroupChatResponse> updateGroupChat(@Body UpdateImGroupChatRequest request);

    /**
     * 群更新
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/info/update")
    r<UpdateImGroupInfoResponse> updateGroupInfo(@Body UpdateImGroupInfoRequest request);

    /**
     * 群加群方式修改
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/joinMode/update")
    r<UpdateImGroupJoinResponse> updateGroupJoinMode(@Body UpdateImGroupJoinRequest request);

    /**
     * 群昵称修改
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/nickname/update")
    r<UpdateImGroupNicknameResponse> updateGroupNickname(@Body UpdateImGroupNicknameRequest request);

    /**
     * 群转让
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/owner/update")
    r<UpdateImGroupOwnerResponse> updateGroupOwner(@Body UpdateImGroupOwnerRequest request);

    /**
     * 群公开性
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/publicFlag/update")
    r<UpdateImGroupPublicResponse> updateGroupPublicFlag(@Body UpdateImGroupPublicRequest request);

    /**
     * 群改大学
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/university/update")
    r<UpdateImGroupUniversityResponse> updateGroupUniversity(@Body UpdateImGroupUniversityRequest request);

    /**
     * 清空互动列表
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/interactive/clear")
    r<ImInteractiveDeleteAllResponse> clearInteractive(@Query("userId") String userId);

    /**
     * 取消顶置
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/untop")
    r<ImUnTopResponse> unTop(@Query("userId") String userId, @Query("type") Integer type);

    /**
     * 通知列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/notice/listAll")
    r<ListAllImNoticeResponse> listAllNotice(@Query("userId") String userId, @Query("offset") Integer offset,
                                             @Query("size") Integer size);

    /**
     * 粉丝列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/fans/list")
    r<ListImFansResponse> listFans(@Query("userId") String userId, @Query("offset") Integer offset,
                                   @Query("size") Integer size, @Query("groupId") String groupId);

    /**
     * 群提示列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/group/tips")
    r<GroupTipsResponse> getGroupTips(@Query("userId") String userId, @Query("tid") String tid);

    /**
     * 获取我拥有的群列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/ownGroupList")
    r<OwnGroupListResponse> listOwnGroups(@Query("userId") String userId, @Query("otherUserId") String otherUserId,
            @Query("size") Integer size, @Query("offset") Integer offset);

    /**
     * 群管理员信息
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/admin/list")
    r<ListImGroupAdminResponse> listGroupAdmins(@Query("userId") String userId, @Query("groupId") String groupId,
            @Query("tid") String tid);

    /**
     * 我的粉丝总数
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/total/myFans")
    r<ImMyFansTotalResponse> getMyFansTotal(@Query("userId") String userId);

    /**
     * 关注列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/focus/list")
    r<ListImFocusResponse> listFocus(@Query("userId") String userId, @Query("offset") Integer offset,
                                     @Query("size") Integer size);

    /** 好友列表 */
    @Headers("Content-Type:application/json")
    @GET("v2/im/friend/list")
    r<ListImFriendResponse> listFriends(@Query("userId") String userId, @Query("offset") Integer offset,
            @Query("size") Integer size, @Query("groupId") String groupId);

    /**
     * 删除私聊
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/chat/delete")
    r<ImChatDeleteResponse> deleteChat(@Query("userId") String userId, @Query("chatId") String chatId);

    /**
     * 我的关注总数
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/total/myFocus")
    r<ImMyFocusTotalResponse> getMyFocusTotal(@Query("userId") String userId);

    /**
     * 好友和粉丝列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/friendAndFans/list")
    r<ListImFriendAndFansResponse> listFriendAndFans(@Query("userId") String userId, @Query("offset") Integer offset,
                                                     @Query("size") Integer size);

    /**
     * 私聊取消置顶
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/chat/untip")
    r<ImChatUnTipResponse> unTipChat(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 我的群组总数
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/total/myGroup")
    r<ImMyGroupTotalResponse> getMyGroupTotal(@Query("userId") String userId);

    /**
     * 获取群隐藏列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/hidden/list")
    r<ListImGroupHiddenResponse> listHiddenGroups(@Query("userId") String userId, @Query("size") Integer size,
            @Query("offset") Integer offset);

    /**
     * 私聊取消顶置
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/chat/untop")
    r<ImChatUnTopResponse> unTopChat(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 删除我的便签
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/note/delete")
    r<ImNoteDeleteResponse> deleteNote(@Query("userId") String userId);

    /**
     * 互动列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/interactive/list")
    r<ListImInteractiveResponse> listInteractive(@Query("userId") String userId, @Query("offset") Integer offset,
                                                 @Query("size") Integer size);

    /**
     * 删除群聊列表
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/listAll/delete")
    r<ImGroupChatDeleteResponse> deleteGroupChat(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 我的便签清空
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/note/deleteAll")
    r<ImNoteDeleteAllResponse> clearNotes(@Query("userId") String userId);

    /**
     * 查询我的便签
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/note/list")
    r<ListImNoteResponse> listNotes(@Query("userId") String userId, @Query("offset") Integer offset,
                                    @Query("size") Integer size);

    /**
     * 群删除
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/delete")
    r<ImGroupDeleteResponse> deleteGroup(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 群通知删除
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/notice/group/delete")
    r<ImNoticeGroupDeleteResponse> deleteGroupNotice(@Query("userId") String userId);

    /**
     * 群通知列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/notice/group/list")
    r<ListImNoticeGroupResponse> listGroupNotices(@Query("userId") String userId, @Query("offset") Integer offset,
                                                  @Query("size") Integer size);

    /**
     * 群取消置顶
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/untip")
    r<ImGroupUnTipResponse> unTipGroup(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 群通知清空
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/notice/group/deleteAll")
    r<ImNoticeGroupDeleteAllResponse> clearGroupNotices(@Query("userId") String userId);

    /**
     * 系统通知列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/notice/system/list")
    r<ListImNoticeSystemResponse> listSystemNotices(@Query("userId") String userId, @Query("offset") Integer offset,
                                                    @Query("size") Integer size);

    /**
     * 群取消顶置
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/untop")
    r<ImGroupUnTopResponse> unTopGroup(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 系统通知清除
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/notice/system/delete")
    r<ImNoticeSystemDeleteResponse> deleteSystemNotice(@Query("userId") String userId);

    /**
     * 取消关注用户
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/user/unfollow")
    r<ImUserUnFollowResponse> unfollowUser(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 好友列表A-Z
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/friendAz/list")
    r<ListImFriendAzResponse> listFriendAz(@Query("userId") String userId);

    /**
     * 群列表A-Z
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/groupAz/list")
    r<ListImGroupAzResponse> listGroupAz(@Query("userId") String userId);

    /**
     * 获取我创建的群列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/myCreate/list")
    r<ListImGroupMyCreateResponse> listMyCreatedGroups(@Query("userId") String userId);

}
