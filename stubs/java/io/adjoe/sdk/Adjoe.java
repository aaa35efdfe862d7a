// Stand-in for the adjoe SDK, which no registry here serves: keeps the user id and the reward
// total in shared preferences. requestRewards pays out the coins not yet paid out.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class Adjoe {

    private static boolean initialized;
    static AdjoeOfferwallListener offerwallListener;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("adjoe", Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        String userId = prefs(context).getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs(context).edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    /**
     * Checks only that the hash is non-empty and calls the listener at once, whereas the adjoe SDK
     * initialises asynchronously.
     */
    public static void init(Context context, String hash, Options options, AdjoeInitialisationListener listener) {
        if (TextUtils.isEmpty(hash)) {
            listener.onInitialisationError(new AdjoeException("no SDK hash"));
        } else if (options == null) {
            listener.onInitialisationError(new AdjoeException("no options"));
        } else {
            initialized = true;
            Log.i("Adjoe", "initialised for user " + options.userId);
            listener.onInitialisationFinished();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setOfferwallListener(AdjoeOfferwallListener listener) {
        offerwallListener = listener;
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeNotInitializedException {
        if (!initialized) {
            throw new AdjoeNotInitializedException("adjoe is not initialised");
        }
        return new Intent(context, AdjoeOfferwallActivity.class);
    }

    /**
     * Answers synchronously from shared preferences and marks every credited coin as paid out,
     * whereas the adjoe SDK fetches rewards over the network.
     */
    public static void requestRewards(Context context, AdjoeRewardListener listener) throws AdjoeNotInitializedException {
        if (!initialized) {
            throw new AdjoeNotInitializedException("adjoe is not initialised");
        }
        if (context == null) {
            listener.onUserReceivesRewardError(new AdjoeRewardResponseError(new AdjoeException("no context")));
            return;
        }
        int reward = prefs(context).getInt("reward", 0);
        int spent = prefs(context).getInt("spent", 0);
        prefs(context).edit().putInt("spent", reward).apply();
        listener.onUserReceivesReward(new AdjoeRewardResponse(reward, reward - spent, spent));
    }

    static void credit(Context context, int coins) {
        prefs(context).edit().putInt("reward", prefs(context).getInt("reward", 0) + coins).apply();
    }

    public static class Options {
        String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
