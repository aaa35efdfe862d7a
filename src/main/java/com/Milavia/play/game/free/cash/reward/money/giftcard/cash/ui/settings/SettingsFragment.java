/*
 * Builds the settings screen: it inflates the layout, binds seven cards and wires each to an
 * action. The actions open the login, privacy policy, terms or FAQ screens, show a language
 * dialog, open the app's store listing, or compose an email. The login card's visibility comes
 * from a login flag in shared preferences, which this fragment also assigns to the shared Constant
 * field. The language dialog is held in a static field that onDestroy clears.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.FaqActivity;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.LoginActivity;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup.LanguagePopup;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.PrivacyPolicyActivty;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.TermsActivity;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;

public class SettingsFragment extends Fragment {


    ImageView imgBack;
    CardView privacyCard, contactCard, rateCard, faqCard, termsCard, cardLogin;
    CardView languageCard;
    private Fragment fragmentInFrame;

    /**
     * Public and static, so it outlives the fragment instance; each language-card tap replaces it
     * with a new dialog.
     */
    public static LanguagePopup languagePopup;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        privacyCard = view.findViewById(R.id.card_privacy);
        termsCard = view.findViewById(R.id.card_terms);
        faqCard = view.findViewById(R.id.card_faq);
        rateCard = view.findViewById(R.id.card_rate);
        contactCard = view.findViewById(R.id.card_contact);
        cardLogin = view.findViewById(R.id.card_login);
        // Assigned before the login check below reads it; getContext() is available while the view
        // is being created.
        Constant.loginSharedPreferences = getContext().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);

        languageCard = view.findViewById(R.id.card_languages);
        languageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, bound to the hosting activity.
                languagePopup = new LanguagePopup(getActivity());
                // Replaces the default window background behind the dialog's layout with a
                // transparent one.
                languagePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                languagePopup.show();
            }
        });


        // Hide the login entry once the user is logged in
        if (Constant.loginSharedPreferences.getString(Constant.LoginStatus, "").equals("true")) {
            // Only the exact string "true" hides the card; a missing key reads as "" and shows it.
            // The check runs once per view creation, so a login completed elsewhere takes effect
            // here only after the view is rebuilt.
            cardLogin.setVisibility(View.GONE);
        } else {
            cardLogin.setVisibility(View.VISIBLE);
        }

        cardLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });


        privacyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PrivacyPolicyActivty.class));
            }
        });

        termsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TermsActivity.class));
            }
        });

        faqCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FaqActivity.class));
            }
        });

        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no app handling the market scheme, startActivity throws
                // ActivityNotFoundException, caught here to show a short message instead of
                // crashing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.Milavia.play.game.free.cash.reward.money.giftcard.cash")));
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "Play Store Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        contactCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email
                // addresses; subject and body start empty.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Contact Us"));
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** The static field would otherwise keep the dialog and its activity alive. */
    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed, not just its view, so the dialog field stays
        // set until then.
        super.onDestroy();
        languagePopup = null;
    }
}
