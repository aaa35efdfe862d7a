/*
 * Robolectric tests for AdLoadRunnable. The run helper builds a loader for "placement-1" with the
 * given mute flag and hands it the shared response, content and unit. The listener stores either
 * the loaded unit controller or the failure reason in outcome[0], which the tests then compare.
 * Each test first sets the static publisher id in IAConfigManager.J.e. The fields are fresh for
 * every test, because JUnit builds a new instance for each test method.
 */
package a.a.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.f.b0.r;
import com.fyber.inneractive.sdk.k.c;
import com.fyber.inneractive.sdk.u.e;
import com.fyber.marketplace.fairbid.bridge.MarketplaceAdLoadListener;
import com.fyber.marketplace.fairbid.bridge.MarketplaceAuctionParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLoadRunnableTest {

    private final MarketplaceAuctionParameters params = new MarketplaceAuctionParameters();
    private final InneractiveUnitController unit = new InneractiveUnitController();
    private final c content = new c();
    private final e response = new e();
    private final Object[] outcome = new Object[1];

    private void run(boolean muted) {
        // run() is called directly on the test thread, so the listener has already fired by the
        // time this helper returns.
        new AdLoadRunnable(new MarketplaceAdLoader(params, "placement-1", muted), response, content, response, unit,
                new MarketplaceAdLoadListener() {
                    @Override
                    public void onAdLoaded(InneractiveUnitController unitController) {
                        outcome[0] = unitController;
                    }

                    @Override
                    public void onAdLoadFailed(String reason) {
                        outcome[0] = reason;
                    }
                }).run();
    }

    /** The placement's feature provider gets the impression info; the loader is filled and loads. */
    @Test
    public void fillsContentLoaderAndLoads() {
        r provider = new r();
        params.featureProviders.put("placement-1", provider);
        // The numeric publisher id "2041" is expected in the impression info as the Long 2041,
        // next to the demand id taken from the response's ImpressionData.
        IAConfigManager.J.e = "2041";
        response.r = new ImpressionData("demand-7");
        // The spaces around the markup are expected to be trimmed, leaving "<ad/>" in content.e.
        response.m_2 = " <ad/> ";
        run(true);

        assertSame(provider, content.f_2);
        assertEquals("demand-7", provider.a.a);
        assertEquals(Long.valueOf(2041), provider.a.b);
        assertTrue(content.g_2);
        assertSame(response, content.b);
        assertEquals("<ad/>", content.e);
        assertSame(unit, outcome[0]);
    }

    /** No feature provider, an invalid publisher id and an empty response still load, and fail. */
    @Test
    public void fallsBackAndReportsEmptyResponse() {
        // A non-numeric id logs "invalid publisherId" under the tag IAlog and leaves the id null.
        // With no provider registered, a fallback provider is still set. Because the markup was
        // never set, the load is reported as failed.
        IAConfigManager.J.e = "pub-x";
        run(false);

        assertNotNull(content.f_2);
        assertNull(content.f_2.a.a);
        assertNull(content.f_2.a.b);
        assertEquals("invalid publisherId", ShadowLog.getLogsForTag("IAlog").get(0).msg);
        assertEquals("the ad response has no content", outcome[0]);
    }
}
