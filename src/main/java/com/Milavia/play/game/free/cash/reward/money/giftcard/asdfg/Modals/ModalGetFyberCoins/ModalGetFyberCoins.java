/*
 * Holds the Fyber offerwall coin reply: a list whose entries each carry one coin count kept as
 * text.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalGetFyberCoins;

import java.util.List;

public class ModalGetFyberCoins {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String coin;

        public String getCoin() {
            return coin;
        }
    }
}
