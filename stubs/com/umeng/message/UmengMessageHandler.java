// Stand-in for the push SDK's message handler (plain stand-in: the default behaviour shows nothing).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /**
     * Shows nothing, while the SDK's default posts the notification.
     */
    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    /** Null: the SDK's default notification. */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
