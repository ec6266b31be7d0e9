/*
 * Holds seven text fields, an image and a container layout of one list row, each looked up by id
 * once in the constructor so an adapter can set them on every rebind without new searches.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class TqGdViewHolder extends RecyclerView.ViewHolder {
    public TextView tq_gd_minwd,tq_gd_maxwd,tq_gd_ms,tq_gd_timer,tqgd_week,gdtq_dqfx,gdtq_tqzs;
    public ImageView sihwu_img;
    public LinearLayout tqgd_lin;
    /**
     * The lookups run in a different order from the field declarations, which has no effect
     * because each assignment is independent of the others.
     */
    public TqGdViewHolder(@NonNull View itemView) {
        super(itemView);
        tqgd_week = itemView.findViewById(R.id.tqgd_week);
        tq_gd_timer = itemView.findViewById(R.id.tq_gd_timer);
        tq_gd_ms = itemView.findViewById(R.id.tq_gd_ms);
        tq_gd_maxwd = itemView.findViewById(R.id.tq_gd_maxwd);
        tq_gd_minwd = itemView.findViewById(R.id.tq_gd_minwd);
        tqgd_lin = itemView.findViewById(R.id.tqgd_lin);
        sihwu_img = itemView.findViewById(R.id.sihwu_img);
        gdtq_dqfx = itemView.findViewById(R.id.gdtq_dqfx);
        gdtq_tqzs = itemView.findViewById(R.id.gdtq_tqzs);

    }
}
