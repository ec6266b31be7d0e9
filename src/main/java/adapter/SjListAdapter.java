/*
 * Shows a list of event entries, each row with an icon picked from its type string, its remind
 * time and its comment, and opens SjXqActivity with that entry's details when the row is tapped.
 * The list passed to the constructor sets the item count, and each row is inflated from
 * sjlist_item.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stone.Advine.R;

import zaltafen.AllSjEntitry;

import java.util.List;

import viewholder.SjItemViewHolder;

import viewshow.SjXqActivity;

public class SjListAdapter extends RecyclerView.Adapter<SjItemViewHolder> {
    private Context context;
    /**
     * Stored by reference as given. A change the caller makes to this list shows up once the
     * caller notifies the adapter.
     */
    private List<AllSjEntitry.DataDTO> list;



    public SjListAdapter(Context context, List<AllSjEntitry.DataDTO> list) {
        this.context = context;
        this.list =list;
    }

    @NonNull
    @Override
    public SjItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        return new SjItemViewHolder(inflater.inflate(R.layout.sjlist_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SjItemViewHolder holder, int position) {
        // The type is matched as an exact string. A type that matches no case loads no image, so a
        // recycled holder keeps the icon of the row it last showed.
        switch (list.get(position).getType()) {
            case "生日":
                Glide.with(context).load(R.mipmap.shengri).into(holder.sj_item_img);
                break;
            case "普通":
                Glide.with(context).load(R.mipmap.shijian).into(holder.sj_item_img);
                break;
            case "纪念日":
                Glide.with(context).load(R.mipmap.jinianr).into(holder.sj_item_img);
                break;
            case "倒数日":
                Glide.with(context).load(R.mipmap.daojis).into(holder.sj_item_img);
                break;
            case "4":
                Glide.with(context).load(R.mipmap.jieri).into(holder.sj_item_img);
                break;
        }
holder.sj_item_timer.setText(list.get(position).getRemind_time());
holder.sj_item_nr.setText(list.get(position).getComment());
// The listener is set again on every bind, so a reused holder always opens the entry it currently
// shows.
holder.sj_list_rerere.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The detail screen gets the comment, add time, type and tx_time under xq_ keys. The row
        // itself shows remind_time, which is not passed on.
        Intent intent=new Intent(context, SjXqActivity.class);
        intent.putExtra("xq_nr",list.get(position).getComment());
        intent.putExtra("xq_timer",list.get(position).getAddtime());
        intent.putExtra("xq_lx",list.get(position).getType());
        intent.putExtra("xq_time",list.get(position).getTx_time());
        context.startActivity(intent);
    }
});

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
