/*
 * Lays out an hourly weather forecast as fixed-width cells, each showing the hour, temperature and
 * icon of one entry in a WeatherHourlyBean. The cell width is set when the view is created, so
 * that six cells fill the screen width minus a margin. The icon is found by building a resource
 * name from the entry's icon code.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.stone.Advine.R;

import net.IdUtils_get;

import viewholder.hdtqViewHolder;

public class HdTqAdapter extends RecyclerView.Adapter<hdtqViewHolder> {
    private static final String TAG = "滑动天气";
    private Context context;
    private WeatherHourlyBean list;

    public HdTqAdapter(Context context, WeatherHourlyBean list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public hdtqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);

        View view = mLayoutInflater.inflate(R.layout.hd_tq_item, parent, false);


        int margin = SizeUtils.dp2px(19);

        int screenWidth = ScreenUtils.getScreenWidth();
        int usableWidth = screenWidth - margin;
        // Example: on a 1080 px screen where 19 dp is 57 px, each cell is (1080 - 57) / 6 = 170
        // px, with integer division dropping the remainder.
        view.getLayoutParams().width = usableWidth / 6;
        return new hdtqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull hdtqViewHolder holder, int position) {

        // Takes characters 11 to 15 of the forecast time, which in a yyyy-MM-ddTHH:mm style
        // timestamp is the HH:mm part. A string shorter than 16 characters throws.
        holder.hd_timer.setText(list.getHourly().get(position).getFxTime().substring(11, 16));
        holder.hd_txt.setText(list.getHourly().get(position).getTemp() + "˚");


        // Integer.valueOf parses the code, so "100" gives "icon_100", a leading zero is dropped,
        // and a non-numeric code throws NumberFormatException.
        String iconName = "icon_" + Integer.valueOf(list.getHourly().get(position).getIcon());
        int iconId = IdUtils_get.getResource(iconName, context);
        // A result of 0 means no resource matched, and the image view is then left as it was.
        if (iconId != 0) {
            Glide.with(context).load(IdUtils_get.getResource(iconName, context)).into(holder.hd_tq_img);
        }


    }

    @Override
    public int getItemCount() {
        return list.getHourly().size();
    }


}
