/*
 * Declares the authentication endpoints as a Retrofit service interface. Retrofit turns each
 * method into an HTTP call whose relative path is resolved against the base URL of the instance
 * that creates it. Each method returns an RxJava 2 Observable, so that Retrofit instance needs an
 * RxJava 2 call adapter. The GET method sends its arguments as query parameters, while each POST
 * method serializes one request entity as the JSON body through the configured converter.
 */
package net.pellara.proto.api;

import net.pellara.proto.entity.LoginWechatRequest;
import net.pellara.proto.entity.LoginWechatResponse;
import net.pellara.proto.entity.UserLoginRequest;
import net.pellara.proto.entity.UserLoginResponse;
import net.pellara.proto.entity.VisitorCaptchaRequest;
import net.pellara.proto.entity.VisitorCaptchaResponse;
import net.pellara.proto.entity.VisitorLoginRequest;
import net.pellara.proto.entity.VisitorLoginResponse;
import net.pellara.proto.entity.VisitorRegIdRequest;
import net.pellara.proto.entity.VisitorRegIdResponse;
import net.pellara.proto.entity.VisitorVersionResponse;

import retrofit2.http.Query;

public interface AuthApi {
    /**
     * Retrofit drops a query parameter whose argument is null, so passing a null localVersion
     * sends only deviceId.
     */
    @retrofit2.http.GET("v2/visitor/version")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<VisitorVersionResponse> getVisitorVersion(@Query("deviceId") String deviceId, @Query("localVersion") Integer localVersion);

    /**
     * Unlike the GET above, the arguments travel in a JSON body rather than in the URL.
     */
    @retrofit2.http.POST("v2/visitor/loginWechat")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<LoginWechatResponse> loginWechat(@retrofit2.http.Body LoginWechatRequest loginWechatRequest);

    @retrofit2.http.POST("v2/user/login")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<UserLoginResponse> userLogin(@retrofit2.http.Body UserLoginRequest userLoginRequest);

    @retrofit2.http.POST("v2/visitor/captcha")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<VisitorCaptchaResponse> requestVisitorCaptcha(@retrofit2.http.Body VisitorCaptchaRequest visitorCaptchaRequest);

    @retrofit2.http.POST("v2/visitor/login")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<VisitorLoginResponse> visitorLogin(@retrofit2.http.Body VisitorLoginRequest visitorLoginRequest);

    @retrofit2.http.POST("v2/visitor/regId")
    @retrofit2.http.Headers({"Content-Type:application/json"})
    io.reactivex.Observable<VisitorRegIdResponse> registerVisitorRegId(@retrofit2.http.Body VisitorRegIdRequest visitorRegIdRequest);
}
