/*
 * Submits content to three scan endpoints, for image-text feeds, feed videos and standalone
 * videos. Each call POSTs its own request object as JSON and returns an Observable of the matching
 * response. The calls are independent and share no state.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.FeedScanImageTextRequest;
import net.pellara.proto.entity.FeedScanImageTextResponse;
import net.pellara.proto.entity.FeedScanVideoRequest;
import net.pellara.proto.entity.FeedScanVideoResponse;
import net.pellara.proto.entity.ScanVideoRequest;
import net.pellara.proto.entity.ScanVideoResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ScanApi {

    @Headers("Content-Type:application/json")
    @POST("v2/scan/feed/imageText")
    Observable<FeedScanImageTextResponse> scanFeedImageText(@Body FeedScanImageTextRequest request);

    /**
     * Feed videos and plain videos use different request types and paths.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/scan/feed/video")
    Observable<FeedScanVideoResponse> scanFeedVideo(@Body FeedScanVideoRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/scan/video")
    Observable<ScanVideoResponse> scanVideo(@Body ScanVideoRequest request);

}
