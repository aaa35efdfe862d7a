// Stand-in for the Fyber offer wall SDK, which no registry here serves: stores the GDPR consent.
package com.fyber.user;

import android.content.Context;

public class User {

    public static void setGdprConsent(boolean consent, Context context) {
        context.getSharedPreferences("fyber", Context.MODE_PRIVATE).edit()
                .putBoolean("gdpr_consent", consent).apply();
    }
}
