// Stand-in for the adjoe SDK, which no registry here serves: the outcome of init.
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {

    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
