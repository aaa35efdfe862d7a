/*
 * Holds the Google-login reply as a list of user records. Each record has a status, id, user name,
 * image and coin balance. Unlike the Facebook reply it has no offerwall values, and every field is
 * null when its key is missing.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals;

import java.util.List;

public class ModalGoogleLogin {

    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        private String status;
        private String id;
        private String username;
        private String image;
        private String coin;

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        /**
         * The balance is text, so numeric use needs parsing, and that parsing fails on null or
         * non-digit values.
         */
        public String getCoin() {
            return coin;
        }
    }
}
