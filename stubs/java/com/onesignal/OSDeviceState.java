// Stand-in for OneSignal's OSDeviceState: this device's registration with the push service.
package com.onesignal;

/**
 * The device's push id and whether push is disabled for it.
 */
public class OSDeviceState {
    private final String userId;
    private final boolean pushDisabled;

    OSDeviceState(String userId, boolean pushDisabled) {
        this.userId = userId;
        this.pushDisabled = pushDisabled;
    }

    /** The device's id with the push service (the app's "player id"). */
    public String getUserId() {
        return userId;
    }

    public boolean isPushDisabled() {
        return pushDisabled;
    }
}
