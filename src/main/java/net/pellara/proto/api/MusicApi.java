package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.ListCateMusicResponse;
import net.pellara.proto.entity.ListFavoriteMusicResponse;
import net.pellara.proto.entity.ListHotMusicResponse;
import net.pellara.proto.entity.MusicCategoryResponse;
import net.pellara.proto.entity.MusicCollectRequest;
import net.pellara.proto.entity.MusicCollectResponse;
import net.pellara.proto.entity.MusicInfoResponse;
import net.pellara.proto.entity.MusicUnCollectRequest;
import net.pellara.proto.entity.MusicUnCollectResponse;

import retrofit2.a.a;
import retrofit2.a.f;
import retrofit2.a.k;
import retrofit2.a.o;
import retrofit2.a.t;

public interface MusicApi {

    /**
     * 获取音乐分类
     */
    @k(a = "Content-Type:application/json")
    @f(a = "v2/music/category/list")
    r<MusicCategoryResponse> getMusicCategories(@t(a = "offset") Integer offset, 
                                         @t(a = "size") Integer size, 
                                         @t(a = "userId") String userId);
    @k(a = "Content-Type:application/json")
    @f(a = "v2/music/favorite/list")
    r<ListFavoriteMusicResponse> getFavoriteMusicList(@t(a = "userId") String userId, 
                                              @t(a = "offset") Integer offset, 
                                              @t(a = "size") Integer size);
    @k(a = "Content-Type:application/json")
    @f(a = "v2/music/cate/list")
    r<ListCateMusicResponse> getCategoryMusicList(@t(a = "userId") String userId, 
                                         @t(a = "offset") Integer offset, 
                                         @t(a = "size") Integer size, 
                                         @t(a = "categoryId") String categoryId);

    @k(a = "Content-Type:application/json")
    @f(a = "v2/music/info")
    r<MusicInfoResponse> getMusicInfo(@t(a = "musicId") String musicId,
                                          @t(a = "userId") String userId);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/music/collect")
    r<MusicCollectResponse> collectMusic(@a MusicCollectRequest request);


    @k(a = "Content-Type:application/json")
    @o(a = "v2/music/uncollect")
    r<MusicUnCollectResponse> uncollectMusic(@a MusicUnCollectRequest request);


    @k(a = "Content-Type:application/json")
    @f(a = "v2/music/hot/list")
    r<ListHotMusicResponse> getHotMusicList(@t(a = "userId") String userId,
                                            @t(a = "offset") Integer offset,
                                            @t(a = "size") Integer size);
}
