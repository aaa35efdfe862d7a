/*
 * Top level of the redeem-history reply: an overall total kept as text, plus the list of entries,
 * each one a Response from this same package.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem;

import java.util.List;

public class ModalAllRedeem {

    private String totalGiftcardRedeem;
    private List<Response> response;

    public String getTotalGiftcardRedeem() {
        return totalGiftcardRedeem;
    }

    public List<Response> getResponse() {
        return response;
    }
}
