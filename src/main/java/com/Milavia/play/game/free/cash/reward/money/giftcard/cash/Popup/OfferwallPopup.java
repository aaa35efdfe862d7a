/*
 * Displays an offerwall dialog whose detail text view shows the message given to the constructor.
 * Because onCreate concatenates it with an empty string, a null message appears as the text
 * "null".
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;

public class OfferwallPopup extends Dialog {

    public Activity activity;
    String msg;
    public TextView txtMsg;

    public OfferwallPopup(Activity activity, String msg) {
        super(activity);
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_offerwall);
        txtMsg = findViewById(R.id.tv_offerwall_detail);
        txtMsg.setText("" + msg);
    }

}
