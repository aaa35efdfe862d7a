// Stand-in for the adjoe SDK, which no registry here serves: thrown before init.
package io.adjoe.sdk;

public class AdjoeNotInitializedException extends AdjoeException {

    public AdjoeNotInitializedException(String message) {
        super(message);
    }
}
