// Stand-in for the adjoe SDK, which no registry here serves: the offer wall's opening and closing.
package io.adjoe.sdk;

public interface AdjoeOfferwallListener {

    void onOfferwallOpened(String type);

    void onOfferwallClosed(String type);
}
