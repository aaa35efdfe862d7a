// Stand-in for Google Sign-In (play-services-auth), which no registry here serves: a plain form
// in place of Google's account picker. OK returns the entered account in the extras below,
// Cancel cancels.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInActivity extends Activity {
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> keys = new ArrayList<>();
        keys.add(EXTRA_ID);
        keys.add(EXTRA_DISPLAY_NAME);
        if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
            keys.add(EXTRA_EMAIL);
        }
        keys.add(EXTRA_PHOTO_URL);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final List<EditText> inputs = new ArrayList<>();
        for (String key : keys) {
            EditText input = new EditText(this);
            input.setHint(key);
            form.addView(input);
            inputs.add(input);
        }
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                for (int i = 0; i < keys.size(); i++) {
                    String value = inputs.get(i).getText().toString().trim();
                    if (!value.isEmpty()) {
                        data.putExtra(keys.get(i), value);
                    }
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        form.addView(ok);
        form.addView(cancel);
        setContentView(form);
    }
}
