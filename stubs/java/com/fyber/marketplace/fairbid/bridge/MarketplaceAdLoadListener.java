// Stand-in for the Fyber Marketplace SDK's bridge, which no registry here serves: a load's outcome.
package com.fyber.marketplace.fairbid.bridge;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public interface MarketplaceAdLoadListener {

    void onAdLoaded(InneractiveUnitController unitController);

    void onAdLoadFailed(String reason);
}
