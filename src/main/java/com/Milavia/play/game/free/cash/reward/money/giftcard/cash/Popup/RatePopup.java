/*
 * A rating dialog built on popup_rate. The rate button does three things in order: it records
 * "Yes" under popupshow in LoginPrefs, tries to open the store page, and dismisses the dialog. The
 * later button only dismisses it. The activity passed in supplies both the preferences and the
 * context for starting the store.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

/**
 * Asks for a store rating. Rating stores popupshow "Yes", so RedeemAllGiftFragment asks no more.
 */
public class RatePopup extends Dialog {

    /**
     * This activity is used both to read preferences and to launch the store intent, so it must
     * still be alive when a button is tapped.
     */
    public Activity activity;
    Button btnRate, btnLater;

    public RatePopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the two button lookups below, or findViewById
        // returns null.
        setContentView(R.layout.popup_rate);
        btnRate = findViewById(R.id.btn_rate_now);
        btnLater = findViewById(R.id.btn_rate_later);

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the store is tried, so "Yes" is kept even when the
                // store cannot open and the toast shows.
                Constant.loginSharedPreferences = activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                editor.putString(Constant.popupshow, "Yes");
                editor.apply();
                try {
                    // Only an installed store app handles the market scheme. Without one,
                    // startActivity throws ActivityNotFoundException, which the catch below turns
                    // into a toast.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.Milavia.play.game.free.cash.reward.money.giftcard.cash")));
                } catch (Exception ex) {
                    Toast.makeText(activity, "Play Store Not Available", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved here, so the rating prompt can appear again.
                dismiss();
            }
        });
    }

}
