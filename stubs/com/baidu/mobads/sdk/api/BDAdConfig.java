// Stand-in for the Baidu ad SDK's BDAdConfig (ad SDK: plain stand-in; init only records that it ran).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    private static boolean initialized;
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    public void init() {
        initialized = true;
    }

    public static class Builder {
        private String appName;
        private String appsid;
        private boolean https;
        private BDDialogParams dialogParams;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
