/*
 * Holds the image, text and container views of one list row, looked up once when the holder is
 * created so an adapter can rebind them on reuse without searching the row again.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class Add_ColorViewHolder extends RecyclerView.ViewHolder {


    public LinearLayout add_linlin;
    public TextView add_colo_item_txt;
    public ImageView add_colo_item_img;

    public Add_ColorViewHolder(@NonNull View itemView) {
        super(itemView);
        add_colo_item_img = itemView.findViewById(R.id.add_colo_item_img);
        add_colo_item_txt = itemView.findViewById(R.id.add_colo_item_txt);
        add_linlin = itemView.findViewById(R.id.add_linlin);
    }
}
