/*
 * Signs the user in with Facebook or Google, registers the account with the app server and stores
 * the returned user in the shared login preferences. Every click first needs a network connection,
 * and the two custom buttons also need a ticked agreement box. The Facebook path clicks the SDK
 * LoginButton and the Google path starts the sign-in intent. Both end in a server call whose reply
 * either saves the user and opens BottomNavigationActivity, or shows LoginPopup with the returned
 * status. The pd dialog is created at the start of each attempt, and whichever callback ends the
 * attempt dismisses it.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.LoginPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFbLogin.ModalFbLogin;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGoogleLogin;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout btnfbLogin, btnGoogleLogin;
    private CheckBox checkAgree;
    private TextView txtPrivacy, txtTerms;

    /**
     * ANDROID_ID of the device, sent to the server as parameter "5" on both login paths.
     */
    private String deviceId;

    /**
     * Request code that identifies the Google sign-in result in onActivityResult.
     */
    private int RC_SIGN_IN = 1;
    /**
     * Created in onClick for Facebook or in signIn for Google. The callbacks dismiss it, so they
     * rely on one of those having run first.
     */
    private ProgressDialog pd;
    private GoogleSignInClient mGoogleSignInClient;
    private Task completedTask;

    /**
     * Filled from the Graph reply. email holds the text "null" when the profile carries no email.
     */
    private String email;
    private String name;

    private LoginButton loginButton;
    private CallbackManager callbackManager;
    /**
     * Coin count saved before login, as text: a stored int 0 becomes "0". It is sent as parameter
     * "4" on both paths.
     */
    String tempCoins;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        // Marks firstTime as "true" each time this screen opens, before any login result.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
        editor.putString(Constant.firstTime,"true");
        editor.apply();


        //Window
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#6CDCA6"));
        }


        printHashKey();
        btnfbLogin = findViewById(R.id.btn_fb_login);
        btnGoogleLogin = findViewById(R.id.btn_google_login);
        checkAgree = findViewById(R.id.check_agree);
        txtPrivacy = findViewById(R.id.tv_Privacy);
        txtTerms = findViewById(R.id.tv_terms);

        btnfbLogin.setOnClickListener(this);
        btnGoogleLogin.setOnClickListener(this);
        txtPrivacy.setOnClickListener(this);
        txtTerms.setOnClickListener(this);

        // requestEmail adds the email scope, so account.getEmail() has a value for the server
        // call.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();



        deviceId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        GoogleSignIn.getLastSignedInAccount(this);

        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        // Read once here. It is not refreshed if the preferences change while this screen stays
        // open.
        tempCoins = String.valueOf(Constant.loginSharedPreferences.getInt(String.valueOf(Constant.tempCoins), 0));
        signInButton.setOnClickListener(this);







        // Initialize Facebook Login button
        callbackManager = CallbackManager.Factory.create();
        loginButton = findViewById(R.id.login_button);
        // Asks only for the email permission. Without it, the Graph reply lacks an email and
        // RequestData sends "null".
        loginButton.setReadPermissions(Arrays.asList("email"));
        // Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // RequestData builds the Graph request from the current access token at once, so
                // the logOut that follows does not affect it. The SDK session is then cleared
                // before the next attempt.
                RequestData();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onCancel() {
                // Cancel and error only close the dialog; no message is shown.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onError(FacebookException exception) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Fetches the signed-in user's profile, then sends it to the server as numbered parameters:
     * "0" name, "1" email, "2" id, "3" picture URL, "4" saved coins, "5" device id.
     */
    private void RequestData() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {

            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                JSONObject json = response.getJSONObject();
                try {
                    // A failed request carries no JSON object.
                    if (json == null) {
                        throw new JSONException("no profile");
                    }
                    String id = json.getString("id");
                    if (json.has("email")) {
                        email = json.getString("email");

                    } else {
                        email = "null";

                    }
                    name = json.getString("name");
                    // The picture URL is built from the Graph id, with File.separator as the path
                    // slash, which is "/" on Android.
                    String profile = "https://graph.facebook.com" + File.separator + id + File.separator + "picture?type=large";

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("0", name);
                    hashMap.put("1", email);
                    hashMap.put("2", id);
                    hashMap.put("3", profile);
                    hashMap.put("4", tempCoins);
                    hashMap.put("5", deviceId);


                    Constants.getInstance().callMethod(Constants.fbLogin, hashMap, new CBack() {
                        @Override
                        public void success(String detail) {

                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            Gson gson = new Gson();
                            ModalFbLogin modalFbLogin = gson.fromJson(detail, ModalFbLogin.class);

                            if (modalFbLogin != null) {
                                // Only the status "one" counts as success. Any other status string
                                // is passed unchanged to LoginPopup.
                                if(modalFbLogin.getResponse().get(0).getStatus().equals("one")) {
                                    Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                                    editor.putString(Constant.uid, modalFbLogin.getResponse().get(0).getId());
                                    editor.putString(Constant.userName, modalFbLogin.getResponse().get(0).getUsername());
                                    editor.putString(Constant.profilePic, modalFbLogin.getResponse().get(0).getImage());
                                    // The server's coin string replaces the saved coin count and
                                    // must parse as a decimal int; for example, "250" is stored as
                                    // 250.
                                    editor.putInt(String.valueOf(Constant.tempCoins), Integer.parseInt(modalFbLogin.getResponse().get(0).getCoin()));
                                    editor.putString(Constant.loginShowPopup, modalFbLogin.getResponse().get(0).getOfferwallflag());
                                    editor.putString(Constant.loginPopupMsg, modalFbLogin.getResponse().get(0).getOfferwallmessage());
                                    // LoginStatus "true" is written in the same editor as the user
                                    // fields, so a single apply saves them together.
                                    editor.putString(Constant.LoginStatus, "true");
                                    editor.apply();
                                    Toast.makeText(LoginActivity.this, getString(R.string.account_linked), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LoginActivity.this, BottomNavigationActivity.class);
                                    // The offer-wall flag and message go both into preferences and
                                    // into extras for BottomNavigationActivity.
                                    intent.putExtra("showPopup", modalFbLogin.getResponse().get(0).getOfferwallflag());
                                    intent.putExtra("showMsg", modalFbLogin.getResponse().get(0).getOfferwallmessage());
                                    startActivity(intent);
                                    // finishAffinity closes this activity and those below it in
                                    // the task, so back does not return to login.
                                    finishAffinity();

                                }
                                else{
                                    LoginPopup loginPopup = new LoginPopup(LoginActivity.this, modalFbLogin.getResponse().get(0).getStatus());
                                    loginPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    loginPopup.show();
                                }

                            }
                        }

                        @Override
                        public void error(String error) {

                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            Toast.makeText(getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    Toast.makeText(LoginActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The field list must be set on the request before executeAsync sends it.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,picture");
        request.setParameters(parameters);
        request.executeAsync();

    }

    private void printHashKey() {
        // Computes the key hash of each app signature
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            // Each signature is hashed with SHA and Base64-encoded into a local string. Any
            // exception in the block is ignored.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));

            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first so its LoginButton callback
        // fires. Only results with RC_SIGN_IN are treated as Google sign-in.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and the catch
            // then only closes the dialog.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            // Signed in successfully, register the account with the server.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("0", account.getDisplayName());
            hashMap.put("1", account.getEmail());
            hashMap.put("2", account.getId());
            // getPhotoUrl may be null, and String.valueOf then sends the text "null".
            hashMap.put("3", String.valueOf(account.getPhotoUrl()));
            hashMap.put("4", tempCoins);
            hashMap.put("5", deviceId);


            Constants.getInstance().callMethod(Constants.googleLogin, hashMap, new CBack() {
                @Override
                public void success(String detail) {

                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    Log.e("googleuser",detail);
                    Gson gson = new Gson();
                    ModalGoogleLogin modalGoogleLogin = gson.fromJson(detail, ModalGoogleLogin.class);

                    if (modalGoogleLogin != null) {

                        // Uses the same success rule as the Facebook path, but the offer-wall flag
                        // and message are neither stored nor passed on.
                        if(modalGoogleLogin.getResponse().get(0).getStatus().equals("one")){
                            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                            editor.putString(Constant.uid, modalGoogleLogin.getResponse().get(0).getId());
                            editor.putString(Constant.userName, modalGoogleLogin.getResponse().get(0).getUsername());
                            editor.putString(Constant.profilePic, modalGoogleLogin.getResponse().get(0).getImage());
                            editor.putInt(String.valueOf(Constant.tempCoins), Integer.parseInt(modalGoogleLogin.getResponse().get(0).getCoin()));
                            editor.putString(Constant.LoginStatus, "true");
                            editor.apply();
                            Toast.makeText(LoginActivity.this, getString(R.string.account_linked), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(LoginActivity.this, BottomNavigationActivity.class);
                            startActivity(intent);
                            finishAffinity();
                        }
                        else{
                            LoginPopup loginPopup = new LoginPopup(LoginActivity.this, modalGoogleLogin.getResponse().get(0).getStatus());
                            loginPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            loginPopup.show();
                        }
                    }
                }

                @Override
                public void error(String error) {

                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (ApiException e) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so offline clicks on the privacy and terms links are blocked
        // too.
        if(!Constant.isNetworkConnected(LoginActivity.this)){
            Toast.makeText(this, getString(R.string.internet), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_fb_login:
                if (checkAgree.isChecked()) {

                    pd = new ProgressDialog(this);
                    pd.setMessage(getString(R.string.please_wait));
                    pd.show();
                    // Clicks the SDK LoginButton, which runs the Facebook flow and reports to the
                    // callback registered in onCreate.
                    loginButton.performClick();

                } else {
                    Toast.makeText(this, getString(R.string.aggry_terms), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_google_login:
                if (checkAgree.isChecked()) {
                    // Signing out first clears the remembered account, so the sign-in screen
                    // offers an account choice again.
                    mGoogleSignInClient.signOut();
                    signIn();

                } else {
                    Toast.makeText(this, getString(R.string.aggry_terms), Toast.LENGTH_SHORT).show();
                }
                break;
            // This button starts Google sign-in without checking the agreement box.
            case R.id.sign_in_button:
                mGoogleSignInClient.signOut();
                signIn();
                break;
            case R.id.tv_Privacy:
                Intent privacy = new Intent(LoginActivity.this, PrivacyPolicyActivty.class);
                startActivity(privacy);
                break;
            case R.id.tv_terms:
                Intent terms = new Intent(LoginActivity.this, TermsActivity.class);
                startActivity(terms);
                break;
            // Any view id not listed here throws, so a new view registered with this listener
            // needs its own case.
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }

    }
    /**
     * Shows the dialog before launching the sign-in screen. It stays up until handleSignInResult
     * or a server callback closes it.
     */
    private void signIn() {

        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.show();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
