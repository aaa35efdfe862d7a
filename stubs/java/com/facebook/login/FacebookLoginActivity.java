// Stand-in for Facebook's Android SDK, which no registry here serves: a plain form in place of
// Facebook's sign-in screen. OK returns the entered account in the extras below, Cancel cancels.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FacebookLoginActivity extends Activity {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> keys = new ArrayList<>();
        keys.add(EXTRA_ID);
        keys.add(EXTRA_NAME);
        List<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions != null && permissions.contains("email")) {
            keys.add(EXTRA_EMAIL);
        }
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
