/*
 * Shows the intro dialog and records in the static playnow string whether it was closed with the
 * play button. onCreate resets the value to "no", and the button sets "yes" before dismissing, so
 * other code can read the outcome after the dialog closes.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;

public class IntroPopup extends Dialog {

    public Activity activity;
    Button btnPlayNow;
    public static String playnow="no";


    public IntroPopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_intro);
        btnPlayNow=findViewById(R.id.btn_play_now);
        playnow="no";

        btnPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playnow="yes";
                dismiss();
            }
        });
    }






}
