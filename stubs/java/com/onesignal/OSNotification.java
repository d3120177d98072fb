// Stand-in for OneSignal's OSNotification: a received push notification.
package com.onesignal;

import org.json.JSONObject;

/**
 * A push notification and the additional data its sender attached.
 */
public class OSNotification {
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    /** The sender's key/value data, or null when it sent none. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
