/*
 * Retrofit endpoints for comments. Two POSTs create comments from JSON bodies, and an id/userId
 * query pair selects a feed comment's info, a video comment to delete, or a video whose comments
 * are listed.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.CommentCreateRequest;
import net.pellara.proto.entity.CommentCreateResponse;
import net.pellara.proto.entity.CommentDeleteResponse;
import net.pellara.proto.entity.FeedCommentCreateRequest;
import net.pellara.proto.entity.FeedCommentCreateResponse;
import net.pellara.proto.entity.FeedCommentInfoResponse;
import net.pellara.proto.entity.ListCommentResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {

    @POST("v2/comment/create")
    @Headers("Content-Type:application/json")
    Observable<CommentCreateResponse> createComment(@Body CommentCreateRequest request);

    @POST("v2/comment/feed/create")
    @Headers("Content-Type:application/json")
    Observable<FeedCommentCreateResponse> createFeedComment(@Body FeedCommentCreateRequest request);

    @GET("v2/comment/feed/info")
    @Headers("Content-Type:application/json")
    Observable<FeedCommentInfoResponse> getFeedCommentInfo(
            @Query("id") String id,
            @Query("userId") String userId
    );

    /**
     * The comment to delete is named only by query parameters, since this DELETE carries no body.
     */
    @DELETE("v2/comment/video")
    @Headers("Content-Type:application/json")
    Observable<CommentDeleteResponse> deleteVideoComment(
            @Query("id") String id,
            @Query("userId") String userId
    );

    /**
     * offset and size page the results; for example, 0 and 20 send offset=0&size=20, and null
     * values are dropped from the query.
     */
    @GET("v2/comment/video/list")
    @Headers("Content-Type:application/json")
    Observable<ListCommentResponse> getVideoComments(
            @Query("id") String id,
            @Query("userId") String userId,
            @Query("offset") Integer offset,
            @Query("size") Integer size
    );
}
