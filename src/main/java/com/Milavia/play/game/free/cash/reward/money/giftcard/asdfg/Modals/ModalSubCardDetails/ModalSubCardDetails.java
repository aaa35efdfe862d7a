/*
 * Top of the sub-card reply: a status string and the list of card details, each a Response from
 * this package.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalSubCardDetails;

import java.util.List;

public class ModalSubCardDetails {

    private String status;
    private List<Response> response;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }
}
