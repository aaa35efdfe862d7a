/*
 * Loads one marketplace ad when run. It takes the placement's feature provider from the loader's
 * auction parameters, or a fresh r when there is none, and records the impression's demand id and
 * the publisher id on it. It then sets the mute flag, the ad response, a callback and that
 * provider on adContent and calls its e(). Every input is fixed at construction in final fields,
 * so each instance describes exactly one load.
 */
package a.a.a.a.a;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.f.b0.r;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.marketplace.fairbid.bridge.MarketplaceAdLoadListener;

public class AdLoadRunnable implements Runnable {
   /**
    * Read in run() for its auction parameters, placement id and mute flag.
    */
   public final MarketplaceAdLoader loader;
   /**
    * Only its r field is read, as the ImpressionData whose demand id is recorded.
    */
   public final com.fyber.inneractive.sdk.u.e impressionSource;
   public final com.fyber.inneractive.sdk.l.a_2 adContent;
   public final com.fyber.inneractive.sdk.u.e adResponse;
   public final InneractiveUnitController unitController;
   public final MarketplaceAdLoadListener loadListener;

   public AdLoadRunnable(MarketplaceAdLoader loader, com.fyber.inneractive.sdk.u.e impressionSource, com.fyber.inneractive.sdk.l.a_2 adContent, com.fyber.inneractive.sdk.u.e adResponse, InneractiveUnitController unitController, MarketplaceAdLoadListener loadListener) {
      this.loader = loader;
      this.impressionSource = impressionSource;
      this.adContent = adContent;
      this.adResponse = adResponse;
      this.unitController = unitController;
      this.loadListener = loadListener;
   }

   @Override
   public void run() {
      // A placement with no provider gets a new r, so the provider passed on below is never null.
      r featureProvider = this.loader.mMarketplaceAuctionParameters.getFeatureProvider(this.loader.mPlacementId);
      if(featureProvider == null) {
         featureProvider = new r();
      }

      com.fyber.inneractive.sdk.f.b0.e impressionInfo = new com.fyber.inneractive.sdk.f.b0.e();
      ImpressionData impressionData = this.impressionSource.r;
      // A missing ImpressionData leaves the demand id null rather than failing.
      impressionInfo.a = impressionData != null ? impressionData.getDemandId() : null;
      try {
         // If the configured publisher id is not numeric, the error is only logged and the b field
         // is left unset; the load still goes on.
         impressionInfo.b = Long.valueOf(IAConfigManager.J.e);
      } catch (NumberFormatException ex) {
         IAlog.a("invalid publisherId");
      }

      featureProvider.a(impressionInfo);

      // configure the content loader and start loading
      boolean muted = this.loader.mMuted;
      // The callback receives this runnable and so can reach the loader, the listener and the
      // other final fields.
      AdLoadCallback callback = new AdLoadCallback(this);
      com.fyber.inneractive.sdk.k.c contentLoader = (com.fyber.inneractive.sdk.k.c)this.adContent;
      contentLoader.g_2 = muted;
      contentLoader.a = null;
      contentLoader.b = this.adResponse;
      contentLoader.d_3 = callback;
      contentLoader.f_2 = featureProvider;
      contentLoader.e = com.fyber.inneractive.sdk.d.f.f(this.adResponse.m_2);
      contentLoader.e();
   }
}
