package net.pellara.proto.api;

import io.reactivex.r;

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

import retrofit2.a.f;
import retrofit2.a.k;
import retrofit2.a.t;

public interface SearchApi {

    @f(a = "v2/search/video/rank")
    @k(a = "Content-Type:application/json")
    r<AppSearchVideoRankResponse> searchVideoRank(@t(a = "userId") String userId, @t(a = "cate") Integer cate, @t(a = "offset") Integer offset, @t(a = "size") Integer size, @t(a = "device") String device, @t(a = "lat") Double lat, @t(a = "lon") Double lon);

    @f(a = "v2/search/post")
    @k(a = "Content-Type:application/json")
    r<SearchPostResponse> searchPost(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset, @t(a = "universityId") String universityId, @t(a = "kw") String kw);

    @f(a = "v2/search/music")
    @k(a = "Content-Type:application/json")
    r<ListSearchMusicResponse> searchMusic(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/group")
    @k(a = "Content-Type:application/json")
    r<ListSearchGroupResponse> searchGroup(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size, @t(a = "universityId") String universityId);

    @f(a = "v2/search/user/inGroup")
    @k(a = "Content-Type:application/json")
    r<SearchUserInGroupResponse> searchUserInGroup(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size, @t(a = "groupId") String groupId, @t(a = "tid") String tid);

    @f(a = "v2/search/university")
    @k(a = "Content-Type:application/json")
    r<ListSearchUniversityResponse> searchUniversity(@t(a = "userId") String userId, @t(a = "deviceId") String deviceId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/contact")
    @k(a = "Content-Type:application/json")
    r<AppUserSearchContactResponse> searchContact(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/user/forGroup")
    @k(a = "Content-Type:application/json")
    r<ListSearchUserForGroupResponse> searchUserForGroup(@t(a = "userId") String userId, @t(a = "groupId") String groupId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/fans")
    @k(a = "Content-Type:application/json")
    r<AppSearchFansResponse> searchFans(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/follow")
    @k(a = "Content-Type:application/json")
    r<AppSearchFollowResponse> searchFollow(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/friend")
    @k(a = "Content-Type:application/json")
    r<AppSearchFriendResponse> searchFriend(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/friendfans")
    @k(a = "Content-Type:application/json")
    r<SearchFriendFansResponse> searchFriendFans(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/myGroup")
    @k(a = "Content-Type:application/json")
    r<SearchMyGroupResponse> searchMyGroup(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/user")
    @k(a = "Content-Type:application/json")
    r<AppSearchUserResponse> searchUser(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @f(a = "v2/search/group/sameGroup")
    @k(a = "Content-Type:application/json")
    r<AppSearchGroupSameGroupResponse> searchGroupSameGroup(@t(a = "userId") String userId, @t(a = "kw") String kw, @t(a = "offset") Integer offset, @t(a = "size") Integer size);
}
