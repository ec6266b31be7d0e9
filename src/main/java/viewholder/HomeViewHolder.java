/*
 * Keeps lookups of a list row's views for an adapter: title and image, video and news sections
 * with three news images, an ad block, and another image with text, all found once in the
 * constructor and reused each time the row is rebound.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class HomeViewHolder extends RecyclerView.ViewHolder {
    public TextView tj_item_bt,tj_item_ad_bt,tj_item_news_bt;
    public ImageView tj_item_tp,tj_item_news_tp1,tj_item_news_tp2,tj_item_news_tp3;
    public LinearLayout tj_item_lin,tj_item_video_lin,tj_item_news_lin;
    public RelativeLayout tj_item_ad_rel;
    public ImageView tj_item_ad_img,new_oneone,xz_one_img;
    public TextView xz_one_txt;
    /**
     * A field stays null when the row layout passed in has no view with the matching id, since
     * findViewById returns null then, so code binding a given kind of item should touch only the
     * views that layout contains.
     */
    public HomeViewHolder(@NonNull View itemView) {
        super(itemView);
        tj_item_bt = itemView.findViewById(R.id.tj_item_bt);
        tj_item_tp = itemView.findViewById(R.id.tj_item_tp);
        tj_item_lin = itemView.findViewById(R.id.tj_item_lin);
        tj_item_video_lin = itemView.findViewById(R.id.tj_item_video_lin);
        tj_item_news_lin = itemView.findViewById(R.id.tj_item_news_lin);
        tj_item_ad_rel = itemView.findViewById(R.id.tj_item_ad_rel);
        tj_item_ad_bt = itemView.findViewById(R.id.tj_item_ad_bt);
        tj_item_news_bt = itemView.findViewById(R.id.tj_item_news_bt);
        tj_item_ad_img = itemView.findViewById(R.id.tj_item_ad_img);
        tj_item_news_tp1 = itemView.findViewById(R.id.tj_item_news_tp1);
        tj_item_news_tp2 = itemView.findViewById(R.id.tj_item_news_tp2);
        tj_item_news_tp3 = itemView.findViewById(R.id.tj_item_news_tp3);
        xz_one_img = itemView.findViewById(R.id.xz_one_img);
        xz_one_txt = itemView.findViewById(R.id.xz_one_txt);

    }
}
