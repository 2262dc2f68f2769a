package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.FeedShareImageTextRequest;
import net.pellara.proto.entity.FeedShareImageTextResponse;
import net.pellara.proto.entity.FeedShareTextRequest;
import net.pellara.proto.entity.FeedShareTextResponse;
import net.pellara.proto.entity.FeedShareVideoRequest;
import net.pellara.proto.entity.FeedShareVideoResponse;
import net.pellara.proto.entity.ShareVideoRequest;
import net.pellara.proto.entity.ShareVideoResponse;

import retrofit2.a.a;
import retrofit2.a.k;
import retrofit2.a.o;

public interface ShareApi {

    @k(a = "Content-Type:application/json")
    @o(a = "v2/share/feed/imageText")
    r<FeedShareImageTextResponse> shareFeedImageText(@a FeedShareImageTextRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/share/feed/text")
    r<FeedShareTextResponse> shareFeedText(@a FeedShareTextRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/share/feed/video")
    r<FeedShareVideoResponse> shareFeedVideo(@a FeedShareVideoRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/share/video")
    r<ShareVideoResponse> shareVideo(@a ShareVideoRequest request);

}
