// Stand-in for the adjoe SDK, which no registry here serves: the answer to requestRewards.
package io.adjoe.sdk;

public interface AdjoeRewardListener {

    void onUserReceivesReward(AdjoeRewardResponse adjoeRewardResponse);

    void onUserReceivesRewardError(AdjoeRewardResponseError adjoeRewardResponseError);
}
