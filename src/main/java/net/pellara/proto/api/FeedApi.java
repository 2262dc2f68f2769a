/*
 * Declares read-only feed queries as a Retrofit service: three GET calls that put every argument
 * into the query string and deliver the parsed list response through an RxJava Observable. Paging
 * differs by call: the feed list takes ctxFrom with size and refresh, comments take a numeric
 * offset and size, and recent feeds take size and a filter.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.AppListFeedCommentResponse;
import net.pellara.proto.entity.AppListFeedResponse;
import net.pellara.proto.entity.ListRecentFeedResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FeedApi {

    /**
     * Retrofit leaves out any query parameter passed as null, so listFeed("u1", null, 20, true,
     * null, null) requests v2/feed/list?userId=u1&size=20&refresh=true.
     */
    @GET(value = "v2/feed/list")
    @Headers(value = "Content-Type:application/json")
    Observable<AppListFeedResponse> listFeed(@Query(value = "userId") String userId,
                                    @Query(value = "ctxFrom") String ctxFrom,
                                    @Query(value = "size") Integer size,
                                    @Query(value = "refresh") Boolean refresh,
                                    @Query(value = "type") Integer type,
                                    @Query(value = "authorId") String authorId
    );

    @GET(value = "v2/feed/comment/list")
    @Headers(value = "Content-Type:application/json")
    Observable<AppListFeedCommentResponse> listFeedComments(@Query(value = "userId") String userId,
                                                   @Query(value = "id") String id,
                                                   @Query(value = "offset") Integer offset,
                                                   @Query(value = "size") Integer size
    );

    @GET(value = "v2/feed/recent/list")
    @Headers(value = "Content-Type:application/json")
    Observable<ListRecentFeedResponse> listRecentFeeds(@Query(value = "userId") String userId,
                                              @Query(value = "authorId") String authorId,
                                              @Query(value = "size") Integer size,
                                              @Query(value = "filter") Integer filter);
}
