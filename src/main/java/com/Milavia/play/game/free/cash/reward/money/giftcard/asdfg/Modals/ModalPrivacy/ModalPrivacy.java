/*
 * Holds the privacy-policy reply. PrivacyPolicyActivty parses it with a default Gson, so the JSON
 * keys must match the field names exactly.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalPrivacy;

import java.util.List;

public class ModalPrivacy {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String privacypolicy;

        public String getPrivacypolicy() {
            // The first entry's text is rendered as HTML.
            return privacypolicy;
        }
    }
}
