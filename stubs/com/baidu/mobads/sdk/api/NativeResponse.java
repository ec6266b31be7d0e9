// Stands for the Baidu ad SDK's feed ad (an ad service, not served).
// Plain stand-in: one placeholder ad (a title and a plain image as data: URLs) whose registered
// click views report onAdClick.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** One feed ad. */
public class NativeResponse {
    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    static final String IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAYAAAA7KqwyAAAAFklEQVR42mPwqr7wnxLMMGrAqAFADACZEnNQdvw0QQAAAABJRU5ErkJggg==";
    static final String LOGO = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAIklEQVR42mN4amnKAMX/0TBYHJckXBE+STCmkwKCjsTrTQB2AIiNfxDGeAAAAABJRU5ErkJggg==";

    public String getTitle() {
        return "广告位（占位广告）";
    }

    public String getImageUrl() {
        return IMAGE;
    }

    public String getBaiduLogoUrl() {
        return LOGO;
    }

    public String getAdLogoUrl() {
        return LOGO;
    }

    /** Shows the ad as exposed and makes each click view report a click. */
    public void registerViewForInteraction(View container, List<View> impressionViews, List<View> clickViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        listener.onADExposed();
    }
}
