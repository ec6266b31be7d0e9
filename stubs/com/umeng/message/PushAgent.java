// Stand-in for the push SDK's PushAgent (plain stand-in: keeps the handlers; register answers a device token
// derived from the app and the ANDROID_ID on a background thread, as a real registration would).
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.api.UPushRegisterCallback;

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
            callback.onSuccess("token-" + context.getPackageName() + "-" + id);
        }).start();
    }

    public void setDisplayNotificationNumber(int number) {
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
}
