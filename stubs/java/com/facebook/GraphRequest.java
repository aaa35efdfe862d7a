// Stand-in for Facebook's Android SDK, which no registry here serves: a "me" request answers
// the requested fields (id, name, email) of the token's account on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Builds the answer from the token's own details with no network request. The real
     * executeAsync queries the Graph API and returns a task, while this one returns nothing.
     */
    public void executeAsync() {
        List<String> fields = Arrays.asList(parameters.getString("fields", "id,name").split(","));
        final JSONObject json = new JSONObject();
        try {
            json.put("id", accessToken.getUserId());
            if (fields.contains("name")) {
                json.put("name", accessToken.getName());
            }
            if (fields.contains("email") && accessToken.getEmail() != null) {
                json.put("email", accessToken.getEmail());
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(json, new GraphResponse(json));
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
