// Stand-in for the Pangle ad SDK's TTAdConfig (ad SDK: plain stand-in; keeps the settings it is built with).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private final String appId;
    private final boolean asyncInit;

    /**
     * Only appId and asyncInit reach the built config, and the other builder settings are dropped,
     * whereas the Pangle TTAdConfig keeps them all.
     */
    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        asyncInit = builder.asyncInit;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isAsyncInit() {
        return asyncInit;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useTextureView, allowShowNotify, supportMultiProcess, asyncInit;
        private int titleBarTheme;
        private int[] directDownloadNetworkType;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean value) {
            useTextureView = value;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean value) {
            allowShowNotify = value;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            supportMultiProcess = value;
            return this;
        }

        public Builder asyncInit(boolean value) {
            asyncInit = value;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
