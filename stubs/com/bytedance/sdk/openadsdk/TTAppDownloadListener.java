// Stands for the Pangle ad SDK's app-download listener (an ad service, not served).
// Plain stand-in: the placeholder ad is no download ad, so it is never called.
package com.bytedance.sdk.openadsdk;

/** Download progress of a download ad. */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
