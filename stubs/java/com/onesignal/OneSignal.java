// Stand-in for the OneSignal SDK: a push service within the process. It gives the device an id
// and keeps the app's handlers, so that a push can be delivered with deliverNotification.
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Push service. Once initialised with a context and an app id the device has an id. A push
 * reaches the app only while push is not disabled.
 */
public final class OneSignal {
    private static Context appContext;
    private static String appId;
    private static String userId;
    private static boolean pushDisabled;
    private static boolean unsubscribeWhenNotificationsAreDisabled;
    private static OSNotificationOpenedHandler openedHandler;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;

    private OneSignal() {
    }

    /** Told when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** Told when a notification arrives while the app is in the foreground. */
    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        register();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        register();
    }

    /** Gives the device its id once both the context and the app id are known. */
    private static void register() {
        if (appContext != null && appId != null && userId == null) {
            userId = UUID.randomUUID().toString();
        }
    }

    /** The device's registration, or null before it has been registered. */
    public static OSDeviceState getDeviceState() {
        return userId == null ? null : new OSDeviceState(userId, pushDisabled);
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }

    /** The stand-in serves no in-app messages, so there is nothing to pause. */
    public static void pauseInAppMessages(boolean pause) {
    }

    /** The stand-in collects no location, so there is nothing to share. */
    public static void setLocationShared(boolean enable) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(
            OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    /**
     * Delivers a push with the given additional data (may be null) to this device and opens it
     * as the user's tap would: the foreground handler sees it arrive, then the opened handler
     * gets it. Call on the main thread. Returns false, delivering nothing, when the device is
     * not registered, push is disabled, or the device unsubscribes while the system blocks the
     * app's notifications.
     */
    public static boolean deliverNotification(JSONObject additionalData) {
        if (userId == null || pushDisabled || (unsubscribeWhenNotificationsAreDisabled
                && !NotificationManagerCompat.from(appContext).areNotificationsEnabled())) {
            return false;
        }
        OSNotification notification = new OSNotification(additionalData);
        if (foregroundHandler != null) {
            foregroundHandler.notificationWillShowInForeground(
                    new OSNotificationReceivedEvent(notification));
        }
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(notification));
        }
        return true;
    }
}
