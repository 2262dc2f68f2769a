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

import retrofit2.a.t;

public interface VideoApi {
    @retrofit2.a.f(a = "v2/video/sticker/list")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<ListVideoStickerResponse> listStickers(@t(a = "userId") String userId, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @retrofit2.a.f(a = "v2/video/download")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<DownloadVideoResponse> downloadVideo(@t(a = "userId") String userId, @t(a = "url") String url);

    @retrofit2.a.f(a = "v2/video/favorite/list")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<ListVideoFavoriteResponse> listFavoriteVideos(@t(a = "userId") String userId, @t(a = "toUserId") String toUserId, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @retrofit2.a.f(a = "v2/video/music/list")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<ListVideoMusicResponse> listMusicVideos(@t(a = "userId") String userId, @t(a = "musicId") String musicId, @t(a = "orderType") Integer orderType, @t(a = "offset") Integer offset, @t(a = "size") Integer size);

    @retrofit2.a.o(a = "v2/image/create")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<CreateImageResponse> createImage(@retrofit2.a.a CreateImageRequest createImageRequest);

    @retrofit2.a.o(a = "v2/video/create")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<CreateVideoResponse> createVideo(@retrofit2.a.a CreateVideoRequest createVideoRequest);

    @retrofit2.a.b(a = "v2/video/info")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<VideoDeleteResponse> deleteVideo(@t(a = "userId") String userId, @t(a = "videoId") String videoId);

    @retrofit2.a.f(a = "v2/video/info")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<VideoInfoResponse> getVideoInfo(@t(a = "userId") String userId, @t(a = "videoId") String videoId);
}
