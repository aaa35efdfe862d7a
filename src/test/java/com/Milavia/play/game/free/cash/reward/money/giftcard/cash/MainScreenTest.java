/*
 * Tests the main screen with tabs, launching a new activity for each start() while shared
 * preferences carry over. Chained launches in a test check what is remembered: the language, the
 * wait-coin notice that stops once its box is checked, and the login offer-wall popup that shows
 * only once. Other tests cover the tracker events, the device's coins on the home balance and
 * their refresh after the bonus offer wall, tab switching, ad consent on a German first start, and
 * calls that end after their tab is gone. HomeTest imports start() from here.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.OfferwallPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.WaitCoinPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.giftcard.GiftcardFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.home.HomeFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings.SettingsFragment;
import com.fyber.ads.ofw.OfferWallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.Closeable;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

public class MainScreenTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and first
     * server calls are under way when it returns.
     */
    static BottomNavigationActivity start() {
        return Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
    }

    /** A stored language wins over the network country; the notice stops only once its box is checked. */
    @Test
    public void storedLanguageAndWaitCoinNotice() {
        // The network country says "fr", but the stored "de" must decide the language and stay
        // stored.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("fr");
        prefs().edit().putString("languageCode", "de").commit();
        BottomNavigationActivity activity = start();
        assertEquals("Spiele spielen", ((TextView) activity.findViewById(R.id.adjoe_click)).getText().toString());
        assertEquals("de", prefs().getString("languageCode", ""));

        // shown() grows across launches in this test: index 0 is the first launch's notice, index
        // 1 the second's, and a size of 2 after the third launch shows that the checked box
        // stopped the notice.
        WaitCoinPopup notice = shown(WaitCoinPopup.class).get(0);
        assertTrue(notice.isShowing());
        assertEquals("Verstanden", notice.btnOk.getText().toString());
        // OK without the box only closes the notice, so the next launch shows it again.
        notice.btnOk.performClick();
        assertFalse(notice.isShowing());

        start();
        notice = shown(WaitCoinPopup.class).get(1);
        assertTrue(notice.isShowing());
        notice.checkBox.setChecked(true);
        notice.btnOk.performClick();
        assertEquals("dismiss", prefs().getString("waitCoinPopup", ""));

        start();
        assertEquals(2, shown(WaitCoinPopup.class).size());
    }

    /** After a login that asked for it the offer wall popup shows once; install and 10000-coins checks send events. */
    @Test
    public void loginPopupOnceAndTrackerChecks() throws Exception {
        // The user has 12000 coins, which is past the 10000 milestone this test expects an event
        // for.
        String userId = newUser("Ann", "12000", deviceId);
        prefs().edit().putString("login_status", "true").putString("id", userId)
                .putString("loginShowPopup", "yes").putString("loginPopupMsg", "Welcome, play to earn").commit();
        start();
        List<OfferwallPopup> popups = shown(OfferwallPopup.class);
        assertEquals(1, popups.size());
        assertEquals("Welcome, play to earn", popups.get(0).txtMsg.getText().toString());
        // The flag becomes "No" once the popup has shown, which is why the second launch shows no
        // new one.
        assertEquals("No", prefs().getString("loginShowPopup", ""));
        waitFor(() -> events("InstalledApp") == 1 && events("Reach to 10000 coins") == 1);
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("You have reached 10000 coins!"));

        start();
        // Waits for a second "responseflag" log entry before counting, so the counts are taken
        // after the second launch's answers.
        waitFor(() -> ShadowLog.getLogsForTag("responseflag").size() == 2);
        assertEquals(1, shown(OfferwallPopup.class).size());
        // InstalledApp is still 1, so the second launch did not send it again.
        assertEquals(1, events("InstalledApp"));
    }

    /** Device coins (21) reach the home balance and are fetched again when the bonus offer wall returns. */
    @Test
    public void deviceCoinsShownAndRefreshedAfterOfferWall() throws Exception {
        // call with code 16, this device and "450" sets up the coins that must show up as 450
        // under preference "0" and on the home balance.
        call(16, deviceId, "450");
        BottomNavigationActivity activity = start();
        waitFor(() -> prefs().getInt("0", -1) == 450);
        assertEquals("450", HomeFragment.txtCoins.getText().toString());

        activity.findViewById(R.id.btn_bonus).performClick();
        ShadowActivity.IntentForResult wall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OfferWallActivity.class.getName(), wall.intent.getComponent().getClassName());

        // 100 more coins are added while the wall is open, so the fetch after it returns must give
        // 450 + 100 = 550.
        call(16, deviceId, "100");
        // receiveResult hands the wall's RESULT_OK back to the activity as its activity result.
        shadowOf(activity).receiveResult(wall.intent, BottomNavigationActivity.RESULT_OK, new Intent());
        waitFor(() -> prefs().getInt("0", -1) == 550);
        assertEquals("550", HomeFragment.txtCoins.getText().toString());
    }

    /** Each tab shows its fragment; tapping the current tab keeps it. */
    @Test
    public void tabsSwitchFragments() throws Exception {
        BottomNavigationActivity activity = start();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Tab ids pair with the fragments by index. Home comes last, so the tap below taps the
        // current tab again.
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_home};
        Class<?>[] fragments = {GiftcardFragment.class, SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Copied into a local variable so the lambda can capture it.
            Class<?> shown = fragments[i];
            waitFor(() -> shown.isInstance(fm.findFragmentById(R.id.nav_host_fragment)));
        }
        Fragment home = fm.findFragmentById(R.id.nav_host_fragment);
        activity.findViewById(R.id.navigation_home).performClick();
        // Lets any fragment work from the tap run for 100 ms before checking that the same
        // instance remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(home, fm.findFragmentById(R.id.nav_host_fragment));
    }

    /** A first start on a German device picks German from the network country and gives no ad consent. */
    @Test
    public void firstStartOnGermanDevice() {
        Locale.setDefault(Locale.GERMANY);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
        BottomNavigationActivity activity = start();
        assertEquals("de", prefs().getString("languageCode", ""));
        assertEquals("Spiele spielen", ((TextView) activity.findViewById(R.id.adjoe_click)).getText().toString());
        // The default is true, so reading false shows that false was stored.
        assertFalse(context.getSharedPreferences("fyber", Context.MODE_PRIVATE).getBoolean("gdpr_consent", true));
    }

    /** Calls still under way when their tab is left may fail afterwards without stopping the app. */
    @Test
    public void failuresAfterLeavingATabAreDropped() throws Exception {
        // "dismiss" keeps the wait-coin notice from showing in this test.
        prefs().edit().putString("waitCoinPopup", "dismiss").commit();
        BottomNavigationActivity activity = start();
        // Lets the start-up calls finish before calls are held, so only the tab calls below are
        // held.
        awaitServerAnswers();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Calls made from here until held.close() stay under way.
        Closeable held = holdCalls();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // The gift card tab's progress dialog showing means its call has started and is being
        // held.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.navigation_home).performClick();
        waitFor(() -> fm.findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        activity.findViewById(R.id.navigation_notifications).performClick();
        waitFor(() -> fm.findFragmentById(R.id.nav_host_fragment) instanceof SettingsFragment);
        // Released calls now finish after the gift card fragment is gone, and the app must still
        // be on the settings tab.
        held.close();
        awaitServerAnswers();
        assertTrue(fm.findFragmentById(R.id.nav_host_fragment) instanceof SettingsFragment);
    }
}
