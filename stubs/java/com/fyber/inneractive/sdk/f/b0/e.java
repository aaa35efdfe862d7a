// Stand-in for the Fyber Marketplace SDK, which no registry here serves: impression info: demand id a,
// publisher id b.
package com.fyber.inneractive.sdk.f.b0;

public class e {

    public String a;
    public Long b;
}
