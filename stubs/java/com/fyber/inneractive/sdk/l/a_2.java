// Stand-in for the Fyber Marketplace SDK, which no registry here serves: the ad content type.
package com.fyber.inneractive.sdk.l;

public class a_2 {
}
