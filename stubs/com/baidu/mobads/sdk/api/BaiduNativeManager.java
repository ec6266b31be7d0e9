// Stands for the Baidu ad SDK's feed-ad loader (an ad service, not served).
// Plain stand-in: loadFeedAd answers on the main thread with one placeholder NativeResponse.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/** Loads feed ads for an ad place. */
public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int reason, String message);

        void onNoAd(int reason, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNativeLoad(Collections.singletonList(new NativeResponse())));
    }
}
