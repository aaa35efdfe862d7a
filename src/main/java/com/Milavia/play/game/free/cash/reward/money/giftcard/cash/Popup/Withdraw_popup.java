/*
 * Collects a name, email, age and country for redeeming one gift card and sends them together with
 * the user id and gift id. The submit button checks the fields in a fixed order and calls
 * addGiftReward only when all of them pass. addGiftReward shows a progress dialog, posts the six
 * values through Constants.callMethod, and closes the popup on any answer after showing a toast
 * with the result.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.FacebookSdk;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAddReward.ModalAddRewardCard;
import com.google.gson.Gson;

import java.util.HashMap;

public class Withdraw_popup extends Dialog {

    public Activity activity;
    EditText userAge, userName, userEmail, userCountry;
    String giftId;
    TextView btnCardSumbit;
    String userid;

    public Withdraw_popup(Activity activity,String giftId) {
        super(activity);
        this.activity = activity;
        this.giftId = giftId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_popup);
        userAge = findViewById(R.id.bottom_sheet_ed_age);
        userName = findViewById(R.id.bottom_sheet_ed_name);
        userEmail = findViewById(R.id.bottom_sheet_ed_email);
        userCountry = findViewById(R.id.bottom_sheet_ed_country);
        btnCardSumbit = findViewById(R.id.btn_card_submit);

        // Read when the dialog is created, so it reflects the login state at that moment;
        // Constant.loginSharedPreferences must already be assigned.
        userid = Constant.loginSharedPreferences.getString(Constant.uid, "");

        btnCardSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing field gets an error, checked in the order name, empty
                // email, email format, age, country. Blank-only input counts as empty because of
                // trim.
                if (userName.getText().toString().trim().equals("")) {
                    userName.setError("UserName");
                } else if (userEmail.getText().toString().trim().equals("")) {
                    userEmail.setError("Email ID");
                } else if (!Withdraw_popup.isValidEmail(userEmail.getText().toString())) {
                    userEmail.setError("Invalid Email ID");
                } else if (userAge.getText().toString().trim().equalsIgnoreCase("")) {
                    userAge.setError("Age");
                } else if (userCountry.getText().toString().trim().equals("")) {
                    userCountry.setError("Country");
                } else {
                    addGiftReward();
                }
            }
        });
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void addGiftReward() {
        // Keys are string indexes in the order user id, gift id, name, email, country, age. Values
        // are sent as typed, without trimming, and the age stays text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("0", userid);
        params.put("1", giftId);
        params.put("2", userName.getText().toString());
        params.put("3", userEmail.getText().toString());
        params.put("4", userCountry.getText().toString());
        params.put("5", userAge.getText().toString());

        // The progress dialog is built on the popup's activity and is closed first in both
        // callbacks.
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage(activity.getString(R.string.please_wait));
        pd.show();

        Constants.getInstance().callMethod(Constants.addRewardCard, params, new CBack() {
            @Override
            public void success(String result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ModalAddRewardCard pojo = new Gson().fromJson(result, ModalAddRewardCard.class);

                if (pojo != null) {
                    // The status is compared exactly here, unlike the case-insensitive check in
                    // the details screen. Success shows the status word itself, any other status
                    // shows the server message, and the popup closes in both cases.
                    if (pojo.getResponse().get(0).getStatus().equals("success")) {
                        Toast.makeText(activity, "" + pojo.getResponse().get(0).getStatus(), Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Toast.makeText(activity, "" + pojo.getResponse().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                }
            }

            @Override
            public void error(String result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // A failed request also closes the popup, so a retry means reopening it and
                // entering the fields again.
                Toast.makeText(FacebookSdk.getApplicationContext(), activity.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

}
