// Stand-in for the Pangle content (DP) SDK's entry DPSdk (plain stand-in: init reads the settings asset the app
// names and reports success when it is there, on the main thread).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class DPSdk {

    private static boolean initialized;

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        boolean ok;
        try (InputStream in = context.getAssets().open(settingFile)) {
            ok = in.read() >= 0;
        } catch (IOException e) {
            ok = false;
        }
        initialized = ok;
        final boolean result = ok;
        if (config.initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.initListener.onInitComplete(result));
        }
    }

    public static boolean isInitSuccess() {
        return initialized;
    }
}
