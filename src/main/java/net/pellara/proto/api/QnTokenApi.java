/*
 * Requests upload tokens for images and for videos by POSTing a request object as JSON to one of
 * two relative paths. Each call returns an Observable of the matching response, and the two calls
 * share no state.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.QnImageTokenRequest;
import net.pellara.proto.entity.QnImageTokenResponse;
import net.pellara.proto.entity.QnVideoTokenRequest;
import net.pellara.proto.entity.QnVideoTokenResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface QnTokenApi {

    @Headers("Content-Type:application/json")
    @POST("v2/qn/image/token")
    Observable<QnImageTokenResponse> requestImageToken(@Body QnImageTokenRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/qn/video/token")
    Observable<QnVideoTokenResponse> requestVideoToken(@Body QnVideoTokenRequest request);

}
