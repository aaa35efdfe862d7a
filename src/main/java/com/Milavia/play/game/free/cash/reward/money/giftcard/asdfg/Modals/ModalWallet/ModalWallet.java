/*
 * Holds the wallet reply as a list of entries, each pairing a coin balance with a gift-card value.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalWallet;

import java.util.List;

public class ModalWallet {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String coin;
        /**
         * This field name starts with a capital letter; a parser that matches field names exactly
         * needs the key spelled MyGiftcard.
         */
        private String MyGiftcard;

        public String getCoin() {
            return coin;
        }

        public String getMyGiftcard() {
            return MyGiftcard;
        }
    }
}
