/*
 * Holds the second-banner reply as a list of Response entries, which HomeSecondAdapter binds.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHomeSecond;

import java.util.List;

public class ModalHomeSecond {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }
}
