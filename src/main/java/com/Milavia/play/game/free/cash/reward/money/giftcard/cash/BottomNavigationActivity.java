/*
 * Hosts three bottom-navigation tabs (home, gift card and settings) and runs the app's startup
 * work when it opens. onCreate chooses the UI language from the stored code, or on first run from
 * the network country, and applies it to the base resources. It then shows the wait-coin and
 * offerwall popups as their stored flags allow and sends up to three server requests keyed by the
 * device id or the user id. The static Constant.loginSharedPreferences ("LoginPrefs") is the
 * shared state: language code, login status, popup flags and the cached coin count are read and
 * written there. onResume reapplies the language and starts Fyber, and onActivityResult refreshes
 * the coin balance.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.LoginStatus;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.isNetworkConnected;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.languageCode;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.loginPopupMsg;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.loginSharedPreferences;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.loginShowPopup;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.tempCoins;
import static com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant.uid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.OfferwallPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.WaitCoinPopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.MyFirebaseMessagingServiceSingle;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.giftcard.GiftcardFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.home.HomeFragment;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings.SettingsFragment;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGetFyberCoins.ModalGetFyberCoins;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHit10000.ModalHit10000;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalInstallApp.ModalIntsllApp;
import com.fyber.Fyber;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.fyber.user.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.kochava.base.Tracker;

import java.util.HashMap;
import java.util.Locale;

public class BottomNavigationActivity extends AppCompatActivity {


    private Locale locale;
    /**
     * deviceId holds ANDROID_ID from onCreate and is sent with the coin and install requests and
     * to Fyber; userid is the stored uid and is set only for logged-in users.
     */
    private String userid,deviceId;
    private String langCode;
    /**
     * The base context's configuration; its locale is overwritten and pushed back through
     * updateConfiguration in both onCreate and onResume.
     */
    private Configuration config;

    BottomNavigationView navView;

    /**
     * The fragment created by the most recent tab tap, whether or not it was committed.
     */
    private Fragment selectedFragment;

    String loginMsg, loginFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned first because every later preference read in this activity, including those in
        // onResume and the server callbacks, goes through this static field.
        loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        config = getBaseContext().getResources().getConfiguration();

        InneractiveAdManager.initialize(BottomNavigationActivity.this, getString(R.string.fyber_app_id));

        // The app never asks the user for GDPR consent, so none is recorded as given when the init
        // listener fires, whatever status it reports.
        InneractiveAdManager.initialize(BottomNavigationActivity.this, getString(R.string.fyber_app_id), new OnFyberMarketplaceInitializedListener() {
            @Override
            public void onFyberMarketplaceInitialized(FyberInitStatus fyberInitStatus) {
                Log.e("fyberinitstatus",fyberInitStatus.toString());
                User.setGdprConsent(false, BottomNavigationActivity.this);
            }
        });

        // The name is taken in English, as the checks below compare English names. An empty
        // country ISO gives an empty name, which falls through to "en".
        String countryIso = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        Locale countryLocale = new Locale("", countryIso);
        String sCountry = countryLocale.getDisplayCountry(Locale.ENGLISH);

        // A non-empty stored code is applied as is; the country is mapped to a code only when none
        // is stored.
        if (!loginSharedPreferences.getString(languageCode, "").isEmpty()) {

            locale = new Locale(loginSharedPreferences.getString(languageCode, "en"));
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } else {

            // For example, network ISO "de" gives the name "Germany" and the code "de", while "us"
            // gives "United States", which matches no branch and yields "en".
            if (sCountry.equals("Portugal")) {

                langCode = "pt";

            } else if (sCountry.equals("Germany")) {

                langCode = "de";

            } else if (sCountry.equals("Spain")) {

                langCode = "es";

            } else if (sCountry.equals("India")) {

                langCode = "hi";

            } else if (sCountry.equals("Indonesia")) {

                langCode = "in";

            } else if (sCountry.equals("Italy")) {

                langCode = "it";

            } else if (sCountry.equals("Romania")) {

                langCode = "ro";

            } else if (sCountry.equals("Russia")) {

                langCode = "ru";

            } else if (sCountry.equals("France")) {

                langCode = "fr";

            } else if (sCountry.equals("Philippines")) {

                langCode = "tl";

            } else if (sCountry.equals("Netherlands")) {

                langCode = "nl";

            } else if (sCountry.equals("Poland")) {

                langCode = "pl";

            } else if (sCountry.equals("China")) {

                langCode = "zh";

            } else if (sCountry.equals("Japan")) {

                langCode = "ja";

            } else {

                langCode = "en";

            }

            // The code is saved before it is applied, so the next onCreate or onResume takes the
            // stored-code branch.
            loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = loginSharedPreferences.edit();
            editor.putString(Constant.languageCode, langCode);
            editor.apply();

            // apply() updates the in-memory preferences at once and langCode is never empty here,
            // so this check always passes and applies the code just saved.
            if (!loginSharedPreferences.getString(languageCode, "").isEmpty()) {

                locale = new Locale(loginSharedPreferences.getString(languageCode, "en"));
                Locale.setDefault(locale);
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

        }

        // Inflated only after the locale is applied, so the layout's strings resolve in the chosen
        // language.
        setContentView(R.layout.activity_bottom_navigation);
        // The wait-coin popup appears on every launch until the stored waitCoinPopup value equals
        // "dismiss", and the back key or an outside tap cannot close it.
        if(!loginSharedPreferences.getString(Constant.waitCoinPopup,"").equals("dismiss")){
            WaitCoinPopup waitCoinPopup = new WaitCoinPopup(this);
            waitCoinPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            waitCoinPopup.show();
            waitCoinPopup.setCancelable(false);
            waitCoinPopup.setCanceledOnTouchOutside(false);

        }
        navView = findViewById(R.id.nav_view);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(BottomNavigationActivity.this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);

        loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = loginSharedPreferences.edit();
        // Written as "true" on every onCreate, whatever value was stored before.
        editor.putString(Constant.firstTime,"true");
        editor.apply();

        //set status bar color
        Window window = BottomNavigationActivity.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#6CDCA6"));
        }
        // Must be set before the two requests below, which send it, and before onResume passes it
        // to Fyber.
        deviceId = Settings.Secure.getString(BottomNavigationActivity.this.getContentResolver(),Settings.Secure.ANDROID_ID);
        getFyberCoins();
        installappUser();

        // Only a logged-in user ("true", ignoring case) gets the user id, the offerwall popup and
        // the 10000-coin check.
        if(Constant.loginSharedPreferences.getString(LoginStatus,"").equalsIgnoreCase("true")){
            userid = Constant.loginSharedPreferences.getString(uid,"");
            // The popup shows once per stored "yes": writing "No" right after showing it keeps
            // later launches from repeating it.
            if (Constant.loginSharedPreferences.getString(loginShowPopup,"").equalsIgnoreCase("yes")){
                OfferwallPopup alert = new OfferwallPopup(this, Constant.loginSharedPreferences.getString(loginPopupMsg,""));
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alert.show();
                Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor   editor1 = Constant.loginSharedPreferences.edit();
                editor1.putString(loginShowPopup,"No");
                editor1.apply();
            }
            // Runs after userid is read above, since the request sends it.
            userHit10000Coins();
        }


        // Taps are enabled only when the menu has at least one visible item.
        if (navView.getMenu().hasVisibleItems()) {

            navView.setEnabled(true);

        } else {

            navView.setEnabled(false);
        }






        // Set after setupWithNavController, so this listener replaces the one NavigationUI
        // installed, and tab taps swap fragments by hand in nav_host_fragment instead of going
        // through the NavController.
        navView.setOnNavigationItemSelectedListener(

                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        // The tapped item is checked only after this returns true, so isChecked()
                        // here is true only on a re-tap of the current tab, which then skips the
                        // replace. getItem(0), getItem(1) and getItem(2) assume the menu order
                        // home, dashboard, notifications.
                        switch (item.getItemId()) {
                            case R.id.navigation_home:
                                selectedFragment = new HomeFragment();

                                if (!navView.getMenu().getItem(0).isChecked()) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.nav_host_fragment, selectedFragment);
                                    transaction.commit();
                                }
                                return true;

                            case R.id.navigation_dashboard:
                                selectedFragment = new GiftcardFragment();

                                if (!navView.getMenu().getItem(1).isChecked()) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.nav_host_fragment, selectedFragment);
                                    transaction.commit();
                                }
                                return true;

                            case R.id.navigation_notifications:
                                selectedFragment = new SettingsFragment();

                                if (!navView.getMenu().getItem(2).isChecked()) {
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.nav_host_fragment, selectedFragment);
                                    transaction.commit();
                                }
                                return true;

                        }
                        // An unknown item id returns false, which leaves the current selection
                        // unchanged.
                        return false;
                    }
                }
        );

        // Starts the messaging service, initializes Firebase and subscribes to the "funtime"
        // topic. Any exception from these steps is dropped, so onCreate finishes either way.
        try {
            startService(new Intent(BottomNavigationActivity.this, MyFirebaseMessagingServiceSingle.class));
            FirebaseApp.initializeApp(this);
            FirebaseMessaging.getInstance().subscribeToTopic("funtime")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Calls userHit10000Coins with the user id under key "0". The progress dialog is
     * dismissed on both success and error.
     */
    private void userHit10000Coins() {

        HashMap<String, Object> hm = new HashMap<>();
        hm.put("0", userid);

        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        // Shown before the request starts, and each callback dismisses it only while it is still
        // showing.
        pd.show();
        Constants.getInstance().callMethod(Constants.userHit10000Coins, hm, new CBack() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which the null check below covers.
                ModalHit10000 model = gson.fromJson(response, ModalHit10000.class);
                if(pd.isShowing()){
                    pd.dismiss();
                }
                // Only the first response entry is checked, and its flag must be "Yes" after
                // trimming, ignoring case, for the Kochava event to be sent with the server
                // message.
                if (model != null && model.getResponse().get(0).getFlag().trim().equalsIgnoreCase("Yes")){
                    Tracker.sendEvent("Reach to 10000 coins", model.getResponse().get(0).getMessage());
                }

            }

            @Override
            public void error(String error) {
                if(pd.isShowing()){
                    pd.dismiss();
                }

            }
        });
    }

    /**
     * Calls installedApp with the device id. A flag of "No" sends the "InstalledApp" event with the
     * server message, and an error shows the connectivity toast.
     */
    private void installappUser() {
        HashMap<String, Object> hm = new HashMap<>();
        hm.put("0", deviceId);

        Constants.getInstance().callMethod(Constants.installedApp, hm, new CBack() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                // The flag is compared ignoring case but without trimming, so " No" with spaces
                // would not send the event.
                ModalIntsllApp modal = gson.fromJson(response, ModalIntsllApp.class);
                if(modal!=null) {
                    Log.e("responseflag",modal.getResponse().get(0).getFlag());
                    if (modal.getResponse().get(0).getFlag().equalsIgnoreCase("No")) {
                        Tracker.sendEvent("InstalledApp", modal.getResponse().get(0).getMessage());
                    }
                }
        }

            @Override
            public void error(String error) {

                Toast.makeText(BottomNavigationActivity.this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The same English country-name lookup as in onCreate, used only if no language code is
        // stored.
        String countryIso = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        Locale countryLocale = new Locale("", countryIso);
        String sCountry = countryLocale.getDisplayCountry(Locale.ENGLISH);

         Log.e("onresume","resume call");

        // Fyber starts on every resume with the app id, the security token and deviceId as the
        // user id; deviceId is set in onCreate before the first resume.
        Fyber.with(getString(R.string.fyber_app_id), this).withUserId(deviceId).withSecurityToken(getString(R.string.fyber_security_token)).start();
        // Reading the stored code on each resume applies a code saved while this activity was in
        // the background. The fallback maps ten countries and otherwise uses "en", then stores and
        // applies the result as onCreate does.
        if (!loginSharedPreferences.getString(languageCode, "").isEmpty()) {
            locale = new Locale(loginSharedPreferences.getString(languageCode, "en"));
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {
            if (sCountry.equals("Portugal")) {
                langCode = "pt";
            } else if (sCountry.equals("Germany")) {
                langCode = "de";
            } else if (sCountry.equals("Spain")) {
                langCode = "es";
            } else if (sCountry.equals("India")) {
                langCode = "hi";
            } else if (sCountry.equals("Indonesia")) {
                langCode = "in";
            } else if (sCountry.equals("Italy")) {
                langCode = "it";
            } else if (sCountry.equals("Romania")) {
                langCode = "ro";
            } else if (sCountry.equals("Russia")) {
                langCode = "ru";
            } else if (sCountry.equals("France")) {
                langCode = "fr";
            } else if (sCountry.equals("Philippines")) {
                langCode = "tl";
            } else {
                langCode = "en";
            }

            loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = loginSharedPreferences.edit();
            editor.putString(languageCode, langCode);
            editor.apply();
            if (!loginSharedPreferences.getString(languageCode, "").isEmpty()) {
                locale = new Locale(loginSharedPreferences.getString(languageCode, "en"));
                Locale.setDefault(locale);
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("fyberdata","activiyt call "+requestCode+" 1234");
        // The returned data URI is logged only for the offer wall request code and only when both
        // the intent and its data are non-null.
        if(requestCode==HomeFragment.OFFER_WALL_REQUEST_CODE && data != null && data.getData() != null){
            Log.e("fyberdata",data.getData().toString());
        }
        // The balance is refreshed after every result, whatever the request code or result code.
        getFyberCoins();
    }

    /**
     * When offline, only a toast is shown and no request is made. Otherwise it calls
     * getOfferWallCoins with the device id and shows the first entry's coin value.
     */
    private void getFyberCoins() {

        // Offline, no dialog is shown, so nothing is left to dismiss.
        if (!isNetworkConnected(BottomNavigationActivity.this)) {
            Toast.makeText(this, getString(R.string.internet), Toast.LENGTH_SHORT).show();
        } else {

            HashMap<String, Object> hm = new HashMap<>();
            hm.put("0", deviceId);
            ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.please_wait));
            pd.show();
            Constants.getInstance().callMethod(Constants.getOfferWallCoins, hm, new CBack() {
                @Override
                public void success(String response) {
                    Log.e("offercoins",response);
                    Gson gson = new Gson();
                    ModalGetFyberCoins modal = gson.fromJson(response, ModalGetFyberCoins.class);
                    if(pd.isShowing()){
                        pd.dismiss();
                    }
                    if (modal != null) {
                        try {
                            // The text is set before the coin string is parsed. For example, "250"
                            // shows 250 and stores the int 250. A non-integer coin throws in
                            // parseInt after the text is already shown, so the cached value keeps
                            // its old number. A null txtCoins throws first and skips both steps.
                            HomeFragment.txtCoins.setText(modal.getResponse().get(0).getCoin());
                            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                            // The preference key is the string form of the tempCoins constant.
                            editor.putInt(String.valueOf(tempCoins), Integer.parseInt(modal.getResponse().get(0).getCoin()));
                            editor.apply();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void error(String error) {
                    if(pd.isShowing()){
                        pd.dismiss();
                    }
                }
            });
        }
    }
}
