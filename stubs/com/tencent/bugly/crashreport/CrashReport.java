// Stand-in for the crash-report SDK's CrashReport (plain stand-in: keeps the strategy, reports nothing).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static UserStrategy strategy;

    /**
     * Keeps the strategy only; unlike Bugly's, no crash handler starts and nothing is reported.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public UserStrategy setAppReportDelay(long delay) {
            this.appReportDelay = delay;
            return this;
        }
    }
}
