// Stand-in for OneSignal's OSNotificationReceivedEvent: a notification arriving in the foreground.
package com.onesignal;

/**
 * What the foreground handler receives when a notification arrives while the app is open.
 */
public class OSNotificationReceivedEvent {
    private final OSNotification notification;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
