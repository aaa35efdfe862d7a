/*
 * A ViewModel that exposes one fixed text string as LiveData, set once when the ViewModel is
 * constructed.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.giftcard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is giftcard fragment");
    }

    /**
     * Returns the mutable holder typed as LiveData, so observers cannot set values through it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
