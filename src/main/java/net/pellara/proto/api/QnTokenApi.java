package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.QnImageTokenRequest;
import net.pellara.proto.entity.QnImageTokenResponse;
import net.pellara.proto.entity.QnVideoTokenRequest;
import net.pellara.proto.entity.QnVideoTokenResponse;

import retrofit2.a.a;
import retrofit2.a.k;
import retrofit2.a.o;

public interface QnTokenApi {

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qn/image/token")
    r<QnImageTokenResponse> requestImageToken(@a QnImageTokenRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/qn/video/token")
    r<QnVideoTokenResponse> requestVideoToken(@a QnVideoTokenRequest request);

}
