/*
 * A ScrollView whose fling divides the incoming velocity by 1000 using integer division. A flick
 * at 5000 px/s scrolls as if at 5, and any speed under 1000 becomes 0. All four constructors
 * forward to ScrollView.
 */
package net;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SbSCr extends ScrollView {
    public SbSCr(Context context) {
        super(context);
    }

    public SbSCr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SbSCr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SbSCr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fling(int velocityY) {

        // 修改原始的惯性距离以达到降低初始速度的效果
        super.fling(velocityY / 1000);
    }
}
