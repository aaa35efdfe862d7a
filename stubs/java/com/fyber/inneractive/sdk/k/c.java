// Stand-in for the Fyber Marketplace SDK, which no registry here serves: the content loader;
// e() loads the content e of response b and reports to callback d_3.
package com.fyber.inneractive.sdk.k;

import a.a.a.a.a.AdLoadCallback;
import com.fyber.inneractive.sdk.f.b0.r;
import com.fyber.inneractive.sdk.l.a_2;
import com.fyber.inneractive.sdk.util.IAlog;

public class c extends a_2 {

    public boolean g_2;
    public Object a;
    public com.fyber.inneractive.sdk.u.e b;
    public AdLoadCallback d_3;
    public r f_2;
    public String e;

    public void e() {
        IAlog.a("loading content, muted " + g_2);
        if (e == null) {
            d_3.onLoadFailed("the ad response has no content");
        } else {
            d_3.onLoaded();
        }
    }
}
