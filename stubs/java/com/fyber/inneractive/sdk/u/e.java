// Stand-in for the Fyber Marketplace SDK, which no registry here serves: an ad response: impression data
// r, ad markup m_2.
package com.fyber.inneractive.sdk.u;

import com.fyber.inneractive.sdk.external.ImpressionData;

public class e {

    public ImpressionData r;
    public String m_2;
}
