/*
 * Shows a dialog listing fifteen languages. Each onCreate builds a fresh list of image-and-name
 * pairs in a fixed order and binds it through LanguageAdapter to a vertical RecyclerView. What a
 * tap on a row does is decided by the adapter.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters.LanguageAdapter;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Modals.ModalLanguages;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;

import java.util.ArrayList;
import java.util.List;

public class LanguagePopup extends Dialog {

    /**
     * Static, so the activity from the most recently constructed popup is the one the adapter and
     * layout manager receive. The constructor writes this shared field.
     */
    public static Activity activity;
    RecyclerView recyclerView;
    LanguageAdapter adapter;
    List<ModalLanguages> languagesList;


    public LanguagePopup(Activity activity) {
        super(activity);
        // Writes the shared static field, so constructing a second popup changes the activity used
        // by any popup created afterwards.
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_popup);

        recyclerView = findViewById(R.id.recyclerview_languages);
        // The list is rebuilt each time the dialog is created, so a second onCreate does not
        // duplicate the entries.
        languagesList = new ArrayList<>();


        // The order of these calls is the display order, with English at the top and Japanese at
        // the bottom.
        languagesList.add(new ModalLanguages(R.drawable.english,"English"));
        languagesList.add(new ModalLanguages(R.drawable.portugal,"Portuguese"));
        languagesList.add(new ModalLanguages(R.drawable.germany,"German"));
        languagesList.add(new ModalLanguages(R.drawable.spain,"Spanish"));
        languagesList.add(new ModalLanguages(R.drawable.france,"French"));
        languagesList.add(new ModalLanguages(R.drawable.india,"Hindi"));
        languagesList.add(new ModalLanguages(R.drawable.indonesia,"Indonesian"));
        languagesList.add(new ModalLanguages(R.drawable.italy,"Italian"));
        languagesList.add(new ModalLanguages(R.drawable.romania,"Romanian"));
        languagesList.add(new ModalLanguages(R.drawable.russia,"Russian"));
        languagesList.add(new ModalLanguages(R.drawable.philippines,"Tagalog"));
        languagesList.add(new ModalLanguages(R.drawable.dutch,"Dutch"));
        languagesList.add(new ModalLanguages(R.drawable.polish,"Polish"));
        languagesList.add(new ModalLanguages(R.drawable.chinese,"Chinese"));
        languagesList.add(new ModalLanguages(R.drawable.japan,"Japanese"));



        // Both the adapter and the default vertical layout manager receive the static activity,
        // not this dialog's own context.
        adapter = new LanguageAdapter(activity,languagesList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(adapter);
    }


}
