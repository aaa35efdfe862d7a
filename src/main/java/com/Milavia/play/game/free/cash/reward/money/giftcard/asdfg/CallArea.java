/*
 * Declares a Retrofit service whose methods each build, but do not send, a form-encoded POST whose
 * relative path is the method argument and whose body carries the listed form fields. Every method
 * also carries a timestamp and a hashkey field and returns the raw response body without
 * conversion. Constants.callMethod is the caller shown here: it picks the endpoint name, fills the
 * fields from its numbered parameter map in declaration order, computes the hashkey over the same
 * values, and enqueues the returned Call.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * An implementation comes from ServiceGenerator.createService. Retrofit URL-encodes the method
 * argument into the {method} placeholder by default, so a value containing a slash is sent as one
 * escaped segment. A null field value is left out of the form body.
 */
public interface CallArea {

    /**
     * Field order is username, email, fbid, image, coins, deviceid, timestamp; callMethod fills
     * them from map indexes 0 to 6, so the caller supplies six values and the timestamp becomes
     * index 6.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> fb_loginNew(
            @Path("method") String method,
            @Field("username") String username,
            @Field("email") String email,
            @Field("fbid") String fbid,
            @Field("image") String image,
            @Field("coins") String coins,
            @Field("deviceid") String deviceid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);


    /**
     * Same shape as fb_loginNew, with the id sent under gid; the caller again supplies six values.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> google_login(
            @Path("method") String method,
            @Field("username") String username,
            @Field("email") String email,
            @Field("gid") String gid,
            @Field("image") String image,
            @Field("coins") String coins,
            @Field("deviceid") String deviceid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Carries one caller value under the key para; the caller supplies index 0 and the timestamp
     * lands at index 1.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> top_banner(
            @Path("method") String method,
            @Field("para") String para,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Identical form to top_banner; only the path chosen by callMethod differs.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> second_banner(
            @Path("method") String method,
            @Field("para") String para,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Two caller values, userid then the second id, fill indexes 0 and 1, and the timestamp is
     * index 2.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_update_adjoeuserid(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("adjoeid") String adjoeid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The Java parameter is named userid, but its value is sent under the form key para.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_privacypolicy(
            @Path("method") String method,
            @Field("para") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * As with the privacy request, the value named userid is sent under the key para.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_termcondition(
            @Path("method") String method,
            @Field("para") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The value named userid is sent under the key para.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_faq(
            @Path("method") String method,
            @Field("para") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * One caller value, sent under the key userid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_user_wallet(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * One caller value, sent under the key countryid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_giftcash(
            @Path("method") String method,
            @Field("countryid") String countryid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Six caller values in order userid, giftcardid, name, email, country, age; the parameter
     * spelled emai is still sent under the key email, and age travels as text.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_add_redeemgiftcard(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("giftcardid") String giftcardid,
            @Field("name") String name,
            @Field("email") String emai,
            @Field("country") String country,
            @Field("age") String age,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * One caller value, sent under the key userid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_allredeemgiftcash(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The value named userid is sent under the key para.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_version(
            @Path("method") String method,
            @Field("para") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The value named userid is sent under the key para.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_top_users(
            @Path("method") String method,
            @Field("para") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The key is sent exactly as deviceID, differing in case from the deviceid key elsewhere, and
     * the parameter named userid is sent under the key coins.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_checkinguserscoins(
            @Path("method") String method,
            @Field("deviceID") String deviceID,
            @Field("coins") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Two caller values, deviceid then coins, at indexes 0 and 1.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_add_offerwallcoins(
            @Path("method") String method,
            @Field("deviceid") String deviceid,
            @Field("coins") String coins,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The parameter named deviceid is sent under the key userid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_usersrichfirsttime5000coins(
            @Path("method") String method,
            @Field("userid") String deviceid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * One caller value, sent under the key deviceid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_installedappusers(
            @Path("method") String method,
            @Field("deviceid") String deviceid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * One caller value, sent under the key userid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_hit_10000coins(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * One caller value, sent under the key userid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_offerwallappcount(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The parameter named userid is sent under the key deviceid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> getFyberOfferWallCoins(
            @Path("method") String method,
            @Field("deviceid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * The parameter named userid is sent under the key giftcashid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_sub_card(
            @Path("method") String method,
            @Field("giftcashid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);
}
