/*
 * Feeds a mixed stream of ad, news and video items from the Baidu content SDK into one row layout
 * that holds three containers. Only one container is visible at a time, chosen by the item's type
 * and, for news, by how many small images it has. Items arrive in batches through setdata, which
 * appends them and redraws the list. Each bind reports an impression to the SDK for the visible
 * container, and each tap hands the click back to the SDK through handleClick. Ad taps also record
 * a Umeng analytics event.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import viewholder.TjViewHolder;

public class TjAdapter extends RecyclerView.Adapter<TjViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and created empty. It grows only through setdata and empties only
     * through setClear, and every bind reads it by position.
     */
    private List<IBasicCPUData> list;
    private String TAG="tjada";
    public TjAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();

    }
    /**
     * Appends the new batch after the items already held instead of replacing them, then redraws
     * every row. Passing the same batch twice shows each item twice.
     */
    public void setdata(List<IBasicCPUData> list1) {
        list.addAll(list1);
        // Logs only when the stored tuijian preference is the string 0. A missing key gives
        // SPUtils' empty default, so the check is false and nothing is logged.
        if (SPUtils.getInstance().getString("tuijian").equals("0")){
            Log.d(TAG, "setdata: "+list.size());
        }
        notifyDataSetChanged();
    }
    /**
     * Empties the list without notifying. The RecyclerView keeps its old rows until the next
     * notify, for example the one made by the next setdata.
     */
    public void setClear() {
        list.clear();
    }

    @NonNull
    @Override
    public TjViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        return new TjViewHolder(inflater.inflate(R.layout.tj_item,parent,false));
    }
    List<View> clickViews = new ArrayList<View>();
    List<View> creativeViews = new ArrayList<>();

    List<View> clickViews1 = new ArrayList<View>();
    List<View> creativeViews1 = new ArrayList<>();

    List<View> clickViews2 = new ArrayList<View>();
    List<View> creativeViews2 = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull TjViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHoldergggggggggggggg: "+position);
        Log.d(TAG, "ZiXunTimer: 第"+position+"条新闻:"+list.get(position).getUpdateTime());
        // The view count on ad rows is drawn anew on each bind. nextInt(20000 - 5000 + 1) gives 0
        // to 15000, and adding 5000 gives 5000 to 20000, so the number changes whenever the row is
        // rebound.
        Random random = new Random();
        int min = 5000;
        int max = 20000;
        int num = random.nextInt(max - min + 1) + min;
        // Each branch sets all three container visibilities because a recycled holder may last
        // have shown an item of another type. A type other than ad, news or video changes nothing,
        // so the holder keeps what it showed before.
        switch (list.get(position).getType()) {
            case "ad":
                Log.d(TAG, "onBindViewHolderffffffffff: "+position);
                // The impression is reported at bind time against the ad container. A row that is
                // bound again after scrolling reports again.
                list.get(position).onImpression(holder.tj_item_ad_rel);
                Log.d(TAG, "广告展示下标: "+position);
                holder.tj_item_ad_rel.setVisibility(View.VISIBLE);
                holder.tj_item_news_lin.setVisibility(View.GONE);
                holder.tj_item_video_lin.setVisibility(View.GONE);
                holder.tj_item_ad_bt.setText(list.get(position).getTitle());
                // The context check guards only the image loads; the title and view count are set
                // either way. Only the first of the ad's image URLs is used, center-cropped and
                // then rounded with a 20 px radius.
                if (context != null) {
                    Glide.with(context).load(list.get(position).getAdLogoUrl()).into(holder.tj_item_ad_img);
                    Glide.with(context).load(list.get(position).getBaiduLogoUrl()).into(holder.xz_one_img);
                    if (list.get(position).getImageUrls().size() > 0) {
                        Glide.with(context).load(list.get(position).getImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_adimg);
                    }
                }
                holder.xz_one_txt.setText(num+"人浏览");
                // The tap target is tj_item_lin, but the click goes to the SDK with the ad
                // container. The Umeng event is recorded before handleClick.
                holder.tj_item_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> ad_click = new HashMap<>();
                        ad_click.put("zx_ad_click", "click");
                        MobclickAgent.onEventObject(context, "zx_ad_click", ad_click);
                        list.get(position).handleClick(holder.tj_item_ad_rel);
                    }
                });
                Log.d("Adapter", "广告: " + list.get(position).getType());
                break;
            case "news":
                Log.d(TAG, "onBindViewHolderhhhhhhhhhhhhhh: "+position);
                // The layout depends on the small image count. Three or more use the three-image
                // row, with extra images ignored. Two use it with the third slot hidden. One uses
                // the video row. Zero uses the news row with its title alone.
                if (list.get(position).getSmallImageUrls().size()>=3){
                    // In the cases with two or more images and with no images, the impression goes
                    // to the news container. The one-image case reports it against the video
                    // container instead.
                    list.get(position).onImpression(holder.tj_item_news_lin);
                    Log.d(TAG, "onBindViewHolder: "+list.get(position).getSmallImageUrls().size());
                    holder.tj_item_ad_rel.setVisibility(View.GONE);
                    holder.tj_item_news_lin.setVisibility(View.VISIBLE);
                    holder.tj_item_video_lin.setVisibility(View.GONE);
                    holder.tj_item_news_bt.setText(list.get(position).getTitle());
                    // All three image slots are made visible again because a recycled holder may
                    // have had some of them hidden by the two-image or no-image case.
                    holder.tj_item_news_tp1.setVisibility(View.VISIBLE);
                    holder.tj_item_news_tp3.setVisibility(View.VISIBLE);
                    holder.tj_item_news_tp2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp1);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp2);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp3);
                }else if (list.get(position).getSmallImageUrls().size()==2){
                    list.get(position).onImpression(holder.tj_item_news_lin);
                    Log.d(TAG, "onBindViewHolder: "+list.get(position).getSmallImageUrls().size());
                    holder.tj_item_ad_rel.setVisibility(View.GONE);
                    holder.tj_item_news_lin.setVisibility(View.VISIBLE);
                    holder.tj_item_video_lin.setVisibility(View.GONE);
                    holder.tj_item_news_bt.setText(list.get(position).getTitle());
                    holder.tj_item_news_tp1.setVisibility(View.VISIBLE);
                    holder.tj_item_news_tp2.setVisibility(View.VISIBLE);
                    holder.tj_item_news_tp3.setVisibility(View.INVISIBLE);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp1);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp2);
                }else if (list.get(position).getSmallImageUrls().size()==1){
                    list.get(position).onImpression(holder.tj_item_video_lin);
                    Log.d(TAG, "onBindViewHolder: "+list.get(position).getSmallImageUrls().size());
                    holder.tj_item_ad_rel.setVisibility(View.GONE);
                    holder.tj_item_news_lin.setVisibility(View.GONE);
                    holder.tj_item_video_lin.setVisibility(View.VISIBLE);
                    holder.tj_item_bt.setText(list.get(position).getTitle());
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_tp);
                    // A one-image news item looks like a video row, so the tap is wired on the
                    // video container that is actually visible.
                    holder.tj_item_video_lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.get(position).handleClick(holder.tj_item_video_lin);
                        }

                    });
                }else {
                    list.get(position).onImpression(holder.tj_item_news_lin);
                    holder.tj_item_ad_rel.setVisibility(View.GONE);
                    holder.tj_item_news_lin.setVisibility(View.VISIBLE);
                    holder.tj_item_video_lin.setVisibility(View.GONE);
                    holder.tj_item_news_bt.setText(list.get(position).getTitle());
                    holder.tj_item_news_tp1.setVisibility(View.GONE);
                    holder.tj_item_news_tp2.setVisibility(View.GONE);
                    holder.tj_item_news_tp3.setVisibility(View.GONE);
                }

                // This listener is set for every news item, including the one-image case. In that
                // case the news container is hidden, and the video container's own listener takes
                // the tap.
                holder.tj_item_news_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(position).handleClick(holder.tj_item_news_lin);
                    }
                });
                Log.d("Adapter", "新闻: " + list.get(position).getType());
                break;
            case "video":
                Log.d(TAG, "onBindViewHolderjjjjjjjjjjjjjj: "+position);
                // Video rows load their picture from the thumbnail URL, not from the small-image
                // list that news rows use.
                list.get(position).onImpression(holder.tj_item_video_lin);
                holder.tj_item_ad_rel.setVisibility(View.GONE);
                holder.tj_item_news_lin.setVisibility(View.GONE);
                holder.tj_item_video_lin.setVisibility(View.VISIBLE);
                holder.tj_item_bt.setText(list.get(position).getTitle());
                Glide.with(context).load(list.get(position).getThumbUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_tp);
                holder.tj_item_video_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(position).handleClick(holder.tj_item_video_lin);
                    }
                });
                Log.d("Adapter", "视频: " + list.get(position).getType());
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
