package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.FeedScanImageTextRequest;
import net.pellara.proto.entity.FeedScanImageTextResponse;
import net.pellara.proto.entity.FeedScanVideoRequest;
import net.pellara.proto.entity.FeedScanVideoResponse;
import net.pellara.proto.entity.ScanVideoRequest;
import net.pellara.proto.entity.ScanVideoResponse;

import retrofit2.a.a;
import retrofit2.a.k;
import retrofit2.a.o;

public interface ScanApi {

    @k(a = "Content-Type:application/json")
    @o(a = "v2/scan/feed/imageText")
    r<FeedScanImageTextResponse> scanFeedImageText(@a FeedScanImageTextRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/scan/feed/video")
    r<FeedScanVideoResponse> scanFeedVideo(@a FeedScanVideoRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/scan/video")
    r<ScanVideoResponse> scanVideo(@a ScanVideoRequest request);

}
