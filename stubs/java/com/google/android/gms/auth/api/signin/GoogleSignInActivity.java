// Stand-in for Google Sign-In (play-services-auth), which no registry here serves: a plain form
// in place of Google's account picker. OK returns the entered account in the extras below,
// Cancel cancels.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.List;

import stubform.SignInFormActivity;

public class GoogleSignInActivity extends SignInFormActivity {
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    @Override
    protected List<String> keys() {
        List<String> keys = new ArrayList<>();
        keys.add(EXTRA_ID);
        keys.add(EXTRA_DISPLAY_NAME);
        if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
            keys.add(EXTRA_EMAIL);
        }
        keys.add(EXTRA_PHOTO_URL);
        return keys;
    }
}
