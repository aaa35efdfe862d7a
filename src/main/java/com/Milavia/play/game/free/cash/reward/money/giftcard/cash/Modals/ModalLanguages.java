/*
 * Holds one row of the language list: an image drawable resource id and the display name, both
 * readable and replaceable through getters and setters.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Modals;

public class ModalLanguages {

     int imgLang;
     String langName;

    public ModalLanguages(int imgLang, String langName) {
        this.imgLang = imgLang;
        this.langName = langName;
    }

    public int getImgLang() {
        return imgLang;
    }

    public void setImgLang(int imgLang) {
        this.imgLang = imgLang;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }
}
