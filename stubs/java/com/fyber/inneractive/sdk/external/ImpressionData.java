// Stand-in for the Fyber Marketplace SDK, which no registry here serves: an impression's data.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {

    private final String demandId;

    public ImpressionData(String demandId) {
        this.demandId = demandId;
    }

    public String getDemandId() {
        return demandId;
    }
}
