package net.pellara.proto.api;

import io.reactivex.r;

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

import retrofit2.a.a;
import retrofit2.a.k;
import retrofit2.a.o;

public interface QrcodeApi {

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qrcode/group/decode")
    r<GroupQrcodeDecodeResponse> decodeGroupQrcode(@a GroupQrcodeDecodeRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qrcode/group/encode")
    r<GroupQrcodeEncodeResponse> encodeGroupQrcode(@a GroupQrcodeEncodeRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qrcode/user/decode")
    r<UserQrcodeDecodeResponse> decodeUserQrcode(@a UserQrcodeDecodeRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qrcode/user/encode")
    r<UserQrcodeEncodeResponse> encodeUserQrcode(@a UserQrcodeEncodeRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qrcode/webim/decode")
    r<WebImQrcodeDecodeResponse> decodeWebImQrcode(@a WebImQrcodeDecodeRequest request);

}
