// Stand-in for Google Sign-In (play-services-auth), which no registry here serves.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, GoogleSignInActivity.class)
                .putExtra(GoogleSignInActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    /**
     * Only clears the static account; the library also signs out through Google Play services.
     */
    public Task<Void> signOut() {
        GoogleSignIn.lastSignedInAccount = null;
        return Tasks.forResult(null);
    }
}
