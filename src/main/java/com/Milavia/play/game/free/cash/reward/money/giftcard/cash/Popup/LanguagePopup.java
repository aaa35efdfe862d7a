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

/**
 * Dialog showing a fixed list of languages in a vertical RecyclerView through LanguageAdapter.
 */
public class LanguagePopup extends Dialog {

    /**
     * Static, so the activity from the most recently constructed popup is the one the adapter and
     * layout manager receive. The constructor's this.c writes this shared field.
     */
    public static Activity c;
    RecyclerView recyclerView;
    LanguageAdapter adapter;
    List<ModalLanguages> languagesList;


    public LanguagePopup(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_popup);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_languages);
        // The list is rebuilt on each onCreate. The order of these fifteen entries is the display
        // order, and each pairs a flag drawable with its name.
        languagesList = new ArrayList<>();


        ModalLanguages l1 = new ModalLanguages(R.drawable.english,"English");
        languagesList.add(l1);
        ModalLanguages l2 = new ModalLanguages(R.drawable.portugal,"Portuguese");
        languagesList.add(l2);
        ModalLanguages l3 = new ModalLanguages(R.drawable.germany,"German");
        languagesList.add(l3);
        ModalLanguages l4 = new ModalLanguages(R.drawable.spain,"Spanish");
        languagesList.add(l4);
        ModalLanguages l5 = new ModalLanguages(R.drawable.france,"French");
        languagesList.add(l5);
        ModalLanguages l6 = new ModalLanguages(R.drawable.india,"Hindi");
        languagesList.add(l6);
        ModalLanguages l7= new ModalLanguages(R.drawable.indonesia,"Indonesian");
        languagesList.add(l7);
        ModalLanguages l8 = new ModalLanguages(R.drawable.italy,"Italian");
        languagesList.add(l8);
        ModalLanguages l9 = new ModalLanguages(R.drawable.romania,"Romanian");
        languagesList.add(l9);
        ModalLanguages l10 = new ModalLanguages(R.drawable.russia,"Russian");
        languagesList.add(l10);
        ModalLanguages l11 = new ModalLanguages(R.drawable.philippines,"Tagalog");
        languagesList.add(l11);
        ModalLanguages l12 = new ModalLanguages(R.drawable.dutch,"Dutch");
        languagesList.add(l12);
        ModalLanguages l13 = new ModalLanguages(R.drawable.polish,"Polish");
        languagesList.add(l13);
        ModalLanguages l14 = new ModalLanguages(R.drawable.chinese,"Chinese");
        languagesList.add(l14);
        ModalLanguages l15 = new ModalLanguages(R.drawable.japan,"Japanese");
        languagesList.add(l15);



        // The adapter receives the activity, not the dialog's context.
        adapter = new LanguageAdapter(c,languagesList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(adapter);
    }


}
