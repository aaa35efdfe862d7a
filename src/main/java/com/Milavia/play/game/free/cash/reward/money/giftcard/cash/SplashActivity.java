/*
 * Entry screen that decides where the app goes next. It reads the firstTime flag from LoginPrefs,
 * starts BottomNavigationActivity or IntroScreen, and finishes itself in the same onCreate.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This is the same preferences file that the language and rating code write; it also sets
        // the shared static handle for later screens.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        // The intro shows until LoginActivity or BottomNavigationActivity stores firstTime "true".
        if (Constant.loginSharedPreferences.getString(Constant.firstTime, "").equals("true")) {
            startActivity(new Intent(SplashActivity.this, BottomNavigationActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, IntroScreen.class));
        }
        // Finishing here keeps the splash screen off the back stack, so Back does not return to
        // it.
        finish();
    }
}
