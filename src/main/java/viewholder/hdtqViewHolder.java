/*
 * Caches a row's image, two text views and a container layout, found by id once when the holder is
 * built, so an adapter reusing the row can bind new data straight to these fields.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class hdtqViewHolder extends RecyclerView.ViewHolder {
    public ImageView hd_tq_img;
    public TextView hd_timer,hd_txt;
    public LinearLayout gasdfasd;
    public hdtqViewHolder(@NonNull View itemView) {
        super(itemView);
        hd_timer = itemView.findViewById(R.id.hd_timer);
        hd_txt = itemView.findViewById(R.id.hd_txt);
        hd_tq_img = itemView.findViewById(R.id.hd_tq_img);
        gasdfasd = itemView.findViewById(R.id.gasdfasd);

    }

}
