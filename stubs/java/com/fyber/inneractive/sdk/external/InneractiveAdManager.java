// Stand-in for the Fyber Marketplace SDK, which no registry here serves: the app id becomes the
// publisher id of the configuration.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.util.IAlog;

public class InneractiveAdManager {

    public static void initialize(Context context, String appId) {
        IAConfigManager.J.e = appId;
        IAlog.a("initialized with app id " + appId);
    }

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        initialize(context, appId);
        listener.onFyberMarketplaceInitialized(TextUtils.isEmpty(appId)
                ? OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED
                : OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
    }
}
