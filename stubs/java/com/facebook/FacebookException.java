// Stand-in for Facebook's Android SDK, which no registry here serves.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
