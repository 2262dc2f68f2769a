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

import retrofit2.a.t;

public interface AuthApi {
    @retrofit2.a.f(a = "v2/visitor/version")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<VisitorVersionResponse> getVisitorVersion(@t(a = "deviceId") String deviceId, @t(a = "localVersion") Integer localVersion);

    @retrofit2.a.o(a = "v2/visitor/loginWechat")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<LoginWechatResponse> loginWechat(@retrofit2.a.a LoginWechatRequest loginWechatRequest);

    @retrofit2.a.o(a = "v2/user/login")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<UserLoginResponse> userLogin(@retrofit2.a.a UserLoginRequest userLoginRequest);

    @retrofit2.a.o(a = "v2/visitor/captcha")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<VisitorCaptchaResponse> requestVisitorCaptcha(@retrofit2.a.a VisitorCaptchaRequest visitorCaptchaRequest);

    @retrofit2.a.o(a = "v2/visitor/login")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<VisitorLoginResponse> visitorLogin(@retrofit2.a.a VisitorLoginRequest visitorLoginRequest);

    @retrofit2.a.o(a = "v2/visitor/regId")
    @retrofit2.a.k(a = {"Content-Type:application/json"})
    io.reactivex.r<VisitorRegIdResponse> registerVisitorRegId(@retrofit2.a.a VisitorRegIdRequest visitorRegIdRequest);
}
