/*
 * Lists articles from an HwNewEntitry in the single-image section of the shared tj_item row
 * layout, showing each item's title and image. Tapping a row starts HwNewWeb with the item's
 * getPages value. The data object is given once at construction and read on every bind, count and
 * tap.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stone.Advine.R;

import zaltafen.HwNewEntitry;

import viewholder.TjViewHolder;

import viewshow.HwNewWeb;

public class HwNewAdapter extends RecyclerView.Adapter<TjViewHolder> {
    private Context context;
    private HwNewEntitry list;

    public HwNewAdapter(Context context, HwNewEntitry list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TjViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);

        View view = mLayoutInflater.inflate(R.layout.tj_item, parent, false);

        return new TjViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TjViewHolder holder, final int position) {

        // The shared layout has three sections. The other two are hidden on every bind, so a row
        // only ever shows the single-image one.
        holder.tj_item_ad_rel.setVisibility(View.GONE);
        holder.tj_item_news_lin.setVisibility(View.GONE);
        holder.tj_item_video_lin.setVisibility(View.VISIBLE);

        holder.tj_item_bt.setText(list.getData().get(position).getTitle());
        // Corners are rounded by 20 px after a center crop, matching the image style of the other
        // feed rows.
        Glide.with(context).load(list.getData().get(position).getImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_tp);


        holder.tj_item_video_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, HwNewWeb.class);
                // The position is captured at bind time and the list is read again on tap, so the
                // page sent is whatever the data holds at that index at the moment of the tap.
                intent.putExtra("hwnew_web", list.getData().get(position).getPages());

                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per element of getData().
        return list.getData().size();
    }


}
