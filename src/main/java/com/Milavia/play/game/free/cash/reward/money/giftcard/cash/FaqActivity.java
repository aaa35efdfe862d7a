/*
 * Fetches the FAQ text from the server when the screen opens and shows it as HTML with clickable
 * links in one TextView. onCreate binds the view and calls getFaq. getFaq stops with a toast when
 * offline. Otherwise it shows a progress dialog, sends the request through the shared Constants
 * instance and handles the reply in a CBack callback. Both callback paths dismiss the dialog
 * before doing anything else.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFaq.ModalFaq;
import com.google.gson.Gson;

import java.util.HashMap;

public class FaqActivity extends AppCompatActivity {
    TextView showFaq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        showFaq = findViewById(R.id.tv_get_faq);
        getFaq();
    }
    private void getFaq() {
        if(!Constant.isNetworkConnected(this)){
            Toast.makeText(this, getString(R.string.internet), Toast.LENGTH_SHORT).show();
            return;
        }
        // The request takes a parameter map; this call sends only key "0" with an empty value.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("0","");
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.show();
        Constants.getInstance().callMethod(Constants.getFaq, hashMap, new CBack() {
            @Override
            public void success(String detail) {

                if(pd.isShowing()){
                    pd.dismiss();
                }
                Gson gson = new Gson();
                // Gson returns null for an empty reply, and in that case the view is left
                // unchanged.
                ModalFaq modalFaq = gson.fromJson(detail, ModalFaq.class);
                if(modalFaq != null){
                    // LinkMovementMethod makes the links in the HTML respond to taps. Only the
                    // first response entry's FAQ string is shown.
                    showFaq.setMovementMethod(LinkMovementMethod.getInstance());
                    showFaq.setText(Html.fromHtml(modalFaq.getResponse().get(0).getFaq()));
                }
            }

            @Override
            public void error(String error) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                Toast.makeText(getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
