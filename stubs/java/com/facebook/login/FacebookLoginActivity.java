// Stand-in for Facebook's Android SDK, which no registry here serves: a plain form in place of
// Facebook's sign-in screen. OK returns the entered account in the extras below, Cancel cancels.
package com.facebook.login;

import java.util.ArrayList;
import java.util.List;

import stubform.SignInFormActivity;

public class FacebookLoginActivity extends SignInFormActivity {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected List<String> keys() {
        List<String> keys = new ArrayList<>();
        keys.add(EXTRA_ID);
        keys.add(EXTRA_NAME);
        List<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions != null && permissions.contains("email")) {
            keys.add(EXTRA_EMAIL);
        }
        return keys;
    }
}
