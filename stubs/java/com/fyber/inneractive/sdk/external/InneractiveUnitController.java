// Stand-in for the Fyber Marketplace SDK, which no registry here serves: the ad unit that a load fills.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
}
