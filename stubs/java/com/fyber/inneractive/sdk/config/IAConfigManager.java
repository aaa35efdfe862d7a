// Stand-in for the Fyber Marketplace SDK, which no registry here serves: the configuration, J, whose e
// is the publisher id.
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {

    public static final IAConfigManager J = new IAConfigManager();

    public String e;
}
