// Stand-in for the Fyber Marketplace SDK's ad loader, which no registry here serves: one
// placement's load settings.
package a.a.a.a.a;

import com.fyber.marketplace.fairbid.bridge.MarketplaceAuctionParameters;

public class MarketplaceAdLoader {

    public final MarketplaceAuctionParameters mMarketplaceAuctionParameters;
    public final String mPlacementId;
    public final boolean mMuted;

    public MarketplaceAdLoader(MarketplaceAuctionParameters auctionParameters, String placementId, boolean muted) {
        this.mMarketplaceAuctionParameters = auctionParameters;
        this.mPlacementId = placementId;
        this.mMuted = muted;
    }
}
