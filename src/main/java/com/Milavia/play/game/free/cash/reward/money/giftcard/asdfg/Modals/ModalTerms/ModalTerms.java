/*
 * Holds the terms-and-conditions reply: a list whose entries each carry one block of terms text.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTerms;

import java.util.List;

public class ModalTerms {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String termcondition;

        public String getTermcondition() {
            return termcondition;
        }
    }
}
