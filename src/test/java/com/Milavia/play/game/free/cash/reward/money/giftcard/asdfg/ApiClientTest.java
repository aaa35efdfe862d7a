/*
 * Checks the server calls that the app makes through Constants.callMethod. Each call is chosen by
 * an integer type, its values are sent as positional parameters by AppTestBase.call, and its
 * answer is parsed with Gson into the model its screen uses. AppTestBase gives every test a new
 * device id, so the accounts and coin counts built here start from nothing. Names that carry the
 * device id cannot clash with users from other runs. Checks that depend on earlier calls, such as
 * a redemption lowering the wallet or a milestone flag turning Yes once, make those calls in order
 * within one test.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.AppTestBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAddReward.ModalAddRewardCard;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem.ModalAllRedeem;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalCheckCoins.ModalCheckCoins;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFaq.ModalFaq;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFbLogin.ModalFbLogin;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFirstTime5000.ModalFirstTime5000;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGetFyberCoins.ModalGetFyberCoins;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGiftcard.ModalGiftcard;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGoogleLogin;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHit10000.ModalHit10000;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHomeSecond.ModalHomeSecond;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalInstallApp.ModalIntsllApp;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalOfferwallInstallApp.ModalOfferwallInstallApp;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalPrivacy.ModalPrivacy;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalSubCardDetails.ModalSubCardDetails;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTerms.ModalTerms;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopBanner.ModalHomeTop;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopUser.ModalTopUser;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalWallet.ModalWallet;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class ApiClientTest extends AppTestBase {

    private final Gson gson = new Gson();

    /**
     * Parses the raw answer of AppTestBase.call, which fails the test on any error, into the given
     * model class.
     */
    private <T> T call(Class<T> model, int type, String... values) throws Exception {
        return gson.fromJson(call(type, values), model);
    }

    /**
     * Reads one field of the first record in the answer's "response" array as a string; for
     * example, first(13, "version", "") is expected to give "3.1".
     */
    private String first(int type, String key, String... values) throws Exception {
        return call(JsonObject.class, type, values).getAsJsonArray("response").get(0).getAsJsonObject().get(key).getAsString();
    }

    /** The content calls (2, 5 to 8, 10, 13, 14, 26) are signed and parse into their callers' models. */
    @Test
    public void contentCallsParseIntoTheirModels() throws Exception {
        assertEquals("Play games, earn coins", call(ModalHomeTop.class, 2, "").getResponse().get(0).getTitle());
        assertEquals("Amazon gift cards", call(ModalHomeSecond.class, 5, "").getResponse().get(0).getTitle());
        assertTrue(call(ModalPrivacy.class, 6, "").getResponse().get(0).getPrivacypolicy().contains("Privacy policy"));
        assertTrue(call(ModalTerms.class, 7, "").getResponse().get(0).getTermcondition().contains("Terms and conditions"));
        assertTrue(call(ModalFaq.class, 8, "").getResponse().get(0).getFaq().contains("How do I earn coins?"));
        ModalGiftcard cards = call(ModalGiftcard.class, 10, "1");
        assertEquals("success", cards.getStatus());
        assertEquals("Amazon", cards.getResponse().get(0).getGiftcashname());
        assertEquals("3.1", first(13, "version", ""));
        ModalSubCardDetails sub = call(ModalSubCardDetails.class, 26, "1");
        assertEquals("$5", sub.getResponse().get(0).getPrice());
        assertEquals("5000", sub.getResponse().get(0).getCoins());

        // The user's name carries the device id, so the top-user check below matches only the user
        // made here.
        call(ModalFbLogin.class, 0, "Tess " + deviceId, "t@example.com", "fb-" + deviceId, "img", "999999", deviceId);
        assertTrue(call(ModalTopUser.class, 14, "").getResponse().contains("Tess " + deviceId));
    }

    /** Logins (0, 1), the adjoe id (4), wallet (9), redeem (11) and history (12) of one user. */
    @Test
    public void accountCallsParseIntoTheirModels() throws Exception {
        // A new account with 6000 coins answers status "one" and offer-wall flag "yes". The same
        // login sent again with 0 coins is expected to report "No".
        ModalFbLogin.Response fb = call(ModalFbLogin.class, 0, "Ann", "a@example.com", "fb-" + deviceId, "img", "6000", deviceId)
                .getResponse().get(0);
        assertEquals("one", fb.getStatus());
        assertEquals("6000", fb.getCoin());
        assertEquals("yes", fb.getOfferwallflag());
        String user = fb.getId();
        assertEquals("No", call(ModalFbLogin.class, 0, "Ann", "a@example.com", "fb-" + deviceId, "img", "0", deviceId)
                .getResponse().get(0).getOfferwallflag());
        // The device already belongs to the account made above, so this login gets the
        // linked-device message. The same account from another device is accepted with "one".
        ModalGoogleLogin.Response g = call(ModalGoogleLogin.class, 1, "Bo", "b@example.com", "g-" + deviceId, "img", "0", deviceId)
                .getResponse().get(0);
        assertEquals("This device is already linked with another account.", g.getStatus());
        assertEquals("one", call(ModalGoogleLogin.class, 1, "Bo", "b@example.com", "g-" + deviceId, "img", "0", "other-" + deviceId)
                .getResponse().get(0).getStatus());
        assertEquals("success", first(4, "status", user, "adjoe-1"));

        // Card 102 costs 10000 coins, as the detail tests show, which is more than the 6000 held,
        // so it fails. Card 101 costs 5000 and succeeds, leaving 6000 - 5000 = 1000 in the wallet.
        assertEquals("failed", call(ModalAddRewardCard.class, 11, user, "102", "Ann", "a@example.com", "US", "30")
                .getResponse().get(0).getStatus());
        assertEquals("success", call(ModalAddRewardCard.class, 11, user, "101", "Ann", "a@example.com", "US", "30")
                .getResponse().get(0).getStatus());
        ModalWallet.Response wallet = call(ModalWallet.class, 9, user).getResponse().get(0);
        assertEquals("1000", wallet.getCoin());
        // Right after the redemption the gift-card flag reads Yes; the history read with type 12
        // below is expected to turn it to No.
        assertEquals("Yes", wallet.getMyGiftcard());
        ModalAllRedeem all = call(ModalAllRedeem.class, 12, user);
        // The total "5" matches the one $5 card redeemed above.
        assertEquals("5", all.getTotalGiftcardRedeem());
        assertEquals("Amazon", all.getResponse().get(0).getGiftCardName());
        assertTrue(all.getResponse().get(0).getCouponcodes().matches("\\w{4}(-\\w{4}){3}"));
        assertEquals("No", call(ModalWallet.class, 9, user).getResponse().get(0).getMyGiftcard());
    }

    /** Coin check threshold (15), offer wall coins (16, 21), install (18) and milestone flags (17, 19, 20). */
    @Test
    public void coinRulesOfTheServer() throws Exception {
        // The coin check flips at exactly 2000: 1999 gives No, and 2000 gives Yes with a message
        // naming the amount.
        assertEquals("No", call(ModalCheckCoins.class, 15, deviceId, "1999").getResponse().get(0).getFlag());
        ModalCheckCoins.Response check = call(ModalCheckCoins.class, 15, deviceId, "2000").getResponse().get(0);
        assertEquals("Yes", check.getFlag());
        assertTrue(check.getMessage().contains("2000"));

        // The install flag is No on a device's first call and Yes on the second.
        assertEquals("No", call(ModalIntsllApp.class, 18, deviceId).getResponse().get(0).getFlag());
        assertEquals("Yes", call(ModalIntsllApp.class, 18, deviceId).getResponse().get(0).getFlag());

        // Type 16 credits 300 coins to the device, and type 21 reads the same 300 back.
        assertEquals("300", first(16, "coin", deviceId, "300"));
        assertEquals("300", call(ModalGetFyberCoins.class, 21, deviceId).getResponse().get(0).getCoin());

        // This user starts at 9000 coins on the device "u-" plus the device id, so the credits
        // sent to that device below reach its account.
        String user = call(ModalFbLogin.class, 0, "Cy", "c@example.com", "fb-" + deviceId, "img", "9000", "u-" + deviceId)
                .getResponse().get(0).getId();
        assertEquals("No", call(ModalOfferwallInstallApp.class, 20, user).getResponse().get(0).getFlag());
        // The first-5000 flag answers Yes once and No after that.
        assertEquals("Yes", call(ModalFirstTime5000.class, 17, user).getResponse().get(0).getFlag());
        assertEquals("No", call(ModalFirstTime5000.class, 17, user).getResponse().get(0).getFlag());
        assertEquals("No", call(ModalHit10000.class, 19, user).getResponse().get(0).getFlag());
        // Two credits of 500 take 9000 to 10000, which type 21 reports. Only then does the 10000
        // milestone answer Yes, once. The install-offer answer also changes from No to Two, once.
        send(16, "u-" + deviceId, "500");
        send(16, "u-" + deviceId, "500");
        assertEquals("10000", call(ModalGetFyberCoins.class, 21, "u-" + deviceId).getResponse().get(0).getCoin());
        assertEquals("Yes", call(ModalHit10000.class, 19, user).getResponse().get(0).getFlag());
        assertEquals("No", call(ModalHit10000.class, 19, user).getResponse().get(0).getFlag());
        assertEquals("Two", call(ModalOfferwallInstallApp.class, 20, user).getResponse().get(0).getFlag());
        assertEquals("No", call(ModalOfferwallInstallApp.class, 20, user).getResponse().get(0).getFlag());
    }

    /** A wrong hashkey is refused; an answer of [] and an error status reach CBack.error. */
    @Test
    public void refusedAndEmptyAnswers() throws Exception {
        // Retrofit is called here without Constants, so the raw status is visible: a wrong hash is
        // refused with 403.
        Response<ResponseBody> refused = ServiceGenerator.createService(CallArea.class)
                .get_version("get_version", "", "1", "not-the-hash").execute();
        assertEquals(403, refused.code());

        // A loopback server on a free port answers every request with the two bytes "[]".
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        empty.start();
        // Each send below uses the base URL set just before it. The finally block restores the URL
        // and stops the server, so later tests reach the normal server.
        String base = System.getProperty(ServiceGenerator.BASE_URL_PROPERTY);
        try {
            System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, base + "missing/");
            // A wrong path reaches error with the HTTP status line. An answer of [] also reaches
            // error, with its own message, and never reaches success.
            assertEquals("404 Not Found", send(13, "")[1]);
            System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            assertEquals("Success but no data []", send(13, "")[1]);
        } finally {
            System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, base);
            empty.stop(0);
        }
    }

    @Test
    public void isValidEmail() {
        assertTrue(Constants.isValidEmail("ann@example.com"));
        assertFalse(Constants.isValidEmail("ann@"));
        assertFalse(Constants.isValidEmail(""));
    }
}
