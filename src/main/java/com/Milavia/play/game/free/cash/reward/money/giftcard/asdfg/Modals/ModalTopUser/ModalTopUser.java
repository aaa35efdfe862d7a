/*
 * Holds the top-users reply as a plain list of strings.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopUser;

import java.util.List;

public class ModalTopUser {

    private List<String> response;

    public List<String> getResponse() {
        return response;
    }
}
