/*
 * Shows the privacy policy as HTML with tappable links, reusing the FAQ layout and its text view.
 * onCreate calls getPrivacy, which checks connectivity first. It then shows a progress dialog and
 * asks Constants to call the privacy endpoint. On success the reply is parsed with Gson and the
 * first entry's text is rendered; on error a toast is shown. Both callbacks close the dialog
 * first.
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
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalPrivacy.ModalPrivacy;
import com.google.gson.Gson;

import java.util.HashMap;

public class PrivacyPolicyActivty extends AppCompatActivity {
    TextView showPrivacy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FAQ layout serves this screen too, and its FAQ text view shows the policy.
        setContentView(R.layout.activity_faq);
        showPrivacy = findViewById(R.id.tv_get_faq);
        getPrivacy();
    }
    private void getPrivacy() {
        // When offline, the screen shows a toast and stops, with no dialog and no retry, so the
        // text view keeps its layout default.
        if(!Constant.isNetworkConnected(this)){
            Toast.makeText(this, getString(R.string.internet), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("0","");
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        // The dialog is shown before the request, and each callback closes it.
        pd.show();
        Constants.getInstance().callMethod(Constants.privacyPoicy, hashMap, new CBack() {
            @Override
            public void success(String detail) {

                // The isShowing guard avoids dismissing a dialog that is already closed.
                if(pd.isShowing()){
                    pd.dismiss();
                }
                Gson gson = new Gson();
                // Gson returns null for an empty reply, and in that case the text is left
                // unchanged.
                ModalPrivacy modalPrivacy = gson.fromJson(detail, ModalPrivacy.class);
                if(modalPrivacy != null){
                    showPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
                    // Only the first entry is used, so the list must be non-empty.
                    // LinkMovementMethod is set so that anchors in the rendered HTML respond to
                    // taps.
                    showPrivacy.setText(Html.fromHtml(modalPrivacy.getResponse().get(0).getPrivacypolicy()));
                }
            }

            @Override
            public void error(String error) {
                if(pd.isShowing()){
                    pd.dismiss();
                }
                // The application context lets the toast outlive this screen.
                Toast.makeText(getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
