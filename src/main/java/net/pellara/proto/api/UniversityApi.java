/*
 * Covers university listings and group posts. GET calls list universities, departments and group
 * posts or fetch one post, a DELETE removes a post, and two POSTs top or untop a post. The GET and
 * DELETE calls send every argument in the query string, while top and untop send a JSON body. Each
 * call returns an Observable of its own response type.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import java.util.List;

import net.pellara.proto.entity.DeleteGroupPostResponse;
import net.pellara.proto.entity.GroupPostInfoResponse;
import net.pellara.proto.entity.ListCityUniversityResponse;
import net.pellara.proto.entity.ListGroupPostResponse;
import net.pellara.proto.entity.ListUniversityDepartmentResponse;
import net.pellara.proto.entity.TopGroupPostRequest;
import net.pellara.proto.entity.TopGroupPostResponse;
import net.pellara.proto.entity.UnTopGroupPostRequest;
import net.pellara.proto.entity.UnTopGroupPostResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UniversityApi {

    /**
     * types is a List, which Retrofit writes as one repeated parameter per element, so [1, 3]
     * becomes types=1&types=3. An empty list adds nothing.
     */
    @GET("v2/university/groupPost/list")
    @Headers("Content-Type:application/json")
    Observable<ListGroupPostResponse> listGroupPosts(@Query("offset") Integer offset, @Query("size") Integer size, @Query("userId") String userId, @Query("groupId") String groupId, @Query("tid") String tid, @Query("types") List<Integer> types);

    @GET("v2/university/list")
    @Headers("Content-Type:application/json")
    Observable<ListCityUniversityResponse> listCityUniversities(@Query("type") Integer type, @Query("kw") String kw, @Query("offset") Integer offset, @Query("size") Integer size);

    @GET("v2/university/department/list")
    @Headers("Content-Type:application/json")
    Observable<ListUniversityDepartmentResponse> listUniversityDepartments(@Query("id") String id);

    @GET("v2/university/groupPost/info")
    @Headers("Content-Type:application/json")
    Observable<GroupPostInfoResponse> getGroupPostInfo(@Query("postId") String postId, @Query("userId") String userId);

    @DELETE("v2/university/groupPost/delete")
    @Headers("Content-Type:application/json")
    Observable<DeleteGroupPostResponse> deleteGroupPost(@Query("postId") String postId, @Query("userId") String userId, @Query("groupId") String groupId);

    @Headers("Content-Type:application/json")
    @POST("v2/university/groupPost/top")
    Observable<TopGroupPostResponse> topGroupPost(@Body TopGroupPostRequest request);


    @Headers("Content-Type:application/json")
    @POST("v2/university/groupPost/untop")
    Observable<UnTopGroupPostResponse> untopGroupPost(@Body UnTopGroupPostRequest request);

}
