// Stand-in for the Fyber offer wall SDK, which no registry here serves: the ad format type.
package com.fyber.ads;

public enum AdFormat {
}
