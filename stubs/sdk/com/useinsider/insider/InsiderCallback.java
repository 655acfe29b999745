// Stand-in for the Insider SDK (com.useinsider.insider.InsiderCallback): told of SDK actions such as an opened push.
package com.useinsider.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject data, InsiderCallbackType callbackType);
}
