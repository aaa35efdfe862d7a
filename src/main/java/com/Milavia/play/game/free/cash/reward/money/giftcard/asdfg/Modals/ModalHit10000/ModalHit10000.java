/*
 * Holds the reply about the 10000-coin milestone as a list of Response entries.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHit10000;

import java.util.List;

public class ModalHit10000 {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }
}
