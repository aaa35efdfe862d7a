// Stand-in for the Fyber Marketplace SDK, which no registry here serves: its log.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public class IAlog {

    public static void a(String message) {
        Log.d("IAlog", message);
    }
}
