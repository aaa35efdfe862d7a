package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsNoticeAndDeviceCoins() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowLog.getLogsForTag("Tracker").isEmpty());
        System.out.println(ShadowLog.getLogsForTag("Tracker").get(0).msg);
        assertEquals("0", HomeFragment.txtCoins.getText().toString());
    }
}
