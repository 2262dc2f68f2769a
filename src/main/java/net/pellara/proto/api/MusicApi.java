/*
 * Declares the music endpoints as a Retrofit interface. Each method maps to one relative path
 * under the base URL and returns an RxJava Observable that emits the parsed response; nothing is
 * sent until that Observable is subscribed to. The four list methods and the info lookup use GET
 * and send their arguments as query parameters. Collect and uncollect use POST and send a request
 * object as the JSON body. The methods share no state, so they can be called in any order.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.ListCateMusicResponse;
import net.pellara.proto.entity.ListFavoriteMusicResponse;
import net.pellara.proto.entity.ListHotMusicResponse;
import net.pellara.proto.entity.MusicCategoryResponse;
import net.pellara.proto.entity.MusicCollectRequest;
import net.pellara.proto.entity.MusicCollectResponse;
import net.pellara.proto.entity.MusicInfoResponse;
import net.pellara.proto.entity.MusicUnCollectRequest;
import net.pellara.proto.entity.MusicUnCollectResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MusicApi {

    /**
     * 获取音乐分类
     */
    @Headers("Content-Type:application/json")
    @GET("v2/music/category/list")
    Observable<MusicCategoryResponse> getMusicCategories(@Query("offset") Integer offset, 
                                         @Query("size") Integer size, 
                                         @Query("userId") String userId);
    /**
     * Takes userId first and offset and size after it, unlike getMusicCategories, which puts
     * userId last. Both paging values are Integer, so a call with the arguments in the wrong order
     * still compiles but asks for the wrong page.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/music/favorite/list")
    Observable<ListFavoriteMusicResponse> getFavoriteMusicList(@Query("userId") String userId, 
                                              @Query("offset") Integer offset, 
                                              @Query("size") Integer size);
    /**
     * A null argument, such as a null categoryId, is left out of the query string by Retrofit
     * rather than sent as an empty value.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/music/cate/list")
    Observable<ListCateMusicResponse> getCategoryMusicList(@Query("userId") String userId, 
                                         @Query("offset") Integer offset, 
                                         @Query("size") Integer size, 
                                         @Query("categoryId") String categoryId);

    @Headers("Content-Type:application/json")
    @GET("v2/music/info")
    Observable<MusicInfoResponse> getMusicInfo(@Query("musicId") String musicId,
                                          @Query("userId") String userId);

    @Headers("Content-Type:application/json")
    @POST("v2/music/collect")
    Observable<MusicCollectResponse> collectMusic(@Body MusicCollectRequest request);


    @Headers("Content-Type:application/json")
    @POST("v2/music/uncollect")
    Observable<MusicUnCollectResponse> uncollectMusic(@Body MusicUnCollectRequest request);


    @Headers("Content-Type:application/json")
    @GET("v2/music/hot/list")
    Observable<ListHotMusicResponse> getHotMusicList(@Query("userId") String userId,
                                            @Query("offset") Integer offset,
                                            @Query("size") Integer size);
}
