// Stand-in for Facebook's Android SDK, which no registry here serves: a button whose click
// opens the stand-in's sign-in form for a result, answered through the CallbackManager.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.FacebookLoginActivity;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private ArrayList<String> permissions = new ArrayList<>();

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Walks the wrapper chain to the hosting Activity; if no Activity is found, this
                // stub ends in a ClassCastException or NullPointerException, unlike the SDK, which
                // throws a FacebookException.
                while (!(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                Intent intent = new Intent(context, FacebookLoginActivity.class);
                intent.putStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS, permissions);
                ((Activity) context).startActivityForResult(intent, FacebookLoginActivity.REQUEST_CODE);
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }
}
