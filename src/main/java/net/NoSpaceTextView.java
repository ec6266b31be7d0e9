/*
 * Both constructors end in the two-argument one, so views built in code and views inflated from
 * XML both lose the font padding.
 */
package net;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView without the font's extra top and bottom padding, so large digits sit tight.
 */
public class NoSpaceTextView extends AppCompatTextView {

    public NoSpaceTextView(Context context) {
        this(context, null);
    }

    public NoSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
