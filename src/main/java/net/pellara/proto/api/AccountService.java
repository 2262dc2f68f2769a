/*
 * Declares the account endpoints as a Retrofit interface whose calls each return an RxJava
 * Observable. A Retrofit instance with an RxJava 2 call adapter must create the implementation,
 * and a request runs only when its Observable is subscribed. The paths have no leading slash, so
 * they resolve against the base URL's path. Writes use POST or PUT with a request object as the
 * JSON body, while reads and the two removals send only query parameters.
 */
package net.pellara.proto.api;

import io.reactivex.Observable;

import net.pellara.proto.entity.AccountAdviceRequest;
import net.pellara.proto.entity.AccountAdviceResponse;
import net.pellara.proto.entity.AccountBlackRequest;
import net.pellara.proto.entity.AccountBlackResponse;
import net.pellara.proto.entity.AccountBlockRequest;
import net.pellara.proto.entity.AccountBlockResponse;
import net.pellara.proto.entity.AccountContactConfigResponse;
import net.pellara.proto.entity.AccountContactRequest;
import net.pellara.proto.entity.AccountContactResponse;
import net.pellara.proto.entity.AccountInfoResponse;
import net.pellara.proto.entity.AccountInviteCodeInfoResponse;
import net.pellara.proto.entity.AccountInviteCodeRequest;
import net.pellara.proto.entity.AccountInviteCodeResponse;
import net.pellara.proto.entity.AccountUnBlackResponse;
import net.pellara.proto.entity.AccountUnBlockResponse;
import net.pellara.proto.entity.ListAccountBgImgResponse;
import net.pellara.proto.entity.ListAccountBlackResponse;
import net.pellara.proto.entity.ListAccountBlockResponse;
import net.pellara.proto.entity.ListAccountConfigResponse;
import net.pellara.proto.entity.UpdateAccountBgImgRequest;
import net.pellara.proto.entity.UpdateAccountBgImgResponse;
import net.pellara.proto.entity.UpdateAccountConfigRequest;
import net.pellara.proto.entity.UpdateAccountConfigResponse;
import net.pellara.proto.entity.UpdateAccountContactConfigRequest;
import net.pellara.proto.entity.UpdateAccountContactConfigResponse;
import net.pellara.proto.entity.UpdateAccountInfoRequest;
import net.pellara.proto.entity.UpdateAccountInfoResponse;
import net.pellara.proto.entity.UpdateAccountLocationRequest;
import net.pellara.proto.entity.UpdateAccountLocationResponse;
import net.pellara.proto.entity.UpdateAccountRemarkRequest;
import net.pellara.proto.entity.UpdateAccountRemarkResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AccountService {

    /**
     * Shares the v2/account/black path prefix with getBlackList and unblackAccount, which read and
     * remove entries by query parameters instead of a body.
     */
    @POST("v2/account/black")
    @Headers("Content-Type:application/json")
    Observable<AccountBlackResponse> blackAccount(@Body AccountBlackRequest request);

    /**
     * Unlike the black endpoints, the block list and unblock calls each add a type query
     * parameter.
     */
    @POST("v2/account/block")
    @Headers("Content-Type:application/json")
    Observable<AccountBlockResponse> blockAccount(@Body AccountBlockRequest request);

    @POST("v2/account/contact")
    @Headers("Content-Type:application/json")
    Observable<AccountContactResponse> addContact(@Body AccountContactRequest request);

    @POST("v2/account/inviteCode")
    @Headers("Content-Type:application/json")
    Observable<AccountInviteCodeResponse> createInviteCode(@Body AccountInviteCodeRequest request);

    /**
     * Each PUT below sends its request object as the JSON body to an .../update path and returns a
     * response type specific to that call.
     */
    @PUT("v2/account/bgimg/update")
    @Headers("Content-Type:application/json")
    Observable<UpdateAccountBgImgResponse> updateBgImg(@Body UpdateAccountBgImgRequest request);

    @PUT("v2/account/config/update")
    @Headers("Content-Type:application/json")
    Observable<UpdateAccountConfigResponse> updateConfig(@Body UpdateAccountConfigRequest request);

    @PUT("v2/account/config/contact/update")
    @Headers("Content-Type:application/json")
    Observable<UpdateAccountContactConfigResponse> updateContactConfig(@Body UpdateAccountContactConfigRequest request);

    @PUT("v2/account/info/update")
    @Headers("Content-Type:application/json")
    Observable<UpdateAccountInfoResponse> updateInfo(@Body UpdateAccountInfoRequest request);

    @PUT("v2/account/location/update")
    @Headers("Content-Type:application/json")
    Observable<UpdateAccountLocationResponse> updateLocation(@Body UpdateAccountLocationRequest request);

    @PUT("v2/account/remark/update")
    @Headers("Content-Type:application/json")
    Observable<UpdateAccountRemarkResponse> updateRemark(@Body UpdateAccountRemarkRequest request);

    /**
     * offset and size page the list. Because they are Integer, either can be null, and Retrofit
     * then leaves that parameter out of the URL. For example, ("u1", 20, 10) requests
     * v2/account/bgimg/list?userId=u1&offset=20&size=10.
     */
    @GET("v2/account/bgimg/list")
    @Headers("Content-Type:application/json")
    Observable<ListAccountBgImgResponse> getBgImgList(
            @Query("userId") String userId,
            @Query("offset") Integer offset,
            @Query("size") Integer size
    );

    /**
     * type is an extra filter beside the paging values; a null type is dropped from the query in
     * the same way.
     */
    @GET("v2/account/block/list")
    @Headers("Content-Type:application/json")
    Observable<ListAccountBlockResponse> getBlockList(
            @Query("userId") String userId,
            @Query("offset") Integer offset,
            @Query("size") Integer size,
            @Query("type") Integer type
    );

    @GET("v2/account/config/contact")
    @Headers("Content-Type:application/json")
    Observable<AccountContactConfigResponse> getAccountContactConfig(@Query("userId") String userId);

    @GET("v2/account/inviteCode/info")
    @Headers("Content-Type:application/json")
    Observable<AccountInviteCodeInfoResponse> getInviteCodeInfo(@Query("userId") String userId);

    /**
     * Both user ids are sent as query values; a null toUserId is left out of the URL.
     */
    @GET("v2/account/info")
    @Headers("Content-Type:application/json")
    Observable<AccountInfoResponse> getAccountInfo(
            @Query("userId") String userId,
            @Query("toUserId") String toUserId
    );

    @GET("v2/account/black/list")
    @Headers("Content-Type:application/json")
    Observable<ListAccountBlackResponse> getBlackList(
            @Query("userId") String userId,
            @Query("offset") Integer offset,
            @Query("size") Integer size
    );

    /**
     * A DELETE with no body, so the pair to remove travels entirely in the query string.
     */
    @DELETE("v2/account/unblack")
    @Headers("Content-Type:application/json")
    Observable<AccountUnBlackResponse> unblackAccount(
            @Query("userId") String userId,
            @Query("toUserId") String toUserId
    );

    @GET("v2/account/config/list")
    @Headers("Content-Type:application/json")
    Observable<ListAccountConfigResponse> getConfigList(@Query("userId") String userId);

    /**
     * A POST with a JSON body, unlike the read calls around it.
     */
    @POST("v2/account/advice")
    @Headers("Content-Type:application/json")
    Observable<AccountAdviceResponse> requestAdvice(@Body AccountAdviceRequest request);

    /**
     * Removal sends userId, toUserId and type together in the query; a null type is omitted from
     * the URL rather than sent empty.
     */
    @DELETE("v2/account/unblock")
    @Headers("Content-Type:application/json")
    Observable<AccountUnBlockResponse> unblockAccount(
            @Query("userId") String userId,
            @Query("toUserId") String toUserId,
            @Query("type") Integer type
    );
}
