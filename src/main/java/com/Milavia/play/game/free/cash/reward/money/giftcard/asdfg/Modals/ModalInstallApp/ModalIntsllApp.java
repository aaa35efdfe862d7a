/*
 * Holds the reply for an installed-app report as a list of flag and message pairs; every value is
 * a string, and null when absent.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalInstallApp;

import java.util.List;

public class ModalIntsllApp {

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
