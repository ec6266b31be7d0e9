/*
 * Stands for one item of the Baidu content feed (the content service can't be had): part of the
 * working replacement of the feed. The items are the local server's news (NativeCPUManager.Item);
 * handleClick opens the item's page, onImpression and the status listener report as the feed does.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONObject;

import java.util.List;

public interface IBasicCPUData {

    /** Reports what happens to the item ("IMPRESSION", "CLICK") and the download states. */
    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String performance);

        void onAdStatusChanged(String packageName, int progress);
    }

    String getType();

    String getAuthor();

    String getIconUrl();

    String getUpdateTime();

    String getTitle();

    String getDesc();

    boolean isTop();

    int getChannelId();

    String getChannelName();

    boolean isAutoplay();

    boolean isCanGoLp();

    int getCommentCounts();

    int getStyleTypeCpu();

    List<String> getSmallImageUrls();

    JSONObject getExtra();

    int getAdWidth();

    int getAdHeight();

    String getAdLogoUrl();

    List<String> getImageUrls();

    String getBaiduLogoUrl();

    String getThumbUrl();

    int getThumbWidth();

    int getThumbHeight();

    int getPlayCounts();

    String getVUrl();

    int getDuration();

    int getPresentationType();

    List<String> getDislikeReasons();

    int getActionType();

    String getAppPackageName();

    String getBrandName();

    String getContentClickUrl();

    int getDownloadStatus();

    boolean isNeedDownloadApp();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    int getAttribute();

    long getCtime();

    String getHotId();

    String getHotWord();

    String getImage();

    double getScore();

    String getLabel();

    void onImpression(View view);

    void handleClick(View view);

    void setStatusListener(CpuNativeStatusCB listener);
}
