// Stand-in for Facebook's Android SDK, which no registry here serves: the token of the account
// signed in through the stand-in's sign-in form, carrying that account's details.
package com.facebook;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String userId;
    private final String name;
    private final String email;

    AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    String getName() {
        return name;
    }

    String getEmail() {
        return email;
    }
}
