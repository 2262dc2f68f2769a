package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.AppRecommendUserResponse;
import net.pellara.proto.entity.AppSimilarityCountryGroupRecommendResponse;
import net.pellara.proto.entity.AppSimilarityUniversityGroupRecommendResponse;
import net.pellara.proto.entity.AppUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupAgingRecommendResponse;
import net.pellara.proto.entity.GroupOtherRecommendResponse;
import net.pellara.proto.entity.GroupRecommendResponse;

import retrofit2.a.f;
import retrofit2.a.k;
import retrofit2.a.t;

public interface RecommendApi {

    @f(a = "v2/recommend/group/aging")
    @k(a = "Content-Type:application/json")
    r<GroupAgingRecommendResponse> getAgingGroupRecommend(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset);

    @f(a = "v2/recommend/group/university")
    @k(a = "Content-Type:application/json")
    r<AppUniversityGroupRecommendResponse> getUniversityGroupRecommend(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset,@t(a = "universityId") String universityId);

    @f(a = "v2/recommend/user/list")
    @k(a = "Content-Type:application/json")
    r<AppRecommendUserResponse> getRecommendUsers(@t(a = "userId") String userId, @t(a = "offset") Integer offset, @t(a = "size") Integer size, @t(a = "device") String device, @t(a = "lat") Double lat, @t(a = "lon") Double lon);

    @f(a = "v2/recommend/group/similarity/country")
    @k(a = "Content-Type:application/json")
    r<AppSimilarityCountryGroupRecommendResponse> getSimilarityCountryGroupRecommend(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset,@t(a = "groupId") String groupId,@t(a = "tid") String tid);

    @f(a = "v2/recommend/group/similarity/university")
    @k(a = "Content-Type:application/json")
    r<AppSimilarityUniversityGroupRecommendResponse> getSimilarityUniversityGroupRecommend(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset,@t(a = "universityId") String universityId,@t(a = "groupId") String groupId,@t(a = "tid") String tid);

    @f(a = "v2/recommend/group/other")
    @k(a = "Content-Type:application/json")
    r<GroupOtherRecommendResponse> getOtherGroupRecommend(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset);

    @f(a = "v2/recommend/group")
    @k(a = "Content-Type:application/json")
    r<GroupRecommendResponse> getGroupRecommend(@t(a = "userId") String userId, @t(a = "size") Integer size, @t(a = "offset") Integer offset);
}
