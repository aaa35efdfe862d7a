/*
 * Holds the FAQ reply: a list whose entries each carry one FAQ text. With no setters, the values
 * come only from reflective parsing.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalFaq;

import java.util.List;

public class ModalFaq {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String faq;

        public String getFaq() {
            return faq;
        }
    }
}
