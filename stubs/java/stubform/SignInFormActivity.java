// Part of the sign-in stand-ins (Facebook login, Google Sign-In), which no registry here serves:
// the plain form that both show in place of the real sign-in screens. OK returns each filled-in
// field as an extra named by its key, Cancel cancels.
package stubform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class SignInFormActivity extends Activity {

    /** The extras that the form asks for, in order. */
    protected abstract List<String> keys();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> keys = keys();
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
