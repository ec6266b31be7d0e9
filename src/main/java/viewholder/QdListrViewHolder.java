/*
 * Caches one row's divider view, label text and two alternative containers, located by id when the
 * holder is built, so an adapter can fill the text and set up the containers without new lookups.
 */
package viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class QdListrViewHolder extends RecyclerView.ViewHolder {
    public View qd_hxhx;
    public LinearLayout lin_ylq,lin_wlq;
    public TextView qdlist_txt;
    public QdListrViewHolder(@NonNull View itemView) {
        super(itemView);
        qd_hxhx = itemView.findViewById(R.id.qd_hxhx);
        qdlist_txt = itemView.findViewById(R.id.qdlist_txt);
        lin_wlq = itemView.findViewById(R.id.lin_wlq);
        lin_ylq = itemView.findViewById(R.id.lin_ylq);

    }
}
