// Stand-in for the adjoe SDK, which no registry here serves: the offer wall screen. It
// credits the int extra "reward" (if any) to the user's total and returns to the app at once.
package io.adjoe.sdk;

import android.app.Activity;
import android.os.Bundle;

public class AdjoeOfferwallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdjoeOfferwallListener listener = Adjoe.offerwallListener;
        if (listener != null) {
            listener.onOfferwallOpened("offerwall");
        }
        Adjoe.credit(this, getIntent().getIntExtra("reward", 0));
        if (listener != null) {
            listener.onOfferwallClosed("offerwall");
        }
        setResult(RESULT_OK);
        finish();
    }
}
