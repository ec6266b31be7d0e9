/*
 * Shows one row per day of a sign-in list from a QdListEntitry. Each row switches between an
 * unclaimed view, with its day number and points, and a claimed view, based on the entry's is_sign
 * flag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

import zaltafen.QdListEntitry;

import viewholder.QdListrViewHolder;

public class QdListAdapter extends RecyclerView.Adapter<QdListrViewHolder> {
    private Context context;
    private QdListEntitry list;

    public QdListAdapter(Context context, QdListEntitry list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public QdListrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);

        View view = mLayoutInflater.inflate(R.layout.qdlist_item, parent, false);


        return new QdListrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QdListrViewHolder holder, int position) {


        // The first row hides qd_hxhx with INVISIBLE, which keeps its space; every other row shows
        // it. Both branches are set because holders are recycled.
        if (position == 0) {
            holder.qd_hxhx.setVisibility(View.INVISIBLE);
        } else {
            holder.qd_hxhx.setVisibility(View.VISIBLE);
        }


        // An is_sign of 0 shows the unclaimed view; any other value shows the claimed view.
        if (list.getData().get(position).getIs_sign() == 0) {

            holder.lin_wlq.setVisibility(View.VISIBLE);
            holder.lin_ylq.setVisibility(View.GONE);

            // Days are numbered from 1 by position: position 0 with an integral of 5 reads "1天+5".
            int day = position + 1;

            holder.qdlist_txt.setText(day + "天+" + list.getData().get(position).getIntegral());

        } else {
            // This branch leaves qdlist_txt unchanged, so a recycled holder keeps its old text
            // inside the hidden view.
            holder.lin_wlq.setVisibility(View.GONE);
            holder.lin_ylq.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.getData().size();
    }


}
