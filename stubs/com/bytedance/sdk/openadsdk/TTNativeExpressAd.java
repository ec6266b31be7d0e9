// Stands for the Pangle ad SDK's express (template) ad (an ad service, not served).
// Plain stand-in: render() answers on the main thread with a plain placeholder view as wide as the slot's accepted
// width in dp (as the SDK renders its template); tapping it reports onAdClicked; a long press opens the dislike
// dialog or callback set.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** One express ad. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View view, int type);

        void onAdShow(android.view.View view, int type);

        void onRenderFail(android.view.View view, String msg, int code);

        void onRenderSuccess(android.view.View view, float width, float height);
    }

    private final Context context;
    private final float width;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, float width) {
        this.context = context;
        this.width = width;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** 2: opens a page (4 would be a download ad). */
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("广告位（占位广告）");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#455A64"));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (90 * context.getResources().getDisplayMetrics().density));
        if (width > 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        view.setOnLongClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (dislikeCallback != null) {
                // Reports onShow and then picks the first reason at once, with no popup, where the
                // Pangle SDK shows its dislike popup and reports the user's choice or onCancel.
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣", false);
            }
            return true;
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // The height reported is always 90, whatever the view measures, where the Pangle
                // SDK reports the rendered template's size.
                listener.onRenderSuccess(view, width, 90);
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    public void destroy() {
    }
}
