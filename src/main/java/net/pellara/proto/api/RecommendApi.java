/*
 * Fetches recommendation lists of groups and users with GET requests whose arguments all travel as
 * query parameters, each returning an Observable of its response type. The group methods take
 * userId, size and offset in that order, and some append universityId, groupId or tid.
 * getRecommendUsers instead puts offset before size and adds a device and a location. The methods
 * keep no shared state.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.AppRecommendUserResponse;
import net.pellara.proto.entity.AppSimilarityCountryGroupRecommendResponse;
import net.pellara.proto.entity.AppSimilarityUniversityGroupRecommendResponse;
import net.pellara.proto.entity.AppUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupAgingRecommendResponse;
import net.pellara.proto.entity.GroupOtherRecommendResponse;
import net.pellara.proto.entity.GroupRecommendResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RecommendApi {

    @GET("v2/recommend/group/aging")
    @Headers("Content-Type:application/json")
    Observable<GroupAgingRecommendResponse> getAgingGroupRecommend(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset);

    @GET("v2/recommend/group/university")
    @Headers("Content-Type:application/json")
    Observable<AppUniversityGroupRecommendResponse> getUniversityGroupRecommend(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset,@Query("universityId") String universityId);

    /**
     * Here offset comes before size, the reverse of every other method in this interface, so
     * callers that pass arguments by position must swap them. Retrofit writes lat and lon in their
     * Double string form, so 31.5 becomes lat=31.5, and a null coordinate is dropped from the
     * query.
     */
    @GET("v2/recommend/user/list")
    @Headers("Content-Type:application/json")
    Observable<AppRecommendUserResponse> getRecommendUsers(@Query("userId") String userId, @Query("offset") Integer offset, @Query("size") Integer size, @Query("device") String device, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * The similarity variants take groupId and tid after the paging values; the university variant
     * also takes universityId ahead of them.
     */
    @GET("v2/recommend/group/similarity/country")
    @Headers("Content-Type:application/json")
    Observable<AppSimilarityCountryGroupRecommendResponse> getSimilarityCountryGroupRecommend(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset,@Query("groupId") String groupId,@Query("tid") String tid);

    @GET("v2/recommend/group/similarity/university")
    @Headers("Content-Type:application/json")
    Observable<AppSimilarityUniversityGroupRecommendResponse> getSimilarityUniversityGroupRecommend(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset,@Query("universityId") String universityId,@Query("groupId") String groupId,@Query("tid") String tid);

    @GET("v2/recommend/group/other")
    @Headers("Content-Type:application/json")
    Observable<GroupOtherRecommendResponse> getOtherGroupRecommend(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset);

    @GET("v2/recommend/group")
    @Headers("Content-Type:application/json")
    Observable<GroupRecommendResponse> getGroupRecommend(@Query("userId") String userId, @Query("size") Integer size, @Query("offset") Integer offset);
}
