/*
 * Holds the top-banner reply as a list of Response entries, which HomeTopAdapter binds.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopBanner;

import java.util.List;

public class ModalHomeTop {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }
}
