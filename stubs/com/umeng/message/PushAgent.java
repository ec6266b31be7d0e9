// Stand-in for the push SDK's PushAgent (plain stand-in: keeps the handlers; register answers a device token
// derived from the app and the ANDROID_ID on a background thread, as a real registration would; receive and
// click take a push message's raw JSON and pass it through the handlers the app set, as the service does when a
// message arrives and when its notification is tapped).
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAgent {

    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private int displayNotificationNumber;
    private String resourcePackageName;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        // appKey and messageSecret are ignored here, while the SDK registers with them.
        getInstance(context);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final UPushRegisterCallback callback) {
        new Thread(() -> {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Always answers onSuccess and never onFailure, unlike a real registration, which can
            // fail.
            callback.onSuccess("token-" + context.getPackageName() + "-" + id);
        }).start();
    }

    public void setDisplayNotificationNumber(int number) {
        // Only stored: this stub shows no notifications, so the number limits nothing, unlike the
        // SDK, where it caps how many notifications stay displayed.
        displayNotificationNumber = number;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** A message arrives: display_type "custom" is a custom message, anything else a notification. */
    public void receive(String raw) throws JSONException {
        UMessage message = new UMessage(new JSONObject(raw));
        UmengMessageHandler handler = messageHandler != null ? messageHandler : new UmengMessageHandler();
        if ("custom".equals(message.getRaw().optString("display_type"))) {
            handler.dealWithCustomMessage(context, message);
        } else {
            handler.dealWithNotificationMessage(context, message);
        }
    }

    /** Its notification is tapped: body.after_open picks the click handler's call (go_custom, go_activity, else go_app). */
    public void click(String raw) throws JSONException {
        UMessage message = new UMessage(new JSONObject(raw));
        UmengNotificationClickHandler handler = clickHandler != null ? clickHandler : new UmengNotificationClickHandler();
        JSONObject body = message.getRaw().optJSONObject("body");
        String afterOpen = body == null ? "" : body.optString("after_open");
        if ("go_custom".equals(afterOpen)) {
            handler.dealWithCustomAction(context, message);
        } else if ("go_activity".equals(afterOpen)) {
            handler.openActivity(context, message);
        } else {
            handler.launchApp(context, message);
        }
    }
}
