/*
 * Builds a fresh PopupWindow around the same view on every show and dims the owning activity's
 * window to half opacity while it shows. The dismiss listener restores full opacity. Both show
 * methods go through create, so each helper shows at most one popup at a time.
 */
package net;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows one view in a popup, from the bottom of the screen or as a drop-down under a view. The
 * window behind is dimmed while the popup shows and restored when it closes, however it closes
 * (dismiss, a touch outside, back).
 */
public class PopupWindowHelper {

    private final View popupView;
    private PopupWindow mPopupWindow;

    public PopupWindowHelper(View view) {
        popupView = view;
    }

    public void showFromBottom(View anchor, Activity activity) {
        // Full width, anchored to the bottom edge of the anchor's window.
        create(activity, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showAsDropDown(View anchor) {
        // The activity to dim is found from the anchor's context; the popup keeps its content's
        // width.
        create(activityOf(anchor.getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss(Activity activity) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void create(final Activity activity, int width) {
        // The old popup is closed first because the view can have only one parent; its dismiss
        // listener also restores the opacity before this call dims again.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Focusable, so the back key and touches outside close the popup.
        mPopupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(activity, 1f);
            }
        });
        // Dims only after the listener is set, so every way the popup can close undoes the
        // dimming.
        dim(activity, 0.5f);
    }

    private static void dim(Activity activity, float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; returns null when there is
        // none, and dim then does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
