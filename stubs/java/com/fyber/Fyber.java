// Stand-in for the Fyber offer wall SDK, which no registry here serves: keeps the started settings.
package com.fyber;

import android.app.Activity;

public class Fyber {

    public static String startedAppId;
    public static String startedUserId;

    private final String appId;
    private String userId;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    // The token signs the offer wall's server callbacks; the stand-in has no such server.
    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public void start() {
        startedAppId = appId;
        startedUserId = userId;
    }
}
