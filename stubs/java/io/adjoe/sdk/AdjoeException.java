// Stand-in for the adjoe SDK, which no registry here serves: its checked exception.
package io.adjoe.sdk;

public class AdjoeException extends Exception {

    public AdjoeException(String message) {
        super(message);
    }
}
