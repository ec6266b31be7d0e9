/*
 * Renders each wheel item as a centred TextView, reusing a recycled view when the wheel hands one
 * back.
 */
package net;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Text rows of the date and time wheels: one centred line per item.
 */
public class MyWheelAdapter extends BaseWheelAdapter<String> {

    private final Context context;

    public MyWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; any other view is replaced by a new TextView.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // setTextSize with a bare number is in sp, so the text follows the user's font scale.
        textView.setTextSize(16);
        textView.setText(mList.get(position));
        return textView;
    }
}
