// Stands for the Pangle ad SDK's base of custom dislike dialogs (an ad service, not served).
// Plain stand-in: a Dialog that TTNativeExpressAd.setDislikeDialog accepts.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** Base of an app's own dislike dialog. */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
