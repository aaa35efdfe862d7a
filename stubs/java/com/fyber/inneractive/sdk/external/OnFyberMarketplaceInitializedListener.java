// Stand-in for the Fyber Marketplace SDK, which no registry here serves: the init listener.
package com.fyber.inneractive.sdk.external;

public interface OnFyberMarketplaceInitializedListener {

    void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus);

    enum FyberInitStatus {
        SUCCESSFULLY, FAILED
    }
}
