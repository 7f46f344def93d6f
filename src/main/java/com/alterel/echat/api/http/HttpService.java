/*
 * Declares the server's REST endpoints for Retrofit; HttpApi builds the implementation against
 * API_DOMAIN. Relative paths are resolved against that base URL, and auth and device headers are
 * added by ParamInterceptor rather than declared here. Most methods return Call wrapping a
 * BaseBean payload, while getBackpack returns BagBean directly, downloadFile returns the raw
 * ResponseBody, and callToken returns HttpLiveCall. @FormUrlEncoded methods send their @Field
 * values as a form body, and @Multipart methods send each @Part as its own multipart section.
 */
package com.alterel.echat.api.http;

import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.db.entity.CallRecord;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.db.entity.SubProduct;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.db.entity.part.ModifyAccount;
import com.alterel.echat.bean.BagBean;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.BottleInfo;
import com.alterel.echat.bean.BottleListData;
import com.alterel.echat.bean.CallConfig;
import com.alterel.echat.bean.CheckInBean;
import com.alterel.echat.bean.CheckPurchase;
import com.alterel.echat.bean.ConfigBean;
import com.alterel.echat.bean.IDCoinsBean;
import com.alterel.echat.bean.SendGiftBean;
import com.alterel.echat.bean.StartPackBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {
    @FormUrlEncoded
    @POST("biz/login/account/test")
    Call<BaseBean<Account>> loginTest(@Field("account") String account);

    /**
     * Unlike the Facebook and device logins, this one is typed as a bare BaseBean with no Account
     * payload.
     */
    @FormUrlEncoded
    @POST("biz/login/google")
    Call<BaseBean> loginByGoogle(@Field("googleAccessToken") String googleAccessToken
            , @Field("userId") String accountId
            , @Field("mediaSource") String mediaSource);

    @FormUrlEncoded
    @POST("biz/login/facebook")
    Call<BaseBean<Account>> loginByFacebook(@Field("fbAccessToken") String fbAccessToken
            , @Field("userId") String accountId, @Field("mediaSource") String mediaSource);

    @FormUrlEncoded
    @POST("biz/login/device")
    Call<BaseBean<Account>> loginByDevice(@Field("deviceId") String deviceId);


    /**
     * Takes no parameters because the current token travels in the headers that ParamInterceptor
     * adds.
     */
    @POST("biz/accesstoken/renew")
    Call<BaseBean<String>> renewToken();

    @POST("biz/agora/accesstoken/renew")
    Call<BaseBean<String>> renewAgoraToken();


    /**
     * Shares its path with updateAvatar; the two differ only in which multipart parts they send.
     */
    @Multipart
    @POST("biz/user/modify")
    Call<BaseBean<ModifyAccount>> updateUserInfo(@Part("nickName") String nickName
            , @Part("birthDate") String birth, @Part("signature") String sign);

    @Multipart
    @POST("biz/user/modify")
    Call<BaseBean<ModifyAccount>> updateAvatar(@Part MultipartBody.Part avatar);


    @GET("biz/user/info/userid")
    Call<BaseBean<User>> getUserInfo(@Query("userId") String userId);

    @GET("biz/user/info/userAccount")
    Call<BaseBean<User>> getUserInfoAccount(@Query("userAccount") String userAccount);

    @FormUrlEncoded
    @POST("biz/user/onesignal/playId")
    Call<BaseBean> onesignalPlayId(@Field("playId") String playId);

    @FormUrlEncoded
    @POST("biz/user/report")
    Call<BaseBean> reportUser(@Field("toUserId") String userId, @Field("desc") String desc);

    @POST("biz/user/online")
    Call<BaseBean> userOnline();



    /**
     * offset and count page the list; sortType is passed through as the type query value.
     */
    @GET("biz/goddess/list")
    Call<BaseBean<List<User>>> getHotGirls(@Query("offset") int pageIndex,
                                           @Query("count") int pageSize,
                                           @Query("type") String sortType);

    @GET("biz/system/config")
    Call<BaseBean<List<ConfigBean>>> getSystemInfoList();


    @GET("shopping/product/info")
    Call<BaseBean<List<Product>>> getProductList();

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL, and the scene is fixed in the path.
     */
    @GET("/shopping/scene/product/info?scene=insufficient_coin")
    Call<BaseBean<List<Product>>> getProductList3();


    @GET("shopping/membership/info")
    Call<BaseBean<List<SubProduct>>> getSubList();

    /**
     * The package name is a fixed query value in the path, sent alongside the three form fields.
     */
    @FormUrlEncoded
    @POST("shopping/coin/recharge/google?packageName=com.alterel.echat")
    Call<BaseBean<CheckPurchase>> checkPurchase(@Field("purchaseToken") String purchaseToken
            , @Field("orderId") String orderId, @Field("productId") String productId);

    @FormUrlEncoded
    @POST("biz/bottle/like")
    Call<BaseBean<BottleListData>> bottleLike(@Field("bottleSeq") long bottleSeq, @Field("driftId") String driftId);

    @FormUrlEncoded
    @POST("biz/bottle/dislike")
    Call<BaseBean<BottleListData>> bottleDislike(@Field("bottleSeq") long bottleSeq, @Field("driftId") String driftId);

    @FormUrlEncoded
    @POST("biz/bottle/drift")
    Call<BaseBean<BottleListData>> searchUser(@Field("driftId") String driftId);

    @GET("biz/bottle/info")
    Call<BaseBean<BottleInfo>> bottleInfo();


    @POST("biz/membership/signIn")
    Call<BaseBean<CheckInBean>> checkIn();

    @GET("biz/membership/signed")
    Call<BaseBean<CheckInBean>> isCheckIn();

    @FormUrlEncoded
    @POST("biz/feedback/call")
    Call<BaseBean> callFeedback(@Field("channelId") String channelId, @Field("anchorStar") float anchorStar, @Field("anchorTag") String anchorTag,
                                @Field("callStar") float callStar, @Field("callTag") String callTag);

    @GET("biz/gift/list")
    Call<BaseBean<List<Gift>>> getGiftList();

    @FormUrlEncoded
    @POST("biz/gift/send")
    Call<BaseBean<SendGiftBean>> sendGift(@Field("giftId") int giftId, @Field("toUserId") String userId
            , @Field("source") String source, @Field("scene") String scene);

    /**
     * Typed as BagBean itself rather than a BaseBean wrapper, so the converter has to parse that
     * shape directly.
     */
    @GET("biz/backpack")
    Call<BagBean> getBackpack();


    @GET("biz/product/withbag")
    Call<BaseBean<StartPackBean>> getStartPacker();

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @FormUrlEncoded
    @POST("biz/msg/to/team")
    Call<BaseBean> sendMessageTeam(@Field("type") String type, @Field("content") String content);


    @FormUrlEncoded
    @POST("biz/user/follow")
    Call<BaseBean> follow(@Field("toUserId") String userId);

    @GET("biz/user/follow/list")
    Call<BaseBean<List<User>>> followList(@Query("offset") int index, @Query("count") int count);

    @FormUrlEncoded
    @POST("biz/user/unfollow")
    Call<BaseBean> unFollow(@Field("toUserId") String userId);

    /*
    call
     */
    @FormUrlEncoded
    @POST("match/call/result/report")
    Call<BaseBean> callEnd(@Field("channelId") String channelId, @Field("duringSec") int duringSec, @Field("reason") String reason);

    @GET("match/call/token")
    Call<BaseBean> acceptCall(@Query("toUserId") String toUserId, @Query("channelId") String channelId);

    @FormUrlEncoded
    @POST("match/channel/going")
    Call<BaseBean> channelGoing(@Field("channelId") String channelId);

    @GET("biz/call/record")
    Call<BaseBean<List<CallRecord>>> getCallRecordList(@Query("offset") int offset, @Query("count") int count);

    /**
     * The three push endpoints share one path and differ only in the fixed type query value and,
     * for calls, the extra channelId field.
     */
    @FormUrlEncoded
    @POST("biz/user/push?type=1")
    Call<BaseBean> pushImageMsg(@Field("toUserId") String userId);

    @FormUrlEncoded
    @POST("biz/user/push?type=2")
    Call<BaseBean> pushTextMsg(@Field("toUserId") String userId);

    @FormUrlEncoded
    @POST("biz/user/push?type=3")
    Call<BaseBean> pushCall(@Field("toUserId") String userId, @Field("channelId") String channelId);

    /**
     * The text parts come before the file part, which HttpApi.uploadFeedback builds as a zip under
     * the form name "file".
     */
    @Multipart
    @POST("biz/feedback/upload")
    Call<BaseBean> uploadLog(@Part("type") String type, @Part("desc") String desc, @Part MultipartBody.Part body);

    @Multipart
    @POST("biz/file/upload")
    Call<BaseBean<String>> uploadFile(@Part MultipartBody.Part body, @Part("type") String sourceType);

    @GET("biz/blog/list")
    Call<BaseBean<List<Blog>>> blogList(@Query("ownerUserId") String ownerUserId);

    @FormUrlEncoded
    @POST("biz/blog/unlock")
    Call<BaseBean<IDCoinsBean>> blogUnlock(@Field("blogId") long blogId);

    /**
     * The status query value is fixed in the path, and only url and type vary per call.
     */
    @FormUrlEncoded
    @POST("biz/blog/add?status=2")
    Call<BaseBean> addPublicBlog(@Field("url") String url, @Field("type") String sourceType);

    @FormUrlEncoded
    @POST("biz/chat/report")
    Call<BaseBean<IDCoinsBean>> chatReport(@Field("content") String content
            , @Field("msgId") String msgId, @Field("msgType") String msgType, @Field("sendTime") long sendTime, @Field("toUserId") String toUserId);

    @GET("match/call/token?channelId=")
    HttpLiveCall<BaseBean<CallConfig>> callToken( @Query("toUserId") String toUserId, @Query("callCardId") String callCardId);

    @FormUrlEncoded
    @POST("match/call/action")
    Call<BaseBean> callAction(@Field("channelId") String channelId,  @Field("action") String action, @Field("status") String status);

    /**
     * elapsed is sent as a long form field.
     */
    @FormUrlEncoded
    @POST("match/call/start/report")
    Call<BaseBean> callStart(@Field("channelId") String channelId, @Field("elapsed") long elapsed);
}
