// Stand-in for the Fyber offer wall SDK, which no registry here serves: answers with the stand-in
// offer wall once Fyber was started with an app id and a user id.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fyber.Fyber;
import com.fyber.ads.ofw.OfferWallActivity;

public class OfferWallRequester {

    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        if (TextUtils.isEmpty(Fyber.startedAppId)) {
            callback.onRequestError(new RequestError("Fyber was not started with an app id"));
        } else if (TextUtils.isEmpty(Fyber.startedUserId)) {
            callback.onRequestError(new RequestError("Fyber was not started with a user id"));
        } else {
            callback.onAdAvailable(new Intent(context, OfferWallActivity.class));
        }
    }
}
