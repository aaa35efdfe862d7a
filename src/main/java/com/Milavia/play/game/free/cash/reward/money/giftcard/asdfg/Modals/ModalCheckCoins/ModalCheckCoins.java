/*
 * Holds the reply to a coin check as a list of flag and message pairs. The flag is text, so
 * callers compare strings rather than booleans; fields stay null when absent.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalCheckCoins;

import java.util.List;

public class ModalCheckCoins {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String flag;
        private String message;

        public String getFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }
    }
}
