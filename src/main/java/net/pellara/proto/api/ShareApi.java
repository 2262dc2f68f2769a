/*
 * Shares content through four POST endpoints, covering image-text, plain-text and video feeds and
 * standalone videos. Each call sends its own request object as the JSON body and returns an
 * Observable of the matching response. The calls do not depend on each other and can be made in
 * any order.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.FeedShareImageTextRequest;
import net.pellara.proto.entity.FeedShareImageTextResponse;
import net.pellara.proto.entity.FeedShareTextRequest;
import net.pellara.proto.entity.FeedShareTextResponse;
import net.pellara.proto.entity.FeedShareVideoRequest;
import net.pellara.proto.entity.FeedShareVideoResponse;
import net.pellara.proto.entity.ShareVideoRequest;
import net.pellara.proto.entity.ShareVideoResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShareApi {

    @Headers("Content-Type:application/json")
    @POST("v2/share/feed/imageText")
    Observable<FeedShareImageTextResponse> shareFeedImageText(@Body FeedShareImageTextRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/share/feed/text")
    Observable<FeedShareTextResponse> shareFeedText(@Body FeedShareTextRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/share/feed/video")
    Observable<FeedShareVideoResponse> shareFeedVideo(@Body FeedShareVideoRequest request);

    /**
     * Standalone video sharing sits at v2/share/video, outside the v2/share/feed paths, and takes
     * its own request type.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/share/video")
    Observable<ShareVideoResponse> shareVideo(@Body ShareVideoRequest request);

}
