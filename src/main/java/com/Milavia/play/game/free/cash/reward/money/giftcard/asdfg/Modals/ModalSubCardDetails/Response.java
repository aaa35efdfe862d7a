/*
 * One sub-card's details: id, name, price, coin cost and description. Each is a raw string, so
 * price and coins must be parsed before any comparison with a balance.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalSubCardDetails;

public class Response {

    private String id;
    private String giftcashname;
    private String price;
    private String coins;
    private String description;

    public String getId() {
        return id;
    }

    public String getGiftcashname() {
        return giftcashname;
    }

    public String getPrice() {
        return price;
    }

    public String getCoins() {
        return coins;
    }

    public String getDescription() {
        return description;
    }
}
