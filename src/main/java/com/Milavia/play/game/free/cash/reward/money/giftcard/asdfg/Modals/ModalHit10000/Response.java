/*
 * One milestone entry: a flag and a message, both kept as strings.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHit10000;

public class Response {

    private String flag;
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
