/*
 * Drives the login screen: the terms check box, Facebook and Google sign-in, the progress dialog,
 * and the privacy, terms and offline paths. Each sign-in is faked by answering the form activity
 * that a button starts with an activity result. After a success, the guest's coins must show up in
 * the server wallet and the user must be stored in preferences. The shared preferences outlive
 * each activity, and one test relies on that: a first Google login stays in place after a second
 * account on the same device is refused.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.LoginPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.login.FacebookLoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

public class LoginTest extends AppTestBase {

    /**
     * Guest coins live in preferences under the text form of Constant.tempCoins, which is used
     * here as a key.
     */
    private static final String COINS = String.valueOf(Constant.tempCoins);

    /**
     * Each call builds a new LoginActivity and sets the agree box before any button is clicked.
     */
    private LoginActivity start(boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(agree);
        return login;
    }

    /** Clicks a login button and answers the sign-in form it opened; a null id cancels it. */
    private static Intent signIn(LoginActivity login, boolean google, String id, String name) {
        // A permitted click must first show the progress dialog and start the sign-in form, which
        // is then taken from the queue.
        login.findViewById(google ? R.id.btn_google_login : R.id.btn_fb_login).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent form = shadowOf(login).getNextStartedActivity();
        // The name comes back under a different extra for each provider: "displayName" for Google
        // and "name" for Facebook.
        Intent data = new Intent().putExtra("id", id).putExtra(google ? "displayName" : "name", name);
        // A null id answers RESULT_CANCELED with no data, as when the user backs out of the form.
        shadowOf(login).receiveResult(form, id == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                id == null ? null : data);
        return form;
    }

    /**
     * Waits for the login status to become "true" before checking the rest. The guest coin count
     * must appear as a quoted string in the wallet for the stored uid: for example, 250 must be
     * found as "coin":"250".
     */
    private void assertLoggedIn(LoginActivity login, String name, int coins) throws Exception {
        waitFor(() -> "true".equals(prefs().getString(Constant.LoginStatus, "")));
        assertEquals(name, prefs().getString(Constant.userName, ""));
        // -1 as the default tells a missing key apart from a stored zero.
        assertEquals(coins, prefs().getInt(COINS, -1));
        assertTrue(call(Constants.getWallet, prefs().getString(Constant.uid, ""))
                .contains("\"coin\":\"" + coins + "\""));
        assertEquals("Account linked", ShadowToast.getTextOfLatestToast());
        assertEquals(BottomNavigationActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** Unticked terms: both buttons only show the agree toast; Google's own button, which skips the check, is hidden. */
    @Test
    public void untickedAgreeBlocksBothButtons() {
        LoginActivity login = start(false);
        // Google's own sign-in button is hidden, so only the two buttons below are reachable.
        assertEquals(View.GONE, login.findViewById(R.id.sign_in_button).getVisibility());
        login.findViewById(R.id.btn_fb_login).performClick();
        assertEquals("Please agree to the privacy policy and terms first", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes sure the second check sees a toast from the Google click and
        // not the leftover Facebook one.
        ShadowToast.reset();
        login.findViewById(R.id.btn_google_login).performClick();
        assertEquals("Please agree to the privacy policy and terms first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Facebook login sends the guest coins, stores the new user and the offer wall flag and opens the main screen. */
    @Test
    public void facebookLoginEndsLoggedIn() throws Exception {
        // 250 guest coins are stored before login and must be moved into the new user's wallet.
        prefs().edit().putInt(COINS, 250).commit();
        LoginActivity login = start(true);
        Intent form = signIn(login, false, "fb-" + UUID.randomUUID(), "Ana Facebook");
        assertEquals(FacebookLoginActivity.class.getName(), form.getComponent().getClassName());
        // The Facebook form must ask for the email permission.
        assertTrue(form.getStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS).contains("email"));
        assertLoggedIn(login, "Ana Facebook", 250);
        assertEquals("yes", prefs().getString(Constant.loginShowPopup, ""));
        assertEquals("Welcome! Play the games of the offer wall to earn coins.",
                prefs().getString(Constant.loginPopupMsg, ""));
    }

    /** Google login succeeds; a second account on the same device is refused in LoginPopup. */
    @Test
    public void googleLoginThenOtherAccountRefused() throws Exception {
        prefs().edit().putInt(COINS, 40).commit();
        LoginActivity login = start(true);
        Intent form = signIn(login, true, "g-" + UUID.randomUUID(), "Ben Google");
        assertEquals(GoogleSignInActivity.class.getName(), form.getComponent().getClassName());
        assertLoggedIn(login, "Ben Google", 40);
        // The first account's uid is kept to show that the refused second login leaves it in
        // place.
        String uid = prefs().getString(Constant.uid, "");

        login = start(true);
        // A different Facebook account on the same device, with the first account still stored.
        signIn(login, false, "fb-" + UUID.randomUUID(), "Cy Facebook");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginPopup);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("This device is already linked with another account.",
                ((TextView) popup.findViewById(R.id.tv_login_msg)).getText().toString());
        assertEquals(uid, prefs().getString(Constant.uid, ""));
        assertEquals("Ben Google", prefs().getString(Constant.userName, ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Cancelling either sign-in form closes the progress dialog and logs nobody in. */
    @Test
    public void cancelledSignInClosesProgress() {
        // Runs the cancel path for Facebook first, then for Google.
        for (boolean google : new boolean[]{false, true}) {
            LoginActivity login = start(true);
            signIn(login, google, null, null);
            // The progress dialog shown by signIn's click must be closed again after the cancel.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // The login status is never written, so the default empty string comes back.
        assertEquals("", prefs().getString(Constant.LoginStatus, ""));
    }

    /** The privacy and terms links open their screens; offline, a login button only shows a toast. */
    @Test
    public void linksAndOfflineToast() {
        LoginActivity login = start(true);
        login.findViewById(R.id.tv_Privacy).performClick();
        assertEquals(PrivacyPolicyActivty.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tv_terms).performClick();
        assertEquals(TermsActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The links are tested first, while a network is present; with no active network, the
        // login click must stop at the toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.findViewById(R.id.btn_fb_login).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
