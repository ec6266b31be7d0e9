/*
 * Holds one row's image, three text fields and two container layouts, each resolved by id in the
 * constructor, letting an adapter rebind the row's content without searching the view tree again.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class YxkbViewHolder extends RecyclerView.ViewHolder {
    public ImageView yxlb_img;
    public TextView yxlb_name;
    public TextView yxlb_ms;
    public TextView yxlb_jf;
    public LinearLayout newuser_djyx,yxdjdj;
    /**
     * A field stays null wherever the row layout lacks the matching id.
     */
    public YxkbViewHolder(@NonNull View itemView) {
        super(itemView);
        yxlb_img = itemView.findViewById(R.id.yxlb_img);
        yxlb_name = itemView.findViewById(R.id.yxlb_name);
        yxlb_ms = itemView.findViewById(R.id.yxlb_ms);
        yxlb_jf = itemView.findViewById(R.id.yxlb_jf);
        newuser_djyx = itemView.findViewById(R.id.newuser_djyx);
        yxdjdj = itemView.findViewById(R.id.yxdjdj);

    }
}
