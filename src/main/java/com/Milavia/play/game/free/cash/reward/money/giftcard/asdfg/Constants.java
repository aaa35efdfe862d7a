/*
 * Turns a request-type number and a map of positional values into one keyed form POST, then
 * reports its outcome through a CBack. callMethod appends a timestamp to the map and builds a
 * string from a ServiceGenerator prefix, the values in index order, a second ServiceGenerator
 * string and the endpoint name. It passes that string to ServiceGenerator.message and calls the
 * matching CallArea method with the same values and the result as hashkey. The response body is
 * read once and routed to success or error, so callers never handle Retrofit types. Static helpers
 * give the current time in seconds and check an email address.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reached through the shared instance from getInstance; it has no instance fields, so the static
 * helpers work without one.
 */
public class Constants {

    public static final int ERROR = 0;
    public static final int SUCCESS = 1;

    /**
     * Request-type keys for callMethod's switch; each must stay distinct, and the numbers need not
     * be contiguous, as getSubCardDetails shows.
     */
    public static final int fbLogin = 0;
    public static final int googleLogin = 1;
    public static final int topBanner = 2;
    public static final int getProfile = 3;
    public static final int adjoiUpdate = 4;
    public static final int secondBanner = 5;
    public static final int privacyPoicy = 6;
    public static final int termsandcondition = 7;
    public static final int getFaq = 8;
    public static final int getWallet = 9;
    public static final int getRewardCard = 10;
    public static final int addRewardCard = 11;
    public static final int getAllReedeem = 12;
    public static final int getVersion = 13;
    public static final int topUsers = 14;
    public static final int checkUserCoin = 15;
    public static final int addOfferwallCoins = 16;
    public static final int userFirstTime5000 = 17;
    public static final int installedApp = 18;
    public static final int userHit10000Coins = 19;
    public static final int offerWallInstallAppCount = 20;
    public static final int getOfferWallCoins = 21;
    public static final int getSubCardDetails = 26;


    /**
     * Null until the first getInstance call.
     */
    static Constants constants;

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static Constants getInstance() {
        if (constants == null)
            constants = new Constants();

        return constants;
    }

    /**
     * Integer division truncates, so 5,999 ms gives 5. The same text becomes both the timestamp
     * field and part of the hash input.
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis() / 1000L;
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * para must hold String values under keys "0" to "n-1" with no gaps, in the order of the
     * target CallArea fields before timestamp. The map is modified, so pass a fresh one per call.
     * For topBanner the caller puts one value under "0", the size is 1, and the timestamp lands
     * under "1", matching the two reads in that case. A null callBack drops the result.
     */
    public void callMethod(int callTyep, final HashMap<String, Object> para, final CBack callBack) {

        String method = "";

        // The timestamp is appended as the next numbered parameter
        para.put(para.size() + "", getTimeStamp() + "");

        // A service object is obtained on every call; the callback below serves whichever case
        // runs.
        CallArea callArea = ServiceGenerator.createService(CallArea.class);

        // One handler for all request types; it turns each Retrofit outcome into exactly one
        // success or error call on callBack.
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Without a callBack the response is never read.
                if (callBack != null) {
                    try {
                        if (response.body() != null) {
                            // The body stream can be read only once, so its text is kept in body
                            // and that copy serves both the check and the success call.
                            String body = response.body().string();

                            // Only the exact text "[]", an empty JSON array, is treated as an
                            // error despite a successful status; "[ ]" or any other body goes to
                            // success unchanged.
                            if (body.equals("[]")) {

                                callBack.error("Success but no data " + body);

                            } else {
                                callBack.success(body);
                            }
                        } else {
                            // Retrofit leaves body null for non-2xx statuses, so a 404 reaches
                            // error as "404" followed by the status message.
                            callBack.error(response.code() + " " + response.message());
                        }
                    } catch (IOException e) {
                        // Reading the stream can fail after the headers arrived; the exception
                        // text becomes the error message.
                        e.printStackTrace();
                        callBack.error(e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called for transport failures such as no connection or a timeout, not for HTTP
                // error statuses; the message passed on may be null.
                if (callBack != null)
                    callBack.error(t.getMessage());
            }
        };

        // Each case takes the endpoint name from ServiceGenerator, derives the key from getString,
        // and passes the numbered values in field order. A callTyep with no case sends nothing,
        // keeps the added timestamp in para and never calls callBack.
        switch (callTyep) {
            // Expects six caller values under "0" to "5"; the timestamp is "6".
            case fbLogin:
                method = ServiceGenerator.newInstance().fbLogin();
                // getString runs after the timestamp was added, so the timestamp is part of the
                // string it builds.
                String fb_hash_key = ServiceGenerator.message(getString(para, method));
                callArea.fb_loginNew(method, (String) para.get("0"),
                        (String) para.get("1"),
                        (String) para.get("2"),
                        (String) para.get("3"),
                        (String) para.get("4"),
                        (String) para.get("5"),
                        (String) para.get("6"),
                        fb_hash_key).enqueue(callback);
                break;

            // Same layout as fbLogin: six caller values, timestamp at "6".
            case googleLogin:
                method = ServiceGenerator.newInstance().googleLogin();
                String gmail_hash_key = ServiceGenerator.message(getString(para, method));
                callArea.google_login(method, (String) para.get("0"),
                        (String) para.get("1"),
                        (String) para.get("2"),
                        (String) para.get("3"),
                        (String) para.get("4"),
                        (String) para.get("5"),
                        (String) para.get("6"),
                        gmail_hash_key).enqueue(callback);
                break;

            case topBanner:
                method = ServiceGenerator.newInstance().getTopBanner();
                String top_hash = ServiceGenerator.message(getString(para, method));
                callArea.top_banner(method, (String) para.get("0"),
                        (String) para.get("1"),
                        top_hash).enqueue(callback);
                break;

            case secondBanner:
                method = ServiceGenerator.newInstance().getSecondBanner();
                String second_hash = ServiceGenerator.message(getString(para, method));
                callArea.second_banner(method, (String) para.get("0"),
                        (String) para.get("1"),
                        second_hash).enqueue(callback);
                break;

            // Two caller values; the timestamp is "2".
            case adjoiUpdate:
                method = ServiceGenerator.newInstance().adjoyUserid();
                String adjoUpdate_hash = ServiceGenerator.message(getString(para, method));
                callArea.api_update_adjoeuserid(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        (String) para.get("2"),
                        adjoUpdate_hash).enqueue(callback);
                break;

            case privacyPoicy:
                method = ServiceGenerator.newInstance().privacyPolicy();
                String privacy_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_privacypolicy(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        privacy_str).enqueue(callback);
                break;

            case termsandcondition:
                method = ServiceGenerator.newInstance().termsAndCondition();
                String termsandcon_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_termcondition(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        termsandcon_str).enqueue(callback);
                break;

            case getFaq:
                method = ServiceGenerator.newInstance().getFaq();
                String faq_str = ServiceGenerator.message(getString(para, method));
                callArea.get_faq(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        faq_str).enqueue(callback);
                break;

            case getWallet:
                method = ServiceGenerator.newInstance().getWallet();
                String wallet_str = ServiceGenerator.message(getString(para, method));
                callArea.get_user_wallet(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        wallet_str).enqueue(callback);
                break;

            case getRewardCard:
                method = ServiceGenerator.newInstance().getRewardCard();
                String rewardcard_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_giftcash(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        rewardcard_str).enqueue(callback);
                break;

            // Six caller values; the timestamp is "6", read as the seventh argument.
            case addRewardCard:
                method = ServiceGenerator.newInstance().addRewrdCard();
                String addrewardcard_str = ServiceGenerator.message(getString(para, method));
                callArea.api_add_redeemgiftcard(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        (String) para.get("2"),
                        (String) para.get("3"),
                        (String) para.get("4"),
                        (String) para.get("5"),
                        (String) para.get("6"),
                        addrewardcard_str).enqueue(callback);
                break;

            case getAllReedeem:
                method = ServiceGenerator.newInstance().getAllReedeem();
                String getAllReedeem_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_allredeemgiftcash(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        getAllReedeem_str).enqueue(callback);
                break;

            case getVersion:
                method = ServiceGenerator.newInstance().getVersion();
                String getVersion_str = ServiceGenerator.message(getString(para, method));
                callArea.get_version(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        getVersion_str).enqueue(callback);
                break;

            case topUsers:
                method = ServiceGenerator.newInstance().getTopUsers();
                String gettopusers_str = ServiceGenerator.message(getString(para, method));
                callArea.get_top_users(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        gettopusers_str).enqueue(callback);
                break;

            // Two caller values, the device id then the coin count; the timestamp is "2".
            case checkUserCoin:
                method = ServiceGenerator.newInstance().checkUserCoins();
                String checkusercoin_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_checkinguserscoins(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        (String) para.get("2"),
                        checkusercoin_str).enqueue(callback);
                break;

            // Two caller values, device id then coins; the timestamp is "2".
            case addOfferwallCoins:
                method = ServiceGenerator.newInstance().addOfferwallCoins();
                String addofferCoins_str = ServiceGenerator.message(getString(para, method));
                callArea.api_add_offerwallcoins(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        (String) para.get("2"),
                        addofferCoins_str).enqueue(callback);
                break;

            case userFirstTime5000:
                method = ServiceGenerator.newInstance().getUser5000Coins();
                String user5000Coins_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_usersrichfirsttime5000coins(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        user5000Coins_str).enqueue(callback);
                break;

            case installedApp:
                method = ServiceGenerator.newInstance().installedAppUser();
                String installApp_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_installedappusers(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        installApp_str).enqueue(callback);
                break;

            case userHit10000Coins:
                method = ServiceGenerator.newInstance().userHit10000Coins();
                String hitCoins_str = ServiceGenerator.message(getString(para, method));
                callArea.api_hit_10000coins(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        hitCoins_str).enqueue(callback);
                break;

            case offerWallInstallAppCount:
                method = ServiceGenerator.newInstance().getOfferwallAppInstalllCount();
                String offerWallAppInstallAppCount_str = ServiceGenerator.message(getString(para, method));
                callArea.api_get_offerwallappcount(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        offerWallAppInstallAppCount_str).enqueue(callback);
                break;

            case getOfferWallCoins:
                method = ServiceGenerator.newInstance().getFyberOfferwallCoins();
                String getFyberOfferWallCoins_str = ServiceGenerator.message(getString(para, method));
                callArea.getFyberOfferWallCoins(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        getFyberOfferWallCoins_str).enqueue(callback);
                break;
            // One caller value, the id sent as giftcashid; the timestamp is "1".
            case getSubCardDetails:
                method = ServiceGenerator.newInstance().getSubCardDetils();
                String getSubCardDetils_str = ServiceGenerator.message(getString(para, method));
                callArea.get_sub_card(method,
                        (String) para.get("0"),
                        (String) para.get("1"),
                        getSubCardDetils_str).enqueue(callback);
                break;
        }

    }

    // Builds the string that is hashed into the request's hashkey
    String getString(HashMap<String, Object> map, String method) {
        // Parts are joined in a fixed order: prefix, values, second ServiceGenerator string,
        // endpoint name; changing the order changes the resulting key.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServiceGenerator.newInstance().getString());
        // Reads keys by number from "0" up to size-1, so three entries give "0", "1", "2"; a
        // missing key in that range appends the text null. Values are added through their text
        // form, unlike the String casts in callMethod.
        for (int i = 0; i < map.size(); i++) {
            stringBuilder.append(map.get(i + ""));
        }
        stringBuilder.append(new ServiceGenerator().stringFromOutside());
        // The endpoint name goes last, so identical values give a different key for each endpoint.
        stringBuilder.append(method);
        return stringBuilder.toString();
    }
}
