/*
 * Holds the reply about the first-time coin milestone as a list of flag and message pairs; both
 * stay strings, and missing keys leave null.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFirstTime5000;

import java.util.List;

public class ModalFirstTime5000 {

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
