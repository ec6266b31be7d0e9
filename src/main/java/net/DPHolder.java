/*
 * A lazily made singleton with no state of its own; it hands widget building, with the caller's
 * params, to the SDK's factory.
 */
package net;

import com.bytedance.sdk.dp.DPNewsWidget;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Builds the DP news widgets the news, weather, me and lock-screen pages place in their frames.
 */
public class DPHolder {

    private static volatile DPHolder sInstance;

    private DPHolder() {
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that pass the first, unsynchronised check.
     */
    public static DPHolder getInstance() {
        if (sInstance == null) {
            synchronized (DPHolder.class) {
                if (sInstance == null) {
                    sInstance = new DPHolder();
                }
            }
        }
        return sInstance;
    }

    /** The news list under its category tabs. */
    public IDPWidget buildNewsTabsWidget(DPWidgetNewsParams params) {
        return DPNewsWidget.FACTORY.createNewsTabs(params);
    }

    /** The two-column news feed. */
    public IDPWidget buildDoubleFeedWidget(DPWidgetGridParams params) {
        return DPNewsWidget.FACTORY.createDoubleFeed(params);
    }
}
