/*
 * Holds app-wide static state: string names for login preference entries, a shared
 * SharedPreferences reference, a temporary coin counter, and a connectivity check.
 * GiftcardFragment reads the preferences through this class, using uid as a key.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constant {
    public static final String LoginPREFERENCES = "LoginPrefs";
    /**
     * Mutable and process-wide, starting at 0; every class that touches it shares one value.
     */
    public static int tempCoins = 0;
    public static String popupshow = "popupshow";
    public static String languageCode = "languageCode";
    public static String introFirst = "introFirst";
    public static String waitCoinPopup = "waitCoinPopup";
    public static String uid = "id";
    public static String userName = "userName";
    public static String profilePic = "profilePic";
    public static String LoginStatus = "login_status";
    /**
     * Never assigned in this class; GiftcardFragment reads it in onCreateView, so it must hold a
     * SharedPreferences before that view is built.
     */
    public static SharedPreferences loginSharedPreferences;
    public static String loginPopupMsg= "loginPopupMsg";
    public static String loginShowPopup= "loginShowPopup";
    public static String giftCardWidhDraw= "giftCardWidhDraw";
    public static String firstTime= "firstTime";

    public static boolean isNetworkConnected(Context mContext) {

        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network, getActiveNetworkInfo returns null, so the result is false. It is
        // true only when a network exists and reports itself connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();

    }

}
