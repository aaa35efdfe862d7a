/*
 * Robolectric tests of the FAQ, privacy policy and terms screens, which share one text view. The
 * online test reads each screen's expected HTML from the stub server's JSON resource, builds the
 * screen, waits for text and compares it with that HTML rendered by Html.fromHtml. The offline
 * test removes the network and expects only a toast.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Html;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class TextScreensTest extends AppTestBase {

    private static TextView text(Activity screen) {
        return screen.findViewById(R.id.tv_get_faq);
    }

    /**
     * key names the JSON field that holds this screen's HTML.
     */
    private void assertShowsServerText(Class<? extends Activity> screen, String key) throws Exception {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/stubserver/server-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The text appears only after setup() returns, so the check waits for non-empty text
        // before comparing.
        waitFor(() -> text(activity).length() > 0);
        // Rendering the expected HTML through Html.fromHtml removes the tags, so the comparison is
        // on plain visible text.
        assertEquals(Html.fromHtml(data.get(key).getAsString()).toString(), text(activity).getText().toString());
        // The latest dialog must already be dismissed once the text is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** FAQ (8), privacy policy (6) and terms (7) each show their HTML text from the server. */
    @Test
    public void screensShowServerHtml() throws Exception {
        assertShowsServerText(FaqActivity.class, "faq");
        assertShowsServerText(PrivacyPolicyActivty.class, "privacypolicy");
        assertShowsServerText(TermsActivity.class, "termcondition");
    }

    /** Offline, a text screen shows the no-internet toast and no dialog. */
    @Test
    public void offlineShowsToast() {
        // A null active network makes the connectivity check fail before any request is sent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, text(faq).length());
        // No dialog was ever created, so getLatestDialog returns null.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
