// Stand-in for OneSignal's OSNotificationOpenedResult: a notification the user opened.
package com.onesignal;

/**
 * What the opened handler receives when the user taps a notification.
 */
public class OSNotificationOpenedResult {
    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
