// Stands for the Pangle ad SDK's dislike handling (an ad service, not served). Plain stand-in.
package com.bytedance.sdk.openadsdk;

/** The dislike popup of an ad. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
