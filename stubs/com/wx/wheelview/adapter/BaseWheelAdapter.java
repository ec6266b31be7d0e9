// Working replacement for the WheelView library's adapter base (the library is not served): holds the
// wheel's data and makes one row view per item through bindView. Only the members the app uses.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    /** Called by WheelView.setWheelData. */
    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /** The row view of item position (convertView is an earlier row to reuse, or null). */
    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
