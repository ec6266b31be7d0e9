/*
 * Holds references to one row's image, two text fields and its enclosing layout, found by id a
 * single time in the constructor so that an adapter binding many items need not repeat the
 * lookups.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class SjItemViewHolder extends RecyclerView.ViewHolder {
    public TextView sj_item_timer,sj_item_nr;
    public ImageView sj_item_img;
    public RelativeLayout sj_list_rerere;
    public SjItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sj_item_img = itemView.findViewById(R.id.sj_item_img);
        sj_item_timer = itemView.findViewById(R.id.sj_item_timer);
        sj_item_nr = itemView.findViewById(R.id.sj_item_nr);
        sj_list_rerere = itemView.findViewById(R.id.sj_list_rerere);

    }
}
