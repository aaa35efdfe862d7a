// Stand-in for the Fyber Marketplace SDK, which no registry here serves: a placement's feature provider,
// which keeps the impression info given to a().
package com.fyber.inneractive.sdk.f.b0;

public class r {

    public e a;

    public void a(e impressionInfo) {
        this.a = impressionInfo;
    }
}
