/*
 * Stands for the Baidu content feed (the content service can't be had): a working replacement,
 * small. loadAd(page, channelId, ...) asks the local replacement server (net.OkHttp.server(),
 * POST api/news_feed with channel and page) for that page of the channel and hands the items to
 * onAdLoaded on the main thread; a failure goes to onAdError. The items open their page in
 * CpuLandingActivity and report impression and click to their status listener.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NativeCPUManager {

    /** What the feed reports to the page that asked. */
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onExitLp();
    }

    private final Context context;
    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();
    private int timeoutMillis = 10000;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /** Loads page number page of channel channelId. */
    public void loadAd(int page, int channelId, boolean showAd) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<IBasicCPUData> items = new ArrayList<>(fetch(page, channelId));
                main.post(() -> listener.onAdLoaded(items));
            } catch (Exception e) {
                main.post(() -> listener.onAdError(String.valueOf(e.getMessage()), -1));
            }
        }, "cpu-feed").start();
    }

    private List<Item> fetch(int page, int channelId) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        Request call = new Request.Builder().url(net.OkHttp.server() + "api/news_feed")
                .post(new FormBody.Builder().add("channel", String.valueOf(channelId))
                        .add("page", String.valueOf(page)).add("user", request.customUserId).build())
                .build();
        try (Response response = client.newCall(call).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (body.get("code").getAsInt() != 200) {
                throw new IllegalStateException(body.get("msg").getAsString());
            }
            List<Item> items = new Gson().fromJson(body.get("data"), new TypeToken<List<Item>>() { }.getType());
            for (Item item : items) {
                item.manager = this;
            }
            return items;
        }
    }

    /** One news or video item of the local server's feed. */
    static class Item implements IBasicCPUData {
        String type;
        String title;
        String author;
        String time;
        String desc;
        int channel;
        String channel_name;
        List<String> images;
        String thumb;
        String url;
        transient NativeCPUManager manager;
        transient CpuNativeStatusCB statusListener;
        transient boolean shown;

        @Override
        public void onImpression(View view) {
            // Counted once per item, as the feed does.
            if (!shown && statusListener != null) {
                statusListener.onNotifyPerformance("IMPRESSION");
            }
            shown = true;
        }

        @Override
        public void handleClick(View view) {
            if (statusListener != null) {
                statusListener.onNotifyPerformance("CLICK");
            }
            CpuLandingActivity.exitListener = manager.listener;
            Context context = view.getContext();
            Intent intent = new Intent(context, CpuLandingActivity.class)
                    .putExtra(CpuLandingActivity.URL, url)
                    .putExtra(CpuLandingActivity.TITLE, title)
                    .putExtra(CpuLandingActivity.TEXT_ZOOM, manager.request.lpFontSize.textZoom);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public void setStatusListener(CpuNativeStatusCB listener) {
            statusListener = listener;
        }

        @Override public String getType() { return type; }
        @Override public String getAuthor() { return author; }
        @Override public String getIconUrl() { return ""; }
        @Override public String getUpdateTime() { return time; }
        @Override public String getTitle() { return title; }
        @Override public String getDesc() { return desc; }
        @Override public boolean isTop() { return false; }
        @Override public int getChannelId() { return channel; }
        @Override public String getChannelName() { return channel_name; }
        @Override public boolean isAutoplay() { return false; }
        @Override public boolean isCanGoLp() { return true; }
        @Override public int getCommentCounts() { return 0; }
        @Override public int getStyleTypeCpu() { return 0; }
        @Override public List<String> getSmallImageUrls() { return "video".equals(type) ? new ArrayList<>() : images; }
        @Override public JSONObject getExtra() { return new JSONObject(); }
        @Override public int getAdWidth() { return 0; }
        @Override public int getAdHeight() { return 0; }
        @Override public String getAdLogoUrl() { return ""; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getBaiduLogoUrl() { return ""; }
        @Override public String getThumbUrl() { return thumb; }
        @Override public int getThumbWidth() { return 0; }
        @Override public int getThumbHeight() { return 0; }
        @Override public int getPlayCounts() { return 0; }
        @Override public String getVUrl() { return "video".equals(type) ? url : ""; }
        @Override public int getDuration() { return 0; }
        @Override public int getPresentationType() { return 0; }
        @Override public List<String> getDislikeReasons() { return new ArrayList<>(); }
        @Override public int getActionType() { return 0; }
        @Override public String getAppPackageName() { return ""; }
        @Override public String getBrandName() { return ""; }
        @Override public String getContentClickUrl() { return url; }
        @Override public int getDownloadStatus() { return 0; }
        @Override public boolean isNeedDownloadApp() { return false; }
        @Override public String getAppPublisher() { return ""; }
        @Override public String getAppVersion() { return ""; }
        @Override public String getAppPrivacyUrl() { return ""; }
        @Override public String getAppPermissionUrl() { return ""; }
        @Override public int getAttribute() { return 0; }
        @Override public long getCtime() { return 0; }
        @Override public String getHotId() { return ""; }
        @Override public String getHotWord() { return ""; }
        @Override public String getImage() { return images.isEmpty() ? thumb : images.get(0); }
        @Override public double getScore() { return 0; }
        @Override public String getLabel() { return channel_name; }
    }
}
