/*
 * Declares the client side of the favorite and unfavorite endpoints as a Retrofit service
 * interface. Each method becomes an HTTP POST whose request object is converted into the JSON body
 * and whose reply is converted into the matching response type, then delivered through an RxJava
 * Observable. The methods come in pairs, one under v2/favorite and one under v2/unfavorite, for
 * each content kind: video, feed video, feed image-text and feed text, plus the comments on each.
 * No state is kept here; Retrofit builds the implementation, so the converter and base URL
 * configured on it decide the wire format and host.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.FavoriteFeedImageTextCommentRequest;
import net.pellara.proto.entity.FavoriteFeedImageTextCommentResponse;
import net.pellara.proto.entity.FavoriteFeedImageTextRequest;
import net.pellara.proto.entity.FavoriteFeedImageTextResponse;
import net.pellara.proto.entity.FavoriteFeedTextCommentRequest;
import net.pellara.proto.entity.FavoriteFeedTextCommentResponse;
import net.pellara.proto.entity.FavoriteFeedTextRequest;
import net.pellara.proto.entity.FavoriteFeedTextResponse;
import net.pellara.proto.entity.FavoriteFeedVideoCommentRequest;
import net.pellara.proto.entity.FavoriteFeedVideoCommentResponse;
import net.pellara.proto.entity.FavoriteFeedVideoRequest;
import net.pellara.proto.entity.FavoriteFeedVideoResponse;
import net.pellara.proto.entity.FavoriteVideoCommentRequest;
import net.pellara.proto.entity.FavoriteVideoCommentResponse;
import net.pellara.proto.entity.FavoriteVideoRequest;
import net.pellara.proto.entity.FavoriteVideoResponse;
import net.pellara.proto.entity.UnFavoriteFeedImageTextCommentRequest;
import net.pellara.proto.entity.UnFavoriteFeedImageTextCommentResponse;
import net.pellara.proto.entity.UnFavoriteFeedImageTextRequest;
import net.pellara.proto.entity.UnFavoriteFeedImageTextResponse;
import net.pellara.proto.entity.UnFavoriteFeedTextCommentRequest;
import net.pellara.proto.entity.UnFavoriteFeedTextCommentResponse;
import net.pellara.proto.entity.UnFavoriteFeedTextRequest;
import net.pellara.proto.entity.UnFavoriteFeedTextResponse;
import net.pellara.proto.entity.UnFavoriteFeedVideoCommentRequest;
import net.pellara.proto.entity.UnFavoriteFeedVideoCommentResponse;
import net.pellara.proto.entity.UnFavoriteFeedVideoRequest;
import net.pellara.proto.entity.UnFavoriteFeedVideoResponse;
import net.pellara.proto.entity.UnFavoriteVideoCommentRequest;
import net.pellara.proto.entity.UnFavoriteVideoCommentResponse;
import net.pellara.proto.entity.UnFavoriteVideoRequest;
import net.pellara.proto.entity.UnFavoriteVideoResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves each one against the full base URL and
 * keeps any path the base URL already has; for example, a base URL ending in /api/ turns the first
 * call into /api/v2/favorite/video.
 */
public interface FavoriteApi {

    /**
     * The header marks the body as JSON, while whichever converter factory the Retrofit instance
     * was built with turns the request object into bytes.
     */
    @POST(value = "v2/favorite/video")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteVideoResponse> favoriteVideo(@Body FavoriteVideoRequest favoriteVideoRequest);

    @POST(value = "v2/favorite/feed/video")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteFeedVideoResponse> favoriteFeedVideo(@Body FavoriteFeedVideoRequest favoriteFeedVideoRequest);

    @POST(value = "v2/favorite/feed/imageText")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteFeedImageTextResponse> favoriteFeedImageText(@Body FavoriteFeedImageTextRequest favoriteFeedImageTextRequest);

    @POST(value = "v2/favorite/feed/text")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteFeedTextResponse> favoriteFeedText(@Body FavoriteFeedTextRequest favoriteFeedTextRequest);

    /**
     * The unfavorite endpoints mirror the favorite ones path for path and swap only the
     * v2/favorite prefix for v2/unfavorite, so adding a content kind means adding both methods
     * with matching request and response types.
     */
    @POST(value = "v2/unfavorite/video")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteVideoResponse> unfavoriteVideo(@Body UnFavoriteVideoRequest unFavoriteVideoRequest);

    @POST(value = "v2/unfavorite/feed/video")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteFeedVideoResponse> unfavoriteFeedVideo(@Body UnFavoriteFeedVideoRequest unFavoriteFeedVideoRequest);

    @POST(value = "v2/unfavorite/feed/imageText")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteFeedImageTextResponse> unfavoriteFeedImageText(@Body UnFavoriteFeedImageTextRequest unFavoriteFeedImageTextRequest);

    @POST(value = "v2/unfavorite/feed/text")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteFeedTextResponse> unfavoriteFeedText(@Body UnFavoriteFeedTextRequest unFavoriteFeedTextRequest);

    /**
     * Comment endpoints append /comment to the path of the content kind they belong to; for
     * example, v2/favorite/feed/video/comment below extends v2/favorite/feed/video.
     */
    @POST(value = "v2/favorite/video/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteVideoCommentResponse> favoriteVideoComment(@Body FavoriteVideoCommentRequest favoriteVideoCommentRequest);

    @POST(value = "v2/unfavorite/video/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteVideoCommentResponse> unfavoriteVideoComment(@Body UnFavoriteVideoCommentRequest unFavoriteVideoCommentRequest);

    @POST(value = "v2/favorite/feed/video/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteFeedVideoCommentResponse> favoriteFeedVideoComment(@Body FavoriteFeedVideoCommentRequest favoriteVideoCommentRequest);

    @POST(value = "v2/unfavorite/feed/video/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteFeedVideoCommentResponse> unfavoriteFeedVideoComment(@Body UnFavoriteFeedVideoCommentRequest unFavoriteFeedVideoCommentRequest);

    @POST(value = "v2/favorite/feed/text/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteFeedTextCommentResponse> favoriteFeedTextComment(@Body FavoriteFeedTextCommentRequest favoriteTextCommentRequest);

    @POST(value = "v2/unfavorite/feed/text/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteFeedTextCommentResponse> unfavoriteFeedTextComment(@Body UnFavoriteFeedTextCommentRequest unFavoriteFeedTextCommentRequest);

    /**
     * The imageText segment is camel-cased in the path string, and Retrofit sends the path exactly
     * as written, so it must match the server route character for character.
     */
    @POST(value = "v2/favorite/feed/imageText/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<FavoriteFeedImageTextCommentResponse> favoriteFeedImageTextComment(@Body FavoriteFeedImageTextCommentRequest favoriteFeedImageTextCommentRequest);

    @POST(value = "v2/unfavorite/feed/imageText/comment")
    @Headers(value = "Content-Type:application/json")
    Observable<UnFavoriteFeedImageTextCommentResponse> unfavoriteFeedImageTextComment(@Body UnFavoriteFeedImageTextCommentRequest unFavoriteFeedImageTextCommentRequest);
}
