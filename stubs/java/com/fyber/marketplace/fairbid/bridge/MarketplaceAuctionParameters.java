// Stand-in for the Fyber Marketplace SDK's bridge, which no registry here serves: the feature
// providers of the placements.
package com.fyber.marketplace.fairbid.bridge;

import com.fyber.inneractive.sdk.f.b0.r;

import java.util.HashMap;
import java.util.Map;

public class MarketplaceAuctionParameters {

    public final Map<String, r> featureProviders = new HashMap<>();

    public r getFeatureProvider(String placementId) {
        return featureProviders.get(placementId);
    }
}
