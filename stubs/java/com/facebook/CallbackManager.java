// Stand-in for Facebook's Android SDK, which no registry here serves: hands the result of the
// stand-in's sign-in form to the registered login callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.FacebookLoginActivity;
import com.facebook.login.LoginResult;

public final class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    private CallbackManager() {
    }

    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FacebookLoginActivity.REQUEST_CODE || loginCallback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || data == null
                || data.getStringExtra(FacebookLoginActivity.EXTRA_ID) == null) {
            loginCallback.onError(new FacebookException("Sign-in returned no account"));
        } else {
            // The token is built from the form's extras, with no permissions or expiry. The real
            // SDK receives its token from Facebook's sign-in, and that token carries both.
            AccessToken token = new AccessToken(data.getStringExtra(FacebookLoginActivity.EXTRA_ID),
                    data.getStringExtra(FacebookLoginActivity.EXTRA_NAME),
                    data.getStringExtra(FacebookLoginActivity.EXTRA_EMAIL));
            AccessToken.setCurrentAccessToken(token);
            loginCallback.onSuccess(new LoginResult(token));
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
