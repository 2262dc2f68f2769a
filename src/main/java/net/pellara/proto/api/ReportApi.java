package net.pellara.proto.api;

import io.reactivex.r;

import net.pellara.proto.entity.ListReportOptionResponse;
import net.pellara.proto.entity.ReportCommentRequest;
import net.pellara.proto.entity.ReportCommentResponse;
import net.pellara.proto.entity.ReportFeedImageTextRequest;
import net.pellara.proto.entity.ReportFeedImageTextResponse;
import net.pellara.proto.entity.ReportFeedVideoRequest;
import net.pellara.proto.entity.ReportFeedVideoResponse;
import net.pellara.proto.entity.ReportGroupRequest;
import net.pellara.proto.entity.ReportGroupResponse;
import net.pellara.proto.entity.ReportMusicRequest;
import net.pellara.proto.entity.ReportMusicResponse;
import net.pellara.proto.entity.ReportUserRequest;
import net.pellara.proto.entity.ReportUserResponse;
import net.pellara.proto.entity.ReportVideoRequest;
import net.pellara.proto.entity.ReportVideoResponse;

import retrofit2.a.a;
import retrofit2.a.f;
import retrofit2.a.k;
import retrofit2.a.o;
import retrofit2.a.t;

public interface ReportApi {

    @k(a = "Content-Type:application/json")
    @f(a = "v2/report/option/list")
    r<ListReportOptionResponse> getReportOptions(@t(a = "userId") String userId);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/comment")
    r<ReportCommentResponse> reportComment(@a ReportCommentRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/feed/imageText")
    r<ReportFeedImageTextResponse> reportFeedImageText(@a ReportFeedImageTextRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/feed/video")
    r<ReportFeedVideoResponse> reportFeedVideo(@a ReportFeedVideoRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/group")
    r<ReportGroupResponse> reportGroup(@a ReportGroupRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/music")
    r<ReportMusicResponse> reportMusic(@a ReportMusicRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/user")
    r<ReportUserResponse> reportUser(@a ReportUserRequest request);

    @k(a = "Content-Type:application/json")
    @o(a = "v2/report/video")
    r<ReportVideoResponse> reportVideo(@a ReportVideoRequest request);

}
