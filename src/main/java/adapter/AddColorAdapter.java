/*
 * Shows a list of labels in a RecyclerView, pairing each row's text from the caller's list with a
 * fixed image chosen by its position, and reports row taps through a listener. The caller passes
 * the list and a context at construction and sets the listener with setOnItemClickListener. The
 * row count is the list size, but only positions 0 through 19 get an image.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stone.Advine.R;

import java.util.List;

import viewholder.Add_ColorViewHolder;

public class AddColorAdapter extends RecyclerView.Adapter<Add_ColorViewHolder> {
    private Context context;
    /**
     * Supplies the row texts and the row count; the adapter keeps the same list reference the
     * caller passed, not a copy.
     */
    private List<String> name_list;

    /**
     * The context is used later for both row inflation and Glide image loads.
     */
    public AddColorAdapter(List<String> name_list, Context context) {
        this.name_list = name_list;
        this.context = context;


    }

    /**
     * Receives row taps; it stays null until setOnItemClickListener is called, so set it before
     * rows can be tapped, because every row's click handler calls it directly.
     */
    private OnItemClickListener mListener;

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Add_ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);

        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.add_color_item, parent, false);

        return new Add_ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Add_ColorViewHolder holder, int position) {
        holder.add_colo_item_txt.setText(name_list.get(position));

        // Position n loads mipmap add(n+1): position 0 loads add1 and position 19 loads add20. A
        // position of 20 or more matches no case, so a recycled holder keeps whatever image it
        // showed last.
        switch (position) {
            case 0:
                Glide.with(context).load(R.mipmap.add1).into(holder.add_colo_item_img);
                break;
            case 1:
                Glide.with(context).load(R.mipmap.add2).into(holder.add_colo_item_img);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.add3).into(holder.add_colo_item_img);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.add4).into(holder.add_colo_item_img);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.add5).into(holder.add_colo_item_img);
                break;
            case 5:
                Glide.with(context).load(R.mipmap.add6).into(holder.add_colo_item_img);
                break;
            case 6:
                Glide.with(context).load(R.mipmap.add7).into(holder.add_colo_item_img);
                break;
            case 7:
                Glide.with(context).load(R.mipmap.add8).into(holder.add_colo_item_img);
                break;
            case 8:
                Glide.with(context).load(R.mipmap.add9).into(holder.add_colo_item_img);
                break;
            case 9:
                Glide.with(context).load(R.mipmap.add10).into(holder.add_colo_item_img);
                break;
            case 10:
                Glide.with(context).load(R.mipmap.add11).into(holder.add_colo_item_img);
                break;
            case 11:
                Glide.with(context).load(R.mipmap.add12).into(holder.add_colo_item_img);
                break;
            case 12:
                Glide.with(context).load(R.mipmap.add13).into(holder.add_colo_item_img);
                break;
            case 13:
                Glide.with(context).load(R.mipmap.add14).into(holder.add_colo_item_img);
                break;
            case 14:
                Glide.with(context).load(R.mipmap.add15).into(holder.add_colo_item_img);
                break;
            case 15:
                Glide.with(context).load(R.mipmap.add16).into(holder.add_colo_item_img);
                break;
            case 16:
                Glide.with(context).load(R.mipmap.add17).into(holder.add_colo_item_img);
                break;
            case 17:
                Glide.with(context).load(R.mipmap.add18).into(holder.add_colo_item_img);
                break;
            case 18:
                Glide.with(context).load(R.mipmap.add19).into(holder.add_colo_item_img);
                break;
            case 19:
                Glide.with(context).load(R.mipmap.add20).into(holder.add_colo_item_img);
                break;
        }

        //添加一个点击事件
        holder.add_linlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. The listener is replaced on
                // every bind, so a recycled row reports its latest position.
                mListener.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return name_list.size();
    }


    //点击事件的接口
    public interface OnItemClickListener {
        /**
         * Called with the tapped row's index into the name list.
         */
        void onItemClick(int position);
    }


}
