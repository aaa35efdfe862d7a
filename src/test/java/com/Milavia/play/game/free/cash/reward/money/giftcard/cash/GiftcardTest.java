/*
 * Drives the gift-card tab of BottomNavigationActivity end to end against the server from
 * AppTestBase. It covers logging in, listing cards by country, opening a card's denominations,
 * filling the withdraw form, reading the redemption history and answering the rate popup. Users
 * are made on the server with newUser and then stored in the LoginPrefs preferences, so the
 * activity starts as that user; tests without a login run as a guest. Because the main looper
 * moves only when driven, the helpers advance it with frame() or waitFor() before reading views.
 * Some checks read RewardDetailFragment's static userCoins and giftId, which persist between cards
 * and between tests.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.RedeemAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments.RedeemAllGiftFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Fragments.RewardDetailFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.RatePopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.Withdraw_popup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.giftcard.GiftcardFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.home.HomeFragment;
import com.google.gson.Gson;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem.ModalAllRedeem;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class GiftcardTest extends AppTestBase {

    /**
     * Set by openGiftcardTab; every view helper reads through it, so openGiftcardTab must run
     * first.
     */
    private BottomNavigationActivity activity;

    /** Creates a user on the server as the Facebook login does and stores it as LoginActivity does. */
    private String login(String name, int coins) throws Exception {
        String id = newUser(name, String.valueOf(coins), deviceId);
        // commit() writes at once, so the activity started later reads this user id and the
        // logged-in status.
        prefs().edit().putString(Constant.uid, id).putString(Constant.LoginStatus, "true").commit();
        return id;
    }

    /** Starts the main screen and switches to the Gift cards tab, whose grid has loaded. */
    private void openGiftcardTab() throws Exception {
        // Stored before setup() runs, so the entry is already in place when the screens start.
        prefs().edit().putString(Constant.waitCoinPopup, "dismiss").commit();
        activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // list() returns null until the tab's fragment has its view, so both conditions must hold
        // before any rows are read.
        waitFor(() -> list(R.id.recyclerView_giftcard) != null && list(R.id.recyclerView_giftcard).getAdapter() != null);
    }

    private static void frame() {
        // Advances the paused main-looper clock by 100 ms, running queued work and frames so that
        // layouts settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, int position) {
        // A frame comes first so the RecyclerView can lay out; a row that is not laid out has no
        // view holder, and the lookup would return null.
        frame();
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The order fixes the index that submit puts before each error: 0 for name, 1 for email, 2 for
     * age and 3 for country.
     */
    private static final int[] FIELDS = {R.id.bottom_sheet_ed_name, R.id.bottom_sheet_ed_email, R.id.bottom_sheet_ed_age,
            R.id.bottom_sheet_ed_country};

    /** Submits the withdraw form and returns the errors it set, each after its field's index. */
    private static String submit(Withdraw_popup popup) {
        // Errors from the previous submit are cleared, so only the ones this click sets are
        // reported.
        for (int f : FIELDS) {
            ((EditText) popup.findViewById(f)).setError(null);
        }
        popup.findViewById(R.id.btn_card_submit).performClick();
        StringBuilder errors = new StringBuilder();
        for (int i = 0; i < FIELDS.length; i++) {
            CharSequence error = ((EditText) popup.findViewById(FIELDS[i])).getError();
            if (error != null) {
                // With an empty name, for example, the result is "0:UserName".
                errors.append(i).append(':').append(error);
            }
        }
        return errors.toString();
    }

    private static void fill(Withdraw_popup popup, int field, String value) {
        ((EditText) popup.findViewById(FIELDS[field])).setText(value);
    }

    private void backToCards() throws Exception {
        click(R.id.img_back);
        // Waits until the grid fragment is shown again and its adapter is set before any rows are
        // read.
        waitFor(() -> shown() instanceof GiftcardFragment && list(R.id.recyclerView_giftcard).getAdapter() != null);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        frame();
    }

    /** Opens a card from the grid and waits for its denominations and the wallet. */
    private void openCard(int position, String coins) throws Exception {
        // Cleared so that the wait below sees this card's wallet answer rather than a value left
        // by an earlier card or test.
        RewardDetailFragment.userCoins = null;
        row(R.id.recyclerView_giftcard, position).performClick();
        waitFor(() -> coins.equals(RewardDetailFragment.userCoins) && list(R.id.recyclerView_giftcard_detail).getAdapter() != null);
    }

    @Test
    public void giftcardTabListsCardsByCountryAndOpensDetailAndHistory() throws Exception {
        // The name carries the device id, so the marquee check matches only this user.
        String name = "Top " + deviceId;
        login(name, 2000000000);
        openGiftcardTab();
        assertEquals(3, list(R.id.recyclerView_giftcard).getAdapter().getItemCount());
        assertEquals("Amazon", text(row(R.id.recyclerView_giftcard, 0), R.id.tv_giftcard_name));
        assertEquals("Steam", text(row(R.id.recyclerView_giftcard, 2), R.id.tv_giftcard_name));
        TextView marquee = activity.findViewById(R.id.txt_marquee);
        waitFor(() -> marquee.getText().toString().contains(name));
        assertTrue(marquee.isSelected());

        // A click on the third card is expected to stay on the grid, while the first card opens
        // the detail with cardId "1".
        row(R.id.recyclerView_giftcard, 2).performClick();
        frame();
        assertTrue(shown() instanceof GiftcardFragment);
        row(R.id.recyclerView_giftcard, 0).performClick();
        frame();
        assertEquals("1", shown().getArguments().getString("cardId"));
        backToCards();

        ((Spinner) activity.findViewById(R.id.spinner_country)).setSelection(5);
        // Country entry 5, selected above, has no cards, so the empty view shows and the grid
        // hides.
        waitFor(() -> activity.findViewById(R.id.ll_nod_deta_giftcard).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(R.id.recyclerView_giftcard).getVisibility());

        // A new user has no history, so the empty text and image show and the total stays hidden.
        click(R.id.btn_all_redeem);
        assertTrue(shown() instanceof RedeemAllGiftFragment);
        waitFor(() -> activity.findViewById(R.id.tv_no_deta).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_no_deta).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_total_redeem).getVisibility());
    }

    @Test
    public void detailChoosesDenominationAndRedeemsOnlyWhenWalletCovers() throws Exception {
        login("Dee", 5000);
        openGiftcardTab();
        openCard(0, "5000");
        // There are two denominations; the first, $5 for 5000 coins, is selected when the detail
        // opens.
        assertEquals(2, list(R.id.recyclerView_giftcard_detail).getAdapter().getItemCount());
        assertEquals("$5", text(R.id.tv_sub_card_price));
        assertEquals("5000 Coins", text(R.id.tv_sub_card_coins));

        row(R.id.recyclerView_giftcard_detail, 1).findViewById(R.id.tv_gift_price_option).performClick();
        assertEquals("$10", text(R.id.tv_sub_card_price));
        assertEquals("10000 Coins", text(R.id.tv_sub_card_coins));
        assertEquals("A $10 Amazon gift card, sent by email.", text(R.id.tv_sub_card_disc));
        assertEquals("102", RewardDetailFragment.giftId);
        // The card needs 10000 coins and the user holds 5000, so a toast appears instead of the
        // withdraw form.
        click(R.id.btn_sub_card_redeem);
        assertEquals(activity.getString(R.string.not_enough_coin), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof Withdraw_popup);

        row(R.id.recyclerView_giftcard_detail, 0).findViewById(R.id.tv_gift_price_option).performClick();
        assertEquals("101", RewardDetailFragment.giftId);
        // 5000 coins cover a 5000-coin card exactly, so equal coins are enough and the form opens.
        click(R.id.btn_sub_card_redeem);
        assertTrue(ShadowDialog.getLatestDialog() instanceof Withdraw_popup);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guestRedeemAsksToLogIn() throws Exception {
        openGiftcardTab();
        // A guest's wallet reads "0", and redeem asks the user to log in.
        openCard(1, "0");
        click(R.id.btn_sub_card_redeem);
        assertEquals(activity.getString(R.string.login_continue), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawChecksFieldsInOrderThenRedeems() throws Exception {
        login("Wes", 1500);
        openGiftcardTab();
        openCard(1, "1500");
        click(R.id.btn_sub_card_redeem);
        Withdraw_popup popup = (Withdraw_popup) ShadowDialog.getLatestDialog();
        // Fields are checked in form order, and only the first failing one gets an error. A name
        // made only of spaces counts as empty, and a malformed email gets its own message.
        assertEquals("0:UserName", submit(popup));
        fill(popup, 0, "  ");
        assertEquals("0:UserName", submit(popup));
        fill(popup, 0, "Ann");
        assertEquals("1:Email ID", submit(popup));
        fill(popup, 1, "ann@");
        assertEquals("1:Invalid Email ID", submit(popup));
        fill(popup, 1, "ann@example.com");
        assertEquals("2:Age", submit(popup));
        fill(popup, 2, "30");
        assertEquals("3:Country", submit(popup));
        fill(popup, 3, "US");
        // With all four fields valid, no error is set, the server accepts, the popup closes and
        // the answer is shown as a toast.
        assertEquals("", submit(popup));
        waitFor(() -> !popup.isShowing());
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // The same form is submitted again, but the server now refuses, and its message is shown
        // as a toast.
        click(R.id.btn_sub_card_redeem);
        Withdraw_popup again = (Withdraw_popup) ShadowDialog.getLatestDialog();
        String[] values = {"Ann", "ann@example.com", "30", "US"};
        for (int i = 0; i < values.length; i++) {
            fill(again, i, values[i]);
        }
        submit(again);
        waitFor(() -> !again.isShowing());
        assertEquals("You do not have enough coins for this gift card.", ShadowToast.getTextOfLatestToast());

        // The home tab is expected to show 500, which is what is left of 1500 after the one
        // accepted redemption; that amount is too little for the second.
        click(R.id.navigation_home);
        waitFor(() -> "500".equals(HomeFragment.txtCoins.getText().toString()));
    }

    @Test
    public void historyListsRedemptionsAndAsksForRatingUntilRated() throws Exception {
        String userId = login("Rae", 2000);
        // Two redemptions of card 201 are made on the server before the tab opens, so the history
        // and its red dot are already there.
        call(11, userId, "201", "Ann", "a@example.com", "US", "30");
        call(11, userId, "201", "Ann", "a@example.com", "US", "30");
        openGiftcardTab();
        waitFor(() -> activity.findViewById(R.id.img_red_dot).getVisibility() == View.VISIBLE);

        click(R.id.btn_all_redeem);
        waitFor(() -> list(R.id.recyclerView_redeem).getAdapter() != null);
        assertEquals(2, list(R.id.recyclerView_redeem).getAdapter().getItemCount());
        // Two $1 records give a total of $2.
        assertEquals("Total Redeem : $2", text(R.id.tv_total_redeem));
        View row = row(R.id.recyclerView_redeem, 0);
        assertEquals("PayPal", text(row, R.id.tv_redeem_type));
        assertEquals("$1", text(row, R.id.tv_redeem_price));
        assertEquals("Success", text(row, R.id.tv_redeem_status));
        // Dates are shown as two-digit day, short month name, year, hour and minute.
        assertTrue(text(row, R.id.tv_redeem_date).matches("\\d{2}-[A-Z][a-z]{2}-\\d{4} \\d{2}:\\d{2}"));
        RedeemAdapter history = (RedeemAdapter) list(R.id.recyclerView_redeem).getAdapter();
        // parseDateToddMMyyyy turns a yyyy-MM-dd HH:mm:ss string into that form.
        assertEquals("01-Aug-2026 14:07", history.parseDateToddMMyyyy("2026-08-01 14:07:00"));
        String code = text(row, R.id.tv_redeem_code);
        assertTrue(code.matches("[0-9A-F]{4}(-[0-9A-F]{4}){3}"));
        // A long press copies the code to the clipboard and confirms with the copy toast.
        row.findViewById(R.id.tv_redeem_code).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy), ShadowToast.getTextOfLatestToast());

        // The rate popup follows the history load, together with a tracker event. Pressing "later"
        // closes it without storing popupshow, so the popup comes back on the next visit.
        RatePopup rate = (RatePopup) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(l -> l.msg.contains("Claim the reward")));
        rate.findViewById(R.id.btn_rate_later).performClick();
        assertFalse(rate.isShowing());
        assertNull(prefs().getString(Constant.popupshow, null));

        backToCards();
        click(R.id.btn_all_redeem);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RatePopup && ShadowDialog.getLatestDialog() != rate);
        // Rate now stores popupshow as Yes and opens the app's store page; after that, the history
        // screen no longer shows the popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_now).performClick();
        assertEquals("Yes", prefs().getString(Constant.popupshow, null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        backToCards();
        click(R.id.btn_all_redeem);
        waitFor(() -> activity.findViewById(R.id.tv_total_redeem).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatePopup);
    }

    /** Redeem on a card whose details failed to load never redeems the card opened before it. */
    @Test
    public void redeemAfterFailedDetailsKeepsNoEarlierCard() throws Exception {
        login("Val", 5000);
        openGiftcardTab();
        openCard(0, "5000");
        backToCards();
        // Closing the port at once makes every call fail, so card 1's details never load. The next
        // test's startServer restores the base URL.
        holdCalls().close();
        row(R.id.recyclerView_giftcard, 1).performClick();
        // Waits until the failed calls have ended and their callbacks have run.
        awaitServerAnswers();
        assertTrue(shown() instanceof RewardDetailFragment);
        // Redeem must not reuse the earlier card's denomination or coins, so only the
        // not-enough-coins toast appears.
        click(R.id.btn_sub_card_redeem);
        assertFalse(ShadowDialog.getLatestDialog() instanceof Withdraw_popup);
        assertEquals(activity.getString(R.string.not_enough_coin), ShadowToast.getTextOfLatestToast());
    }

    /** A history answer that arrives after Back leaves the gift cards screen as it is. */
    @Test
    public void historyAnswerAfterBackIsDropped() throws Exception {
        String userId = login("Lee", 1000);
        call(11, userId, "201", "Ann", "a@example.com", "US", "30");
        openGiftcardTab();
        awaitServerAnswers();
        FragmentManager fm = activity.getSupportFragmentManager();
        // executePendingTransactions shows the history at once, and popBackStackImmediate leaves
        // it before its server answer can run.
        activity.findViewById(R.id.btn_all_redeem).performClick();
        fm.executePendingTransactions();
        assertTrue(shown() instanceof RedeemAllGiftFragment);
        fm.popBackStackImmediate();
        // The late answer arrives while the grid is shown; it must neither change the screen nor
        // open the rate popup.
        awaitServerAnswers();
        assertTrue(shown() instanceof GiftcardFragment);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatePopup);
    }

    /** A history row bound again for a record without a code shows no code and copies nothing. */
    @Test
    public void reboundHistoryRowShowsNoEarlierCode() {
        // The second record's code is only a space, so binding it into the holder that first
        // showed a code must clear both the text and the copy action.
        List<Response> records = new Gson().fromJson("{\"response\":["
                + "{\"giftCardName\":\"PayPal\",\"giftcardPrice\":\"$1\",\"couponcodes\":\"AB12-CD34\",\"datetime\":\"\"},"
                + "{\"giftCardName\":\"Visa\",\"giftcardPrice\":\"$5\",\"couponcodes\":\" \",\"datetime\":\"\"}]}",
                ModalAllRedeem.class).getResponse();
        RedeemAdapter adapter = new RedeemAdapter(context, records);
        RedeemAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        TextView code = row.itemView.findViewById(R.id.tv_redeem_code);
        assertEquals("", code.getText().toString());
        // performLongClick returns false, which shows that no long-click handler is left on the
        // code view.
        assertFalse(code.performLongClick());
    }
}
