package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.MainScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.IntroPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.OfferwallPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.home.HomeFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings.SettingsFragment;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeOfferwallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestBase {

    private static String coins() {
        return HomeFragment.txtCoins.getText().toString();
    }

    /** Leaves the Home tab and comes back, which builds a new HomeFragment. */
    private static void reopenHome(BottomNavigationActivity activity) throws Exception {
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.findViewById(R.id.navigation_notifications).performClick();
        waitFor(() -> fm.findFragmentById(R.id.nav_host_fragment) instanceof SettingsFragment);
        activity.findViewById(R.id.navigation_home).performClick();
        waitFor(() -> fm.findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
    }

    /** Banners fill from the server; guests keep their stored coins across tab switches and see their adjoe coins once the wall closes, logged-in users their wallet and milestone events. */
    @Test
    public void bannersBalanceAndMilestones() throws Exception {
        ReflectionHelpers.setStaticField(Adjoe.class, "initialized", true);
        call(16, deviceId, "1750");
        BottomNavigationActivity activity = start();
        RecyclerView top = activity.findViewById(R.id.recyclerView_top_banner);
        RecyclerView second = activity.findViewById(R.id.recyclerView_second_banner);
        waitFor(() -> top.getAdapter() != null && second.getAdapter() != null && prefs().getInt("0", 0) == 1750);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_deta).getVisibility());
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(2, second.getAdapter().getItemCount());
        assertEquals("1750", coins());
        reopenHome(activity);
        assertEquals("1750", coins());
        assertEquals(1750, prefs().getInt("0", 0));

        Robolectric.buildActivity(AdjoeOfferwallActivity.class, new Intent().putExtra("reward", 300)).create();
        reopenHome(activity);
        assertEquals("300", coins());

        String other = "other-" + deviceId;
        String userId = newUser("Ann", "6000", other);
        call(16, other, "100");
        call(16, other, "100");
        prefs().edit().putString("login_status", "true").putString("id", userId).commit();
        reopenHome(activity);
        waitFor(() -> coins().equals("6200") && events("Reach to 5000 coins") == 1 && events("Play 2 Games") == 1);
    }

    /** The top banner carousel steps from the first banner to the second and third, then back to the first. */
    @Test
    public void bannerCarouselCyclesBackToFirst() throws Exception {
        BottomNavigationActivity activity = start();
        RecyclerView top = activity.findViewById(R.id.recyclerView_top_banner);
        waitFor(() -> top.getAdapter() != null);
        LinearLayoutManager layout = (LinearLayoutManager) top.getLayoutManager();
        List<Integer> shown = new ArrayList<>();
        // The timer moves the carousel every 2.5 s; each look falls about half way between two
        // moves. The clock moves a frame at a time so that each scroll runs to its end.
        for (int frame = 1; frame <= 500; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (frame % 125 == 62) {
                shown.add(layout.findFirstCompletelyVisibleItemPosition());
            }
        }
        assertEquals(Arrays.asList(0, 1, 2, 0), shown);
    }

    /** Play shows the intro once; its play-now button and later taps open the adjoe offer wall for a logged-in user. */
    @Test
    public void playShowsIntroOnceThenAdjoeWall() throws Exception {
        prefs().edit().putString("login_status", "true").putString("id", "0").commit();
        BottomNavigationActivity activity = start();
        View play = activity.findViewById(R.id.adjoe_click);
        play.performClick();
        IntroPopup intro = shown(IntroPopup.class).get(0);
        assertTrue(intro.isShowing());
        assertEquals("yes", prefs().getString("introFirst", ""));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        intro.findViewById(R.id.btn_play_now).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AdjoeOfferwallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        play.performClick();
        assertEquals(1, shown(IntroPopup.class).size());
        assertEquals(AdjoeOfferwallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest under the server's threshold gets the wall; its reward is stored and shown; at the threshold the server's message shows instead. */
    @Test
    public void guestCoinCheckAndAdjoeReward() throws Exception {
        ReflectionHelpers.setStaticField(Adjoe.class, "initialized", true);
        prefs().edit().putString("introFirst", "yes").commit();
        ActivityController<BottomNavigationActivity> controller =
                Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        BottomNavigationActivity activity = controller.get();
        waitFor(() -> prefs().contains("0"));
        View play = activity.findViewById(R.id.adjoe_click);
        play.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdjoeOfferwallActivity.class.getName(), wall.getComponent().getClassName());

        Robolectric.buildActivity(AdjoeOfferwallActivity.class, wall.putExtra("reward", 2500)).create();
        controller.pause().resume();
        assertEquals("2500", coins());
        assertEquals(2500, prefs().getInt("0", 0));

        play.performClick();
        waitFor(() -> shown(OfferwallPopup.class).size() == 1);
        assertEquals("You have 2500 coins. Log in to keep them and to redeem gift cards.",
                shown(OfferwallPopup.class).get(0).txtMsg.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
