/*
 * One gift card in the catalogue. GiftcardAdapter trims giftcashname and matches it to pick a
 * logo, so that name must be non-null.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGiftcard;

public class Response {

    private String id;
    private String giftcashname;
    private String giftcashstatus;

    public String getId() {
        return id;
    }

    public String getGiftcashname() {
        return giftcashname;
    }

    public String getGiftcashstatus() {
        return giftcashstatus;
    }
}
