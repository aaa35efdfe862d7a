// Stand-in for the Fyber offer wall SDK, which no registry here serves: why a request failed.
package com.fyber.requesters;

public class RequestError {

    private final String description;

    public RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
