// Stand-in for Google Sign-In (play-services-auth), which no registry here serves: reads the
// account from the result of the stand-in's sign-in form and keeps the last one signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The library keeps the signed-in account across app restarts; this stub holds it only in a
     * static field, ignores the context and loses it when the process ends.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(GoogleSignInActivity.EXTRA_ID) == null) {
            int code = data == null ? SIGN_IN_CANCELLED : CommonStatusCodes.SIGN_IN_REQUIRED;
            return Tasks.forException(new ApiException(new Status(code)));
        }
        String photoUrl = data.getStringExtra(GoogleSignInActivity.EXTRA_PHOTO_URL);
        lastSignedInAccount = new GoogleSignInAccount(data.getStringExtra(GoogleSignInActivity.EXTRA_ID),
                data.getStringExtra(GoogleSignInActivity.EXTRA_DISPLAY_NAME),
                data.getStringExtra(GoogleSignInActivity.EXTRA_EMAIL),
                photoUrl == null ? null : Uri.parse(photoUrl));
        return Tasks.forResult(lastSignedInAccount);
    }
}
