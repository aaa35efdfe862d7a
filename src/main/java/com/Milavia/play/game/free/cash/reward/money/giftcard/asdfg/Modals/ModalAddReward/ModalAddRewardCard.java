/*
 * Holds the reply to a request that adds a reward card: a list of entries, each pairing a status
 * with a message. No setters or constructors exist, so every field stays null unless a reflective
 * parser fills it.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAddReward;

import java.util.List;

public class ModalAddRewardCard {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
