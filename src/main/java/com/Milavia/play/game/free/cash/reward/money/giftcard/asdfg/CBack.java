/*
 * Callback pair through which a request reports either its response body or an error message.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg;

public interface CBack {

    void success(String response);

    void error(String message);
}
