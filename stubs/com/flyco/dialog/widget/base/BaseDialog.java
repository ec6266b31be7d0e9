// Stands for FlycoDialog's BaseDialog (not served). Working replacement: a Dialog showing the subclass's view at a share of the screen width.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Working replacement for FlycoDialog's BaseDialog: the content is what onCreateView returns,
 * setUiBeforShow runs each time the dialog starts, and the window is widthScale of the screen
 * width wide (whole width when not set).
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    private float widthScale = 1f;

    public BaseDialog(Context context) {
        super(context);
    }

    /** The dialog's content view. */
    public abstract View onCreateView();

    /** Sets up the views before the dialog shows. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(onCreateView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        // Only the width is scaled and the height wraps its content; FlycoDialog's BaseDialog also
        // offers heightScale and show and dismiss animations, which this stub lacks.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
