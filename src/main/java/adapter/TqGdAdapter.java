/*
 * Shows one card per day of a daily weather forecast with the date, weekday, day text, highest and
 * lowest temperature, wind direction and an icon. A flag per day keeps at most one card selected.
 * Tapping a card clears every flag, sets the tapped one, redraws all cards and passes the position
 * to the listener registered through setOnItemClickListener. The flag list is sized from the
 * forecast once, in the constructor, so the forecast is expected to keep that length.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.stone.Advine.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.IdUtils_get;

import viewholder.TqGdViewHolder;

public class TqGdAdapter extends RecyclerView.Adapter<TqGdViewHolder> {
    private Context context;
    private WeatherDailyBean list;
    /**
     * One flag per forecast day, all false at first, so no card is highlighted until the first
     * tap.
     */
    private List<Boolean >isClicks;
    /**
     * Typed as AddColorAdapter's listener interface. Nothing is called on it until a card is
     * tapped.
     */
    private AddColorAdapter.OnItemClickListener mListener;


    public TqGdAdapter(Context context, WeatherDailyBean list) {
        this.context = context;
        this.list = list;
        isClicks=new ArrayList<>();
        for (int i = 0; i <list.getDaily().size() ; i++) {
            isClicks.add(false);
        }
    }

    /**
     * 点击回调接口
     *
     * @param listener
     */
    public void setOnItemClickListener(AddColorAdapter.OnItemClickListener listener) {
        mListener = listener;
    }




    @NonNull
    @Override
    public TqGdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tqgd_item, parent, false);
        // Every card gets one sixth of the screen width less 10 dp. On a 1080 px screen at density
        // 3, 10 dp is 30 px, and (1080 - 30) / 6 gives 175 px, so six cards fill the row.
        int spaceSize = ConvertUtils.dp2px(10);
        int sw = ScreenUtils.getScreenWidth();
        int space = (sw - spaceSize);
        view.getLayoutParams().width = space / 6;
        return new TqGdViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull TqGdViewHolder holder, int position) {
       // fxDate is read as yyyy-MM-dd. substring(5) drops the four-digit year and its dash,
       // leaving MM-dd.
       holder.tq_gd_timer.setText(list.getDaily().get(position).getFxDate().substring(5));
       holder.tqgd_week.setText("周"+getWeek(list.getDaily().get(position).getFxDate()));
       holder.tq_gd_ms.setText(list.getDaily().get(position).getTextDay());
       holder.tq_gd_maxwd.setText(list.getDaily().get(position).getTempMax()+"°");
       holder.tq_gd_minwd.setText(list.getDaily().get(position).getTempMin()+"°");
       holder.gdtq_dqfx.setText(list.getDaily().get(position).getWindDirDay());
       // Both branches set a background, so a recycled card never keeps the highlight of the day
       // it showed before.
       if (isClicks.get(position)){
           holder.tqgd_lin.setBackgroundResource(R.mipmap.xuanzhong);
       }else {
           holder.tqgd_lin.setBackgroundResource(R.drawable.twofivew_shape);
       }
        // The icon resource is looked up by the name icon_ followed by the day's icon code. The
        // load is skipped when the lookup returns 0, which leaves the image the recycled holder
        // already had.
        if (IdUtils_get.getResource("icon_" + list.getDaily().get(position).getIconDay(), context)!=0) {
            Glide.with(context).load(IdUtils_get.getResource("icon_" + list.getDaily().get(position).getIconDay(), context)).into(holder.sihwu_img);
        }
        holder.tqgd_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one keeps the selection single.
                // notifyDataSetChanged then rebinds all cards so the old one loses its highlight.
                for (int i = 0; i <isClicks.size() ; i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                notifyDataSetChanged();
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.getDaily().size();
    }
    /**
     * 传入日期，判断该活动时间是星期几
     *
     * @param pTime 传入的某一天
     * @return 星期几对应的汉字
     */
    private String getWeek(String pTime) {

        String Week = "";

        // Parses with the same yyyy-MM-dd pattern. If parsing fails, the calendar keeps the
        // current time from getInstance, so today's weekday is returned. The seven checks exclude
        // each other, so exactly one character is appended.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            Week += "日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            Week += "六";
        }
        return Week;
    }


    public interface OnItemClickListener {
        /**
         * @param position 视图位置
         */
        void onItemClick(int position);
    }



}
