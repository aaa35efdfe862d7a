/*
 * Robolectric tests of the Settings tab of the bottom-navigation screen. Each test uses
 * openSettings, which seeds shared preferences, builds the activity and switches to the tab. The
 * tests then check which screen each card starts, how the language popup changes the stored
 * language and the tab titles, and when the login card is visible. Preferences are written before
 * the activity is built, so the screen reads them when it is created.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SettingsTest extends AppTestBase {

    private BottomNavigationActivity openSettings() {
        // Stores "dismiss" under the coin-popup key. commit writes synchronously, so the value is
        // in place before setup() creates the activity.
        prefs().edit().putString(Constant.waitCoinPopup, "dismiss").commit();
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // The tests expect this navigation item to show the settings cards.
        // executePendingTransactions commits the fragment, so its card views exist before
        // findViewById looks for them.
        main.findViewById(R.id.navigation_notifications).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    private static String clickAndGetStarted(BottomNavigationActivity main, int cardId) {
        main.findViewById(cardId).performClick();
        // getNextStartedActivity takes the next unread intent from the shadow's queue. Each helper
        // call therefore matches the click just made only while no earlier start is left unread.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Choosing French stores "fr" and the restarted main screen shows its tabs in French. */
    @Test
    public void languagePopupSwitchesTheAppLanguage() {
        BottomNavigationActivity main = openSettings();
        assertEquals("Home", main.navView.getMenu().getItem(0).getTitle().toString());
        main.findViewById(R.id.card_languages).performClick();
        assertTrue(SettingsFragment.languagePopup.isShowing());
        // Running the main looper for 100 ms lets posted layout work finish. Without it, the list
        // may have no view holders yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = SettingsFragment.languagePopup.findViewById(R.id.recyclerview_languages);
        // The popup is expected to list 15 languages. Position 4 is French, which the stored "fr"
        // below confirms.
        assertEquals(15, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();

        assertEquals("fr", prefs().getString(Constant.languageCode, ""));
        assertFalse(SettingsFragment.languagePopup.isShowing());
        // Picking a language finishes this activity and starts a new BottomNavigationActivity.
        // Building that activity from the same intent checks the titles as a real restart would
        // show them.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), restart.getComponent().getClassName());
        BottomNavigationActivity again = Robolectric.buildActivity(BottomNavigationActivity.class, restart).setup().get();
        assertEquals("Accueil", again.navView.getMenu().getItem(0).getTitle().toString());
    }

    /** Each card opens its screen; rate opens the store page and contact a chooser for a mail. */
    @Test
    public void cardsOpenTheirScreens() {
        BottomNavigationActivity main = openSettings();
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_login).getVisibility());
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(main, R.id.card_login));
        assertEquals(PrivacyPolicyActivty.class.getName(), clickAndGetStarted(main, R.id.card_privacy));
        assertEquals(TermsActivity.class.getName(), clickAndGetStarted(main, R.id.card_terms));
        assertEquals(FaqActivity.class.getName(), clickAndGetStarted(main, R.id.card_faq));

        // Rating opens a market URI built from the app's own package name rather than a web link.
        main.findViewById(R.id.card_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), rate.getDataString());

        main.findViewById(R.id.card_contact).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual mail intent in EXTRA_INTENT, so the mail intent has to be
        // unwrapped before its action and address can be checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart().trim());
    }

    /** A logged-in user sees no login entry. */
    @Test
    public void loginEntryHiddenOnceLoggedIn() {
        // LoginStatus "true" together with a uid counts as logged in. The login card must then be
        // GONE, not merely INVISIBLE.
        prefs().edit().putString(Constant.LoginStatus, "true").putString(Constant.uid, "0").commit();
        BottomNavigationActivity main = openSettings();
        assertEquals(View.GONE, main.findViewById(R.id.card_login).getVisibility());
    }
}
