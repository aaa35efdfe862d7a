/*
 * Shows a notice with a checkbox and a button. Pressing the button always dismisses the dialog,
 * and only with the box ticked does it also store "dismiss" under Constant.waitCoinPopup in the
 * LoginPrefs preferences, where other code can check it before showing the notice again.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

public class WaitCoinPopup extends Dialog {

    public Activity activity;
    public Button btnOk;
    public CheckBox checkBox;

    public WaitCoinPopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_wait_coin);
        btnOk = findViewById(R.id.btn_wait_coin_got_it);
        checkBox = findViewById(R.id.checkbox_wait);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    // Reassigns the shared Constant.loginSharedPreferences from this activity
                    // before editing, so the write does not depend on earlier initialisation.
                    Constant.loginSharedPreferences = activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                    editor.putString(Constant.waitCoinPopup, "dismiss");
                    // apply commits to memory at once and writes to disk in the background, so the
                    // dialog can close without waiting.
                    editor.apply();
                    dismiss();
                } else {
                    dismiss();
                }

            }
        });
    }

}
