// Stand-in for the Baidu ad SDK's ad request parameters (ad SDK: plain stand-in; keeps the extras and the download
// confirm policy the callers set). Shared by the splash (issue 2) and the feed ads (issue 4).
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {

    private final Map<String, String> extras;
    private final int downloadAppConfirmPolicy;

    private RequestParameters(Builder builder) {
        extras = builder.extras;
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public int getDownloadAppConfirmPolicy() {
        return downloadAppConfirmPolicy;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private int downloadAppConfirmPolicy;

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
