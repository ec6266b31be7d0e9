/*
 * Shows a list of strings as selectable chips, with at most one selected. Each tap clears every
 * flag, sets the tapped one, redraws all rows and reports the position to the listener set through
 * setOnItemClickListener. The flags are created all false in the constructor, sized from the list
 * as it is at that time.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

import java.util.ArrayList;
import java.util.List;

import viewholder.XzQtViewHolder;

public class XzQtAdapter extends RecyclerView.Adapter<XzQtViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Runs parallel to list, one flag per string, and every bind indexes both lists by the same
     * position.
     */
    private List<Boolean> isClicks;
    private AddColorAdapter.OnItemClickListener mListener;
    public XzQtAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
    }


    /**
     * 点击回调接口
     *
     * @param listener
     */
    public void setOnItemClickListener(AddColorAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public XzQtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new XzQtViewHolder(inflater.inflate(R.layout.xz_another_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XzQtViewHolder holder, int position) {
        holder.xz_txt_xz.setText(list.get(position));
        // The selected row uses R.mipmap.unselect_xz with white text, and every other row uses
        // select_xz with black text. Both branches set both values, so a recycled holder never
        // keeps the previous row's look.
        if (isClicks.get(position)) {
            holder.xz_rel_xz.setBackgroundResource(R.mipmap.unselect_xz);
            holder.xz_txt_xz.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.xz_rel_xz.setBackgroundResource(R.mipmap.select_xz);
            holder.xz_txt_xz.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.xz_rel_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                // Only the tapped flag is set after all are cleared, and notifyDataSetChanged
                // rebinds every row so the previous selection returns to its plain look.
                isClicks.set(position, true);
                notifyDataSetChanged();
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        /**
         * @param position 视图位置
         */
     void onItemClick(int position);
    }
}
