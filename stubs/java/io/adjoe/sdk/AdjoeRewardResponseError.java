// Stand-in for the adjoe SDK, which no registry here serves: why requestRewards failed.
package io.adjoe.sdk;

public class AdjoeRewardResponseError {

    private final Exception exception;

    AdjoeRewardResponseError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
