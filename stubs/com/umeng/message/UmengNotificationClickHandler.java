// Stand-in for the push SDK's notification click handler (plain stand-in: the defaults do nothing).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    public void openActivity(Context context, UMessage message) {
    }

    /**
     * Opens nothing, while the SDK's default starts the app's launch activity.
     */
    public void launchApp(Context context, UMessage message) {
    }

    public void dismissNotification(Context context, UMessage message) {
    }
}
