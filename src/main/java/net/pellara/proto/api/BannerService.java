/*
 * A single Retrofit GET returns the banner list as an Observable, filtered by the userId,
 * universityId and type query values, with null arguments omitted.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.ListBannerResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface BannerService {

    @GET("v2/common/getBannerList")
    @Headers("Content-Type:application/json")
    Observable<ListBannerResponse> getBannerList(
            @Query("userId") String userId,
            @Query("universityId") String universityId,
            @Query("type") Integer type
    );
}
