/*
 * Lists the languages offered in the settings popup, one row each with a flag and a name. Tapping
 * a row looks up the code that sits at the same index as the row's name, and saves that code in
 * the LoginPrefs file. It then dismisses SettingsFragment's static popup and starts a fresh
 * BottomNavigationActivity before finishing the current one. The two static tables must stay
 * aligned index by index.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.BottomNavigationActivity;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Modals.ModalLanguages;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.Constant;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings.SettingsFragment;

import java.util.Arrays;
import java.util.List;

/**
 * One row per language: flag and name. A tap stores the language's code, closes the popup and
 * starts BottomNavigationActivity again, which applies the stored code.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Each entry's language name must appear exactly as it does in names. Otherwise indexOf
     * returns -1, and indexing codes with it throws.
     */
    List<ModalLanguages> languagesList;
    // codes[i] is the code of names[i].
    private static final List<String> names = Arrays.asList("English", "Portuguese", "German", "Spanish",
            "French", "Hindi", "Indonesian", "Italian", "Romanian", "Russian", "Tagalog", "Dutch", "Polish",
            "Chinese", "Japanese");
    /**
     * Both tables hold 15 entries. For example, "Indonesian" sits at index 6 and maps to "in". The
     * lookup uses equals, so a name must match in case as well.
     */
    private static final String[] codes = {"en", "pt", "de", "es", "fr", "hi", "in", "it", "ro", "ru", "tl",
            "nl", "pl", "zh", "ja"};

    public LanguageAdapter(Activity activity, List<ModalLanguages> languagesList) {
        this.activity = activity;
        this.languagesList = languagesList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtLangName;
        ImageView imgFlag;

        public MyViewHolder(View view) {
            super(view);
            txtLangName = view.findViewById(R.id.tv_language_name);
            imgFlag = view.findViewById(R.id.img_language_flag);
        }
    }

    @Override
    public LanguageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_language, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LanguageAdapter.MyViewHolder holder, final int position) {
        holder.txtLangName.setText(languagesList.get(position).getLangName());
        holder.imgFlag.setImageResource(languagesList.get(position).getImgLang());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This also replaces the shared static preferences handle, pointing it at the
                // LoginPrefs file that SplashActivity reads.
                Constant.loginSharedPreferences = activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = Constant.loginSharedPreferences.edit();
                editor.putString(Constant.languageCode, codes[names.indexOf(languagesList.get(position).getLangName())]);
                // apply writes to disk later, but it updates the in-memory preferences at once, so
                // the restarted activity already sees the new code.
                editor.apply();
                // Rows are only tapped while that popup is open, so the static field must be set
                // at that point.
                SettingsFragment.languagePopup.dismiss();
                // The restarted activity reads the code before it inflates its views.
                activity.startActivity(new Intent(activity, BottomNavigationActivity.class));
                // Finishing removes the old activity, with its old language, from the back stack.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languagesList.size();
    }
}
