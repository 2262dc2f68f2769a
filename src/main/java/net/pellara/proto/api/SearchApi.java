/*
 * Runs keyword searches over users, groups, music, universities, posts and contacts, plus a ranked
 * video list, as GET requests whose arguments are all query parameters. Each method returns an
 * Observable that emits its own response type. Most methods follow the order userId, kw, offset,
 * size, but several reorder or extend it, so callers that pass arguments by position must check
 * each signature. A null argument is dropped from the query string rather than sent empty.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.AppSearchFansResponse;
import net.pellara.proto.entity.AppSearchFollowResponse;
import net.pellara.proto.entity.AppSearchFriendResponse;
import net.pellara.proto.entity.AppSearchGroupSameGroupResponse;
import net.pellara.proto.entity.AppSearchUserResponse;
import net.pellara.proto.entity.AppSearchVideoRankResponse;
import net.pellara.proto.entity.AppUserSearchContactResponse;
import net.pellara.proto.entity.ListSearchGroupResponse;
import net.pellara.proto.entity.ListSearchMusicResponse;
import net.pellara.proto.entity.ListSearchUniversityResponse;
import net.pellara.proto.entity.ListSearchUserForGroupResponse;
import net.pellara.proto.entity.SearchFriendFansResponse;
import net.pellara.proto.entity.SearchMyGroupResponse;
import net.pellara.proto.entity.SearchPostResponse;
import net.pellara.proto.entity.SearchUserInGroupResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SearchApi {

    /**
     * This is the only method without kw. It sends an Integer cate instead, and puts device, lat
     * and lon after the paging values.
     */
    @GET("v2/search/video/rank")
    @Headers("Content-Type:application/json")
    Observable<AppSearchVideoRankResponse> searchVideoRank(@Query("userId") String userId, @Query("cate") Integer cate, @Query("offset") Integer offset, @Query("size") Integer size, @Query("device") String device, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * Puts size before offset, the reverse of every other search method here, and places kw last,
     * after universityId.
     */
    @GET("v2/search/post")
    @Headers("Content-Type:application/json")
    Observable<SearchPostResponse> searchPost(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset, @Query("universityId") String universityId, @Query("kw") String kw);

    @GET("v2/search/music")
    @Headers("Content-Type:application/json")
    Observable<ListSearchMusicResponse> searchMusic(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    /**
     * universityId comes last, after size. A null value drops it from the URL, leaving only the
     * other four parameters.
     */
    @GET("v2/search/group")
    @Headers("Content-Type:application/json")
    Observable<ListSearchGroupResponse> searchGroup(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size, @Query("universityId") String universityId);

    /**
     * Adds groupId and then tid after the paging values.
     */
    @GET("v2/search/user/inGroup")
    @Headers("Content-Type:application/json")
    Observable<SearchUserInGroupResponse> searchUserInGroup(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size, @Query("groupId") String groupId, @Query("tid") String tid);

    /**
     * Sends deviceId between userId and kw. searchVideoRank names its device parameter device
     * instead.
     */
    @GET("v2/search/university")
    @Headers("Content-Type:application/json")
    Observable<ListSearchUniversityResponse> searchUniversity(@Query("userId") String userId, @Query("deviceId") String deviceId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/contact")
    @Headers("Content-Type:application/json")
    Observable<AppUserSearchContactResponse> searchContact(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    /**
     * Unlike searchUserInGroup, groupId comes second, before kw, so the two group-scoped user
     * searches take their arguments in different orders.
     */
    @GET("v2/search/user/forGroup")
    @Headers("Content-Type:application/json")
    Observable<ListSearchUserForGroupResponse> searchUserForGroup(@Query("userId") String userId, @Query("groupId") String groupId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    /**
     * searchFans through searchGroupSameGroup all share the four-parameter shape userId, kw,
     * offset, size and differ only in path and response type.
     */
    @GET("v2/search/fans")
    @Headers("Content-Type:application/json")
    Observable<AppSearchFansResponse> searchFans(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/follow")
    @Headers("Content-Type:application/json")
    Observable<AppSearchFollowResponse> searchFollow(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/friend")
    @Headers("Content-Type:application/json")
    Observable<AppSearchFriendResponse> searchFriend(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/friendfans")
    @Headers("Content-Type:application/json")
    Observable<SearchFriendFansResponse> searchFriendFans(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/myGroup")
    @Headers("Content-Type:application/json")
    Observable<SearchMyGroupResponse> searchMyGroup(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/user")
    @Headers("Content-Type:application/json")
    Observable<AppSearchUserResponse> searchUser(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/search/group/sameGroup")
    @Headers("Content-Type:application/json")
    Observable<AppSearchGroupSameGroupResponse> searchGroupSameGroup(@Query("userId") String userId, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);
}
