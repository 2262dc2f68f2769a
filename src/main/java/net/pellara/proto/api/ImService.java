/*
 * Declares the messaging backend's HTTP endpoints as a Retrofit interface, covering private chat,
 * group chat and group administration, follows and fans, notes, notices and the interactive list.
 * Retrofit builds the implementation, resolving each relative "v2/..." path against the base URL
 * of the Retrofit instance that creates it. Each method returns an RxJava Observable, so the
 * request is only sent once something subscribes, and the parsed response or error arrives through
 * that stream. Every method sends a JSON Content-Type header, including GET and DELETE calls that
 * carry no body.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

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

/**
 * Methods that change state by sending an object pass it as the JSON body through POST or PUT,
 * while every DELETE and GET passes its arguments only as query parameters; a null query argument
 * is left out of the URL by Retrofit. Paging arguments are not in one fixed order. listGreet,
 * listAllNotice, listFans, listFocus, listFriends and listInteractive take offset before size, but
 * getLastOneGroupFeed, listGroupShow, listOwnGroups and listHiddenGroups take size before offset.
 * Callers must match each signature, because passing both Integers in the wrong order still
 * compiles.
 */
public interface ImService {

    /**
     * 删除互动列表
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/interactive/delete")
    Observable<ImInteractiveDeleteResponse> deleteInteractive(@Query("userId") String userId);

    /**
     * 取消置顶
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/untip")
    Observable<ImUnTipResponse> unTip(@Query("userId") String userId, @Query("type") Integer type);

    /**
     * 打招呼列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/greet/list")
    Observable<ImListGreetResponse> listGreet(@Query("userId") String userId, @Query("offset") Integer offset,
                                     @Query("size") Integer size);

    /**
     * 查询当前用户群最新的一条消息
     */
    @Headers("Content-Type:application/json")
    @GET("v2/group/lastOneFeed")
    Observable<AppLastOneGroupFeedResponse> getLastOneGroupFeed(@Query("userId") String userId, @Query("size") Integer size,
            @Query("offset") Integer offset, @Query("tid") String tid);

    /**
     * 获取添加群成员数据
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/getAddMember")
    Observable<GetGroupAddMemberResponse> getGroupAddMember(@Query("userId") String userId,
            @Query("uuid") String uuid);

    /**
     * 获取群显示列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/show/list")
    Observable<ListImGroupShowResponse> listGroupShow(@Query("userId") String userId,
            @Query("otherUserId") String otherUserId,
            @Query("size") Integer size, @Query("offset") Integer offset);

    /**
     * 获取点赞的用户列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/interactive/upvote/listUser")
    Observable<ListUserImInteractiveUpvoteResponse> listInteractiveUpvoteUsers(@Query("userId") String userId,
            @Query("id") String id, @Query("type") Integer type, @Query("offset") Integer offset,
            @Query("size") Integer size);

    /**
     * 群信息查询
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/info")
    Observable<ImGroupInfoResponse> getGroupInfo(@Query("userId") String userId, @Query("groupId") String groupId,
            @Query("tid") String tid);

    /**
     * 私聊发送
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/chat")
    Observable<ImChatResponse> sendChat(@Body ImChatRequest request);

    /**
     * 私聊置顶
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/chat/tip")
    Observable<ImChatTipResponse> tipChat(@Body ImChatTipRequest request);

    /**
     * 私聊顶置
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/chat/top")
    Observable<ImChatTopResponse> topChat(@Body ImChatTopRequest request);

    /**
     * 群管理员设置
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/addAdmin")
    Observable<ImGroupAddAdminResponse> addGroupAdmin(@Body ImGroupAddAdminRequest request);

    /**
     * 群成员添加
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/addMember")
    Observable<ImGroupAddMemberResponse> addGroupMember(@Body ImGroupAddMemberRequest request);

    /**
     * 群内消息发送
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/groupChat")
    Observable<ImGroupChatResponse> sendGroupChat(@Body ImGroupChatRequest request);

    /**
     * 群隐藏
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/hidden")
    Observable<ImGroupHiddenResponse> hideGroup(@Body ImGroupHiddenRequest request);

    /**
     * 群成员踢出
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/kickMember")
    Observable<ImGroupKickMemberResponse> kickGroupMember(@Body ImGroupKickMemberRequest request);

    /**
     * 群成员退群
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/leave")
    Observable<ImGroupLeaveResponse> leaveGroup(@Body ImGroupLeaveRequest request);

    /**
     * 群管理员取消
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/removeAdmin")
    Observable<ImGroupRemoveAdminResponse> removeGroupAdmin(@Body ImGroupRemoveAdminRequest request);

    /**
     * 群创建
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group")
    Observable<ImGroupResponse> createGroup(@Body ImGroupRequest request);

    /**
     * 群显示
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/show")
    Observable<ImGroupShowResponse> showGroup(@Body ImGroupShowRequest request);

    /**
     * 群置顶
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/tip")
    Observable<ImGroupTipResponse> tipGroup(@Body ImGroupTipRequest request);

    /**
     * 群顶置
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/group/top")
    Observable<ImGroupTopResponse> topGroup(@Body ImGroupTopRequest request);

    /**
     * 发出群申请通知
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/notice/group/apply")
    Observable<ImNoticeGroupApplyResponse> submitGroupApplyNotice(@Body ImNoticeGroupApplyRequest request);

    /**
     * 处理群申请通知
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/notice/group/apply/update")
    Observable<ImNoticeGroupApplyUpdateResponse> updateGroupApplyNotice(@Body ImNoticeGroupApplyUpdateRequest request);

    /**
     * 群发消息
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/batchMsg")
    Observable<ImSendBatchMsgResponse> sendBatchMessage(@Body ImSendBatchMsgRequest request);

    /**
     * 置顶
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/tip")
    Observable<ImTipResponse> tip(@Body ImTipRequest request);

    /**
     * 顶置
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/top")
    Observable<ImTopResponse> top(@Body ImTopRequest request);

    /**
     * 用户关注
     */
    @Headers("Content-Type:application/json")
    @POST("v2/im/user/follow")
    Observable<ImUserFollowResponse> followUser(@Body ImUserFollowRequest request);

    /**
     * 私聊更新
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/chat/update")
    Observable<UpdateImChatResponse> updateChat(@Body UpdateImChatRequest request);

    /**
     * 群聊更新
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/groupChat/update")
    Observable<UpdateImGroupChatResponse> updateGroupChat(@Body UpdateImGroupChatRequest request);

    /**
     * 群更新
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/info/update")
    Observable<UpdateImGroupInfoResponse> updateGroupInfo(@Body UpdateImGroupInfoRequest request);

    /**
     * 群加群方式修改
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/joinMode/update")
    Observable<UpdateImGroupJoinResponse> updateGroupJoinMode(@Body UpdateImGroupJoinRequest request);

    /**
     * 群昵称修改
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/nickname/update")
    Observable<UpdateImGroupNicknameResponse> updateGroupNickname(@Body UpdateImGroupNicknameRequest request);

    /**
     * 群转让
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/owner/update")
    Observable<UpdateImGroupOwnerResponse> updateGroupOwner(@Body UpdateImGroupOwnerRequest request);

    /**
     * 群公开性
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/publicFlag/update")
    Observable<UpdateImGroupPublicResponse> updateGroupPublicFlag(@Body UpdateImGroupPublicRequest request);

    /**
     * 群改大学
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/im/group/university/update")
    Observable<UpdateImGroupUniversityResponse> updateGroupUniversity(@Body UpdateImGroupUniversityRequest request);

    /**
     * 清空互动列表
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/interactive/clear")
    Observable<ImInteractiveDeleteAllResponse> clearInteractive(@Query("userId") String userId);

    /**
     * 取消顶置
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/untop")
    Observable<ImUnTopResponse> unTop(@Query("userId") String userId, @Query("type") Integer type);

    /**
     * 通知列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/notice/listAll")
    Observable<ListAllImNoticeResponse> listAllNotice(@Query("userId") String userId, @Query("offset") Integer offset,
                                             @Query("size") Integer size);

    /**
     * 粉丝列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/fans/list")
    Observable<ListImFansResponse> listFans(@Query("userId") String userId, @Query("offset") Integer offset,
                                   @Query("size") Integer size, @Query("groupId") String groupId);

    /**
     * 群提示列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/group/tips")
    Observable<GroupTipsResponse> getGroupTips(@Query("userId") String userId, @Query("tid") String tid);

    /**
     * 获取我拥有的群列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/ownGroupList")
    Observable<OwnGroupListResponse> listOwnGroups(@Query("userId") String userId, @Query("otherUserId") String otherUserId,
            @Query("size") Integer size, @Query("offset") Integer offset);

    /**
     * 群管理员信息
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/admin/list")
    Observable<ListImGroupAdminResponse> listGroupAdmins(@Query("userId") String userId, @Query("groupId") String groupId,
            @Query("tid") String tid);

    /**
     * 我的粉丝总数
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/total/myFans")
    Observable<ImMyFansTotalResponse> getMyFansTotal(@Query("userId") String userId);

    /**
     * 关注列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/focus/list")
    Observable<ListImFocusResponse> listFocus(@Query("userId") String userId, @Query("offset") Integer offset,
                                     @Query("size") Integer size);

    /** 好友列表 */
    @Headers("Content-Type:application/json")
    @GET("v2/im/friend/list")
    Observable<ListImFriendResponse> listFriends(@Query("userId") String userId, @Query("offset") Integer offset,
            @Query("size") Integer size, @Query("groupId") String groupId);

    /**
     * 删除私聊
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/chat/delete")
    Observable<ImChatDeleteResponse> deleteChat(@Query("userId") String userId, @Query("chatId") String chatId);

    /**
     * 我的关注总数
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/total/myFocus")
    Observable<ImMyFocusTotalResponse> getMyFocusTotal(@Query("userId") String userId);

    /**
     * 好友和粉丝列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/friendAndFans/list")
    Observable<ListImFriendAndFansResponse> listFriendAndFans(@Query("userId") String userId, @Query("offset") Integer offset,
                                                     @Query("size") Integer size);

    /**
     * 私聊取消置顶
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/chat/untip")
    Observable<ImChatUnTipResponse> unTipChat(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 我的群组总数
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/total/myGroup")
    Observable<ImMyGroupTotalResponse> getMyGroupTotal(@Query("userId") String userId);

    /**
     * 获取群隐藏列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/hidden/list")
    Observable<ListImGroupHiddenResponse> listHiddenGroups(@Query("userId") String userId, @Query("size") Integer size,
            @Query("offset") Integer offset);

    /**
     * 私聊取消顶置
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/chat/untop")
    Observable<ImChatUnTopResponse> unTopChat(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 删除我的便签
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/note/delete")
    Observable<ImNoteDeleteResponse> deleteNote(@Query("userId") String userId);

    /**
     * 互动列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/interactive/list")
    Observable<ListImInteractiveResponse> listInteractive(@Query("userId") String userId, @Query("offset") Integer offset,
                                                 @Query("size") Integer size);

    /**
     * 删除群聊列表
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/listAll/delete")
    Observable<ImGroupChatDeleteResponse> deleteGroupChat(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 我的便签清空
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/note/deleteAll")
    Observable<ImNoteDeleteAllResponse> clearNotes(@Query("userId") String userId);

    /**
     * 查询我的便签
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/note/list")
    Observable<ListImNoteResponse> listNotes(@Query("userId") String userId, @Query("offset") Integer offset,
                                    @Query("size") Integer size);

    /**
     * 群删除
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/delete")
    Observable<ImGroupDeleteResponse> deleteGroup(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 群通知删除
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/notice/group/delete")
    Observable<ImNoticeGroupDeleteResponse> deleteGroupNotice(@Query("userId") String userId);

    /**
     * 群通知列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/notice/group/list")
    Observable<ListImNoticeGroupResponse> listGroupNotices(@Query("userId") String userId, @Query("offset") Integer offset,
                                                  @Query("size") Integer size);

    /**
     * 群取消置顶
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/untip")
    Observable<ImGroupUnTipResponse> unTipGroup(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 群通知清空
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/notice/group/deleteAll")
    Observable<ImNoticeGroupDeleteAllResponse> clearGroupNotices(@Query("userId") String userId);

    /**
     * 系统通知列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/notice/system/list")
    Observable<ListImNoticeSystemResponse> listSystemNotices(@Query("userId") String userId, @Query("offset") Integer offset,
                                                    @Query("size") Integer size);

    /**
     * 群取消顶置
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/group/untop")
    Observable<ImGroupUnTopResponse> unTopGroup(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 系统通知清除
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/notice/system/delete")
    Observable<ImNoticeSystemDeleteResponse> deleteSystemNotice(@Query("userId") String userId);

    /**
     * 取消关注用户
     */
    @Headers("Content-Type:application/json")
    @DELETE("v2/im/user/unfollow")
    Observable<ImUserUnFollowResponse> unfollowUser(@Query("userId") String userId, @Query("toUserId") String toUserId);

    /**
     * 好友列表A-Z
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/friendAz/list")
    Observable<ListImFriendAzResponse> listFriendAz(@Query("userId") String userId);

    /**
     * 群列表A-Z
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/groupAz/list")
    Observable<ListImGroupAzResponse> listGroupAz(@Query("userId") String userId);

    /**
     * 获取我创建的群列表
     */
    @Headers("Content-Type:application/json")
    @GET("v2/im/group/myCreate/list")
    Observable<ListImGroupMyCreateResponse> listMyCreatedGroups(@Query("userId") String userId);

}
