// Stand-in for the Fyber offer wall SDK's offer wall screen, which no registry here serves: it
// only returns to the app.
package com.fyber.ads.ofw;

import android.app.Activity;
import android.os.Bundle;

public class OfferWallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
