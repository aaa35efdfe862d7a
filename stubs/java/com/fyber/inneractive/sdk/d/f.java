// Stand-in for the Fyber Marketplace SDK, which no registry here serves: f() gives the content of an ad
// markup, null when there is none.
package com.fyber.inneractive.sdk.d;

public class f {

    public static String f(String markup) {
        if (markup == null || markup.trim().isEmpty()) {
            return null;
        }
        return markup.trim();
    }
}
