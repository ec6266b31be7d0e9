// Stand-in for the Pangle content (DP) SDK's DPSdkConfig (plain stand-in: keeps its settings and init listener).
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    /**
     * This stub stores the flag, but nothing here acts on it. In the real SDK it decides whether
     * the SDK sets up its own AppLog.
     */
    final boolean needInitAppLog;
    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        needInitAppLog = builder.needInitAppLog;
        initListener = builder.initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    public static class Builder {
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder needInitAppLog(boolean value) {
            needInitAppLog = value;
            return this;
        }

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
