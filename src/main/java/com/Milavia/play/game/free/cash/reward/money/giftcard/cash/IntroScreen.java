/*
 * Picks the UI language, then runs a three-page intro before opening BottomNavigationActivity.
 * Before the layout is inflated, onCreate applies a locale. A language code already saved in the
 * shared login preferences wins; otherwise the network country is mapped to a language code, which
 * is saved there and applied. The count field is the page index, from 0 to 2, and both the forward
 * and back click listeners use it. They swap which of three images is visible and the caption
 * text, and a forward click on page 2 leaves the intro.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

import java.util.Locale;

public class IntroScreen extends AppCompatActivity {

    /**
     * Language code chosen from the country when none was saved; the matching branch writes it to
     * preferences.
     */
    private String langCode;
    private Locale locale;
    /**
     * The base context's live configuration. Its locale is replaced and then pushed back through
     * updateConfiguration.
     */
    private Configuration config;

    ImageView imgIntro1,imgIntro2,imgIntro3,imgBack,imgForword;
    TextView txtIntroText;
    /**
     * Index of the page shown: 0, 1 or 2. Both click listeners read and write it.
     */
    int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the static preferences handle that other screens share. It must be set before the
        // saved language code is read below.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        config=getBaseContext().getResources().getConfiguration();

        String lang = Locale.getDefault().getLanguage();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Lower-case ISO code of the registered network's country, for example "de". It can be
        // empty, for instance with no network.
        String countryCodeValue = tm.getNetworkCountryIso();

        // Turns the code into an English country name to match the branches below. "de" gives
        // "Germany"; an empty or unlisted code matches no branch and falls through to English.
        String countryName = new Locale("", countryCodeValue).getDisplayCountry(Locale.ENGLISH);
        // A saved code is applied as it is and is not rewritten, so an earlier choice survives
        // later launches whatever the network country.
        if(!Constant.loginSharedPreferences.getString(Constant.languageCode,"").isEmpty())
        {
            // The "en" default is not reached here, because this branch runs only when the stored
            // value is non-empty.
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Portugal")){
            langCode = "pt";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            // updateConfiguration changes the resources used by this context. Strings loaded
            // afterwards, including those loaded by setContentView, then come in the new language.
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Germany")){
            langCode = "de";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Spain")){
            langCode = "es";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("India")){
            langCode = "hi";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Indonesia")){
            langCode = "in";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Italy")){
            langCode = "it";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Romania")){
            langCode = "ro";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Russia")){
            langCode = "ru";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("France")){
            langCode = "fr";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else if (countryName.equals("Philippines")){
            langCode = "tl";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);
            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        else {
            langCode = "en";
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
            editor.putString(Constant.languageCode,langCode);
            editor.apply();
            locale=new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode,"en"));
            Locale.setDefault(locale);

            config.locale=locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }


        // Inflated only after the locale is set, so the layout's text appears in the chosen
        // language.
        setContentView(R.layout.activity_intro_screen);
        imgIntro1 = findViewById(R.id.img_intro1);
        imgIntro2 = findViewById(R.id.img_intro2);
        imgIntro3 = findViewById(R.id.img_intro3);
        txtIntroText = findViewById(R.id.txt_intro);
        imgBack = findViewById(R.id.img_intro_back);
        imgForword = findViewById(R.id.img_intro_forword);
        Window window = this.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint its own status bar, which setStatusBarColor needs. That call exists only
        // from API 21, hence the version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#6CDCA6"));
        }

        // The start state is page 0: the first image and caption are shown, and the back arrow is
        // hidden because there is no earlier page.
        imgIntro1.setImageResource(R.drawable.im1);
        imgIntro2.setImageResource(R.drawable.im2);
        imgIntro3.setImageResource(R.drawable.im3);
        imgIntro1.setVisibility(View.VISIBLE);
        imgIntro2.setVisibility(View.GONE);
        imgIntro3.setVisibility(View.GONE);
        txtIntroText.setText(getString(R.string.intro_txt_1));
        imgBack.setVisibility(View.GONE);
        imgForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any forward click leaves page 0 behind, so the back arrow is shown before the
                // branch runs.
                imgBack.setVisibility(View.VISIBLE);
                if(count == 0){
                    imgIntro1.setVisibility(View.GONE);
                    imgIntro2.setVisibility(View.VISIBLE);
                    imgIntro3.setVisibility(View.GONE);
                    txtIntroText.setText(getString(R.string.intro_txt_2));
                    count = 1;

                }else if(count==1){
                    imgIntro1.setVisibility(View.GONE);
                    imgIntro2.setVisibility(View.GONE);
                    imgIntro3.setVisibility(View.VISIBLE);
                    txtIntroText.setText(getString(R.string.intro_txt_3));
                    count = 2;
                }else if(count==2){
                    // Disabled before the next screen starts so a quick second tap cannot launch
                    // it twice. finish removes the intro from the back stack.
                    imgForword.setEnabled(false);
                    startActivity(new Intent(IntroScreen.this, BottomNavigationActivity.class));
                    finish();
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow is hidden on page 0, so only counts 1 and 2 reach here. Count 1
                // returns to page 0 and hides the arrow again, while the else branch takes page 2
                // back to page 1.
                if(count == 1){
                    imgIntro1.setVisibility(View.VISIBLE);
                    imgIntro2.setVisibility(View.GONE);
                    imgIntro3.setVisibility(View.GONE);
                    imgBack.setVisibility(View.GONE);
                    txtIntroText.setText(getString(R.string.intro_txt_1));
                    count = 0;
                }else{
                    imgIntro1.setVisibility(View.GONE);
                    imgIntro2.setVisibility(View.VISIBLE);
                    imgIntro3.setVisibility(View.GONE);
                    txtIntroText.setText(getString(R.string.intro_txt_2));
                    count = 1;
                }
            }
        });
    }
    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();


    }
}
