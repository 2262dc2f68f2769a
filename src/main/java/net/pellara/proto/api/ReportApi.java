/*
 * Sends reports to the server. getReportOptions fetches the option list with a GET keyed by
 * userId. The seven report calls each POST their own request object as JSON, one for each kind of
 * item (comment, image-text feed, video feed, group, music, user and video), and return an
 * Observable of the matching response.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportApi {

    /**
     * This is the only GET in the interface. userId is its sole query parameter and is omitted
     * from the URL when null.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/report/option/list")
    Observable<ListReportOptionResponse> getReportOptions(@Query("userId") String userId);

    @Headers("Content-Type:application/json")
    @POST("v2/report/comment")
    Observable<ReportCommentResponse> reportComment(@Body ReportCommentRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/report/feed/imageText")
    Observable<ReportFeedImageTextResponse> reportFeedImageText(@Body ReportFeedImageTextRequest request);

    /**
     * Feed videos and standalone videos go to separate paths, v2/report/feed/video and
     * v2/report/video, with distinct request types, so one call cannot stand in for the other.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/report/feed/video")
    Observable<ReportFeedVideoResponse> reportFeedVideo(@Body ReportFeedVideoRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/report/group")
    Observable<ReportGroupResponse> reportGroup(@Body ReportGroupRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/report/music")
    Observable<ReportMusicResponse> reportMusic(@Body ReportMusicRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/report/user")
    Observable<ReportUserResponse> reportUser(@Body ReportUserRequest request);

    @Headers("Content-Type:application/json")
    @POST("v2/report/video")
    Observable<ReportVideoResponse> reportVideo(@Body ReportVideoRequest request);

}
