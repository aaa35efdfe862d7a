/*
 * Holds one LiveData text, set to a fixed settings message when the ViewModel is created and
 * exposed read-only through getText.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is settings fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
