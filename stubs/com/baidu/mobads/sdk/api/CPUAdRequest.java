/*
 * Stands for the Baidu content feed's request settings (the content service can't be had): part of
 * the working replacement of the feed. It keeps what the code sets; the user id goes with each
 * request, the font size to the landing page; the download and access settings are kept only.
 */
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final String customUserId;
    final CpuLpFontSize lpFontSize;
    final boolean lpDarkMode;

    private CPUAdRequest(Builder builder) {
        customUserId = builder.customUserId;
        lpFontSize = builder.lpFontSize;
        lpDarkMode = builder.lpDarkMode;
    }

    public static class Builder {
        private String customUserId = "";
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private int downloadAppConfirmPolicy;
        private int accessType;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            lpDarkMode = dark;
            return this;
        }

        public Builder setAccessType(int type) {
            accessType = type;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
