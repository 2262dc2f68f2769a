/*
 * Declares the video and image endpoints as a Retrofit service whose methods return RxJava 2
 * Observables. The listing, download, info and delete calls put every argument in the URL query,
 * with userId first. The two create calls post a request entity as the JSON body instead.
 * deleteVideo and getVideoInfo share the path v2/video/info and differ only in HTTP method, DELETE
 * versus GET.
 */
package net.pellara.proto.api;

import net.pellara.proto.entity.CreateImageRequest;
import net.pellara.proto.entity.CreateImageResponse;
import net.pellara.proto.entity.CreateVideoRequest;
import net.pellara.proto.entity.CreateVideoResponse;
import net.pellara.proto.entity.DownloadVideoResponse;
import net.pellara.proto.entity.ListVideoFavoriteResponse;
import net.pellara.proto.entity.ListVideoMusicResponse;
import net.pellara.proto.entity.ListVideoStickerResponse;
import net.pellara.proto.entity.VideoDeleteResponse;
import net.pellara.proto.entity.VideoInfoResponse;

import retrofit2.http.Query;

public interface VideoApi {
    /**
     * Paging is by offset and size, and Retrofit omits either one when it is null, so a null value
     * sends no paging parameter for it.
     */
    @retrofit2.http.GET("v2/video/sticker/list")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<ListVideoStickerResponse> listStickers(@Query("userId") String userId, @Query("offset") Integer offset, @Query("size") Integer size);

    /**
     * The url argument is sent as a query value, so Retrofit URL-encodes it and callers should
     * pass it unencoded.
     */
    @retrofit2.http.GET("v2/video/download")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<DownloadVideoResponse> downloadVideo(@Query("userId") String userId, @Query("url") String url);

    @retrofit2.http.GET("v2/video/favorite/list")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<ListVideoFavoriteResponse> listFavoriteVideos(@Query("userId") String userId, @Query("toUserId") String toUserId, @Query("offset") Integer offset, @Query("size") Integer size);

    /**
     * orderType, offset and size are boxed Integers, so any of them can be null and is then left
     * out of the query.
     */
    @retrofit2.http.GET("v2/video/music/list")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<ListVideoMusicResponse> listMusicVideos(@Query("userId") String userId, @Query("musicId") String musicId, @Query("orderType") Integer orderType, @Query("offset") Integer offset, @Query("size") Integer size);

    @retrofit2.http.POST("v2/image/create")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<CreateImageResponse> createImage(@retrofit2.http.Body CreateImageRequest createImageRequest);

    @retrofit2.http.POST("v2/video/create")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<CreateVideoResponse> createVideo(@retrofit2.http.Body CreateVideoRequest createVideoRequest);

    /**
     * This DELETE carries no body, so both identifiers go in the query.
     */
    @retrofit2.http.DELETE("v2/video/info")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<VideoDeleteResponse> deleteVideo(@Query("userId") String userId, @Query("videoId") String videoId);

    @retrofit2.http.GET("v2/video/info")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<VideoInfoResponse> getVideoInfo(@Query("userId") String userId, @Query("videoId") String videoId);
}
