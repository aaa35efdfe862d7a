/*
 * Opens the splash screen the way the launcher does and follows where it sends the user. Without a
 * first-time flag it opens the intro, whose first caption is checked. With the flag set to "true"
 * it opens the main screen instead.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start, as the launcher opens it: also the README's start command. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunOpensIntroThenMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity also removes the intent from the shadow's queue, so the next
        // check sees only later starts.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroScreen.class.getName(), next.getComponent().getClassName());
        // Starting the intro from the splash's own intent matches the real hand-over.
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class, next).setup().get();
        assertEquals(intro.getString(R.string.intro_txt_1),
                ((TextView) intro.findViewById(R.id.txt_intro)).getText().toString());

        // Once the first-time flag is "true", a new splash skips the intro.
        prefs().edit().putString(Constant.firstTime, "true").commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
    }
}
