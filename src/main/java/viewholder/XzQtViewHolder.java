/*
 * Caches a row's enclosing layout and its text view, found by id when the holder is created, so an
 * adapter can rebind them without repeated lookups.
 */
package viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stone.Advine.R;

public class XzQtViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout xz_rel_xz;
    public TextView xz_txt_xz;
    public XzQtViewHolder(@NonNull View itemView) {
        super(itemView);
        xz_rel_xz = itemView.findViewById(R.id.xz_rel_xz);
        xz_txt_xz = itemView.findViewById(R.id.xz_txt_xz);
    }
}
