/*
 * Encodes and decodes QR codes through the server. Group codes and user codes each have an encode
 * call and a decode call, and the web IM kind has one decode call. Every method POSTs its request
 * object as JSON and returns an Observable of the matching response type, with no state kept
 * between calls.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.GroupQrcodeDecodeRequest;
import net.pellara.proto.entity.GroupQrcodeDecodeResponse;
import net.pellara.proto.entity.GroupQrcodeEncodeRequest;
import net.pellara.proto.entity.GroupQrcodeEncodeResponse;
import net.pellara.proto.entity.UserQrcodeDecodeRequest;
import net.pellara.proto.entity.UserQrcodeDecodeResponse;
import net.pellara.proto.entity.UserQrcodeEncodeRequest;
import net.pellara.proto.entity.UserQrcodeEncodeResponse;
import net.pellara.proto.entity.WebImQrcodeDecodeRequest;
import net.pellara.proto.entity.WebImQrcodeDecodeResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface QrcodeApi {

    @Headers("Content-Type:application/json")
    @POST("v2/qrcode/group/decode")
    Observable<GroupQrcodeDecodeResponse> decodeGroupQrcode(@Body GroupQrcodeDecodeRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/qrcode/group/encode")
    Observable<GroupQrcodeEncodeResponse> encodeGroupQrcode(@Body GroupQrcodeEncodeRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/qrcode/user/decode")
    Observable<UserQrcodeDecodeResponse> decodeUserQrcode(@Body UserQrcodeDecodeRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/qrcode/user/encode")
    Observable<UserQrcodeEncodeResponse> encodeUserQrcode(@Body UserQrcodeEncodeRequest request);

    /**
     * Unlike group and user codes, this kind has only a decode endpoint; this interface declares
     * no encode call for it.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/qrcode/webim/decode")
    Observable<WebImQrcodeDecodeResponse> decodeWebImQrcode(@Body WebImQrcodeDecodeRequest request);

}
