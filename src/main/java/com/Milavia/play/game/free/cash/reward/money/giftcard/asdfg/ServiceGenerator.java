/*
 * Each createService call builds a fresh Retrofit instance around the single shared OkHttpClient.
 * So all services share its connection pool, but the base URL property is read anew each time. A
 * change to that property therefore reaches only services created afterwards. Callbacks are handed
 * to the Android main thread, message() produces a lowercase hex SHA-256 digest, and the instance
 * methods return fixed strings that hold no state. As a result, every instance behaves alike.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit service for the server named by the system property "api.base.url" and
 * gives the path and hashkey parts of each call.
 */
public class ServiceGenerator {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    /**
     * This is used when the property is unset. A value set in the property must also end in '/',
     * because Retrofit's builder rejects a base URL whose path lacks the trailing slash.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    /**
     * One client for every service, so connections and threads are reused across services.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public ServiceGenerator() {
    }

    /**
     * The class keeps no instance state, so a new instance is equivalent to any other.
     */
    public static ServiceGenerator newInstance() {
        return new ServiceGenerator();
    }

    public static <S> S createService(Class<S> serviceClass) {
        // No converter factory is added, so the service interfaces can only use Retrofit's
        // built-in body types such as ResponseBody, and parsing is left to the caller.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(client)
                // Retrofit posts to the main looper by itself only on Dalvik.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // A new Handler is made for each callback and posts it to the main looper,
                        // so success and failure handlers may touch views directly.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * The hex SHA-256 of the UTF-8 bytes of the string.
     */
    public static String message(String s) {
        try {
            // A null argument throws here. Each digest byte becomes two lowercase hex digits, so
            // the result is always 64 characters long, and a byte of -1 formats as "ff" because a
            // Byte argument is printed unsigned.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }

    public String getString() {
        return "rewardapp-head:";
    }

    public String stringFromOutside() {
        return ":rewardapp-tail:";
    }

    public String fbLogin() {
        return "fb_loginNew";
    }

    public String googleLogin() {
        return "google_login";
    }

    public String getTopBanner() {
        return "top_banner";
    }

    public String getSecondBanner() {
        return "second_banner";
    }

    public String adjoyUserid() {
        return "api_update_adjoeuserid";
    }

    public String privacyPolicy() {
        return "api_get_privacypolicy";
    }

    public String termsAndCondition() {
        return "api_get_termcondition";
    }

    public String getFaq() {
        return "get_faq";
    }

    public String getWallet() {
        return "get_user_wallet";
    }

    public String getRewardCard() {
        return "api_get_giftcash";
    }

    public String addRewrdCard() {
        return "api_add_redeemgiftcard";
    }

    public String getAllReedeem() {
        return "api_get_allredeemgiftcash";
    }

    public String getVersion() {
        return "get_version";
    }

    public String getTopUsers() {
        return "get_top_users";
    }

    public String checkUserCoins() {
        return "api_get_checkinguserscoins";
    }

    public String addOfferwallCoins() {
        return "api_add_offerwallcoins";
    }

    public String getUser5000Coins() {
        return "api_get_usersrichfirsttime5000coins";
    }

    public String installedAppUser() {
        return "api_get_installedappusers";
    }

    public String userHit10000Coins() {
        return "api_hit_10000coins";
    }

    public String getOfferwallAppInstalllCount() {
        return "api_get_offerwallappcount";
    }

    public String getFyberOfferwallCoins() {
        return "getFyberOfferWallCoins";
    }

    public String getSubCardDetils() {
        return "get_sub_card";
    }
}
