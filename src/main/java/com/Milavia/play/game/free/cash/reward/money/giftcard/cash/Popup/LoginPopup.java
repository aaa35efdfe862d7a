/*
 * Displays a login dialog whose single text view shows the message given to the constructor.
 * Because onCreate concatenates it with an empty string, a null message appears as the text
 * "null".
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;

public class LoginPopup extends Dialog {

    public Activity activity;
    String msg;
    public TextView txtMsg;

    public LoginPopup(Activity activity, String msg) {
        super(activity);
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_login);
        txtMsg=findViewById(R.id.tv_login_msg);
        txtMsg.setText(""+msg);
    }

}
