/*
 * Drives the three-page intro screen under Robolectric and checks each page's caption, which
 * picture is visible and whether the back arrow shows. A forward tap past the last page must start
 * the main screen and finish the intro. It also checks how the language is picked: from the
 * network country when no code is stored, or from a stored code, and that the chosen code is
 * written to preferences. The two helpers read the caption and a view's visibility, the values
 * every step is checked against.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

public class IntroTest extends AppTestBase {

    /**
     * The caption changes with each page, so the test reads it to tell which page is showing.
     */
    private static String text(IntroScreen intro) {
        return ((TextView) intro.findViewById(R.id.txt_intro)).getText().toString();
    }

    /**
     * Returns a View visibility constant (VISIBLE or GONE in these checks) for the view with the
     * given id.
     */
    private static int shown(IntroScreen intro, int id) {
        return intro.findViewById(id).getVisibility();
    }

    /** Forward and back through the three pages, then forward past the last opens the main screen. */
    @Test
    public void threePagesForwardAndBackThenMainScreen() {
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        View forward = intro.findViewById(R.id.img_intro_forword);
        View back = intro.findViewById(R.id.img_intro_back);
        assertEquals("Play games and earn coins", text(intro));
        // The back arrow is hidden only on the first page and shows on the second and third.
        assertEquals(View.GONE, back.getVisibility());
        // No language code is stored before this launch, yet one is stored after it: "en".
        assertEquals("en", prefs().getString(Constant.languageCode, ""));

        forward.performClick();
        assertEquals("Coins add up with every game you play", text(intro));
        assertEquals(View.VISIBLE, shown(intro, R.id.img_intro2));
        assertEquals(View.VISIBLE, back.getVisibility());
        forward.performClick();
        assertEquals("Redeem your coins for gift cards", text(intro));
        assertEquals(View.VISIBLE, shown(intro, R.id.img_intro3));
        // Each page shows only its own picture, so page 3 hides the second image.
        assertEquals(View.GONE, shown(intro, R.id.img_intro2));

        back.performClick();
        assertEquals("Coins add up with every game you play", text(intro));
        back.performClick();
        assertEquals("Play games and earn coins", text(intro));
        assertEquals(View.VISIBLE, shown(intro, R.id.img_intro1));
        assertEquals(View.GONE, back.getVisibility());

        // From page 1, two forward taps reach page 3 without starting anything, and only the third
        // tap leaves the intro.
        forward.performClick();
        forward.performClick();
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        forward.performClick();
        assertEquals(BottomNavigationActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /** Without a stored code the network country picks the language and stores it, whatever the device's language; a stored code wins. */
    @Test
    public void languageFromNetworkCountryOrStoredCode() {
        // The locale and the network country are both German, and the German caption plus a stored
        // "de" show which of them was used.
        Locale.setDefault(Locale.GERMANY);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso("de");
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        assertEquals("Spiele und verdiene Münzen", text(intro));
        assertEquals("de", prefs().getString(Constant.languageCode, ""));

        // A stored "fr" must beat the still-German network country on a fresh launch, and it stays
        // stored unchanged.
        prefs().edit().putString(Constant.languageCode, "fr").commit();
        intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        assertEquals("Jouez et gagnez des pièces", text(intro));
        assertEquals("fr", prefs().getString(Constant.languageCode, ""));
    }
}
