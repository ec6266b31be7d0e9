/*
 * Renders a feed of Baidu content items (IBasicCPUData) with one row layout that holds three
 * alternative sections: a single-image row, an ad row and a multi-image news row. onBindViewHolder
 * picks the section from the item's type, and for news from how many small images it has. It
 * reports the impression on the section it shows and routes taps to the item's handleClick. It
 * also registers a status listener on each item. When a stored preference equals 3, each CLICK
 * performance event posts a points request through OkHttp on an io thread and handles the reply on
 * the main thread. Items accumulate through setdata until setClear empties the list.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stone.Advine.R;

import zaltafen.AddJfEntitry;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.OkHttp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewholder.TjViewHolder;

public class HomeAdapter extends RecyclerView.Adapter<TjViewHolder> {


    /**
     * Starts empty and is owned by the adapter; setdata appends to it, so it grows across calls.
     */
    private List<IBasicCPUData> list;
    private Context context;

    List<View> clickViews = new ArrayList<View>();
    List<View> creativeViews = new ArrayList<View>();

    List<View> clickViews1 = new ArrayList<View>();
    List<View> creativeViews1 = new ArrayList<View>();


    List<View> clickViews2 = new ArrayList<View>();
    List<View> creativeViews2 = new ArrayList<View>();

    private String TAG = "tjada";

    private Boolean isdyc = true;

    public HomeAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<IBasicCPUData>();
    }


    public void setdata(List<IBasicCPUData> listx) {
        // Appends rather than replaces, so passing the same items twice shows them twice.
        // notifyDataSetChanged then rebinds every visible row.
        list.addAll(listx);
        notifyDataSetChanged();
    }

    public void setClear() {
        // No notify follows here; pair it with setdata, whose notifyDataSetChanged refreshes the
        // rows once new items are added.
        list.clear();

    }

    @Override
    public TjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.tj_item, parent, false);
        return new TjViewHolder(view);
    }


    /**
     * position is final because the status listener and all click listeners below capture it and
     * use it to look up the item again.
     */
    @Override
    public void onBindViewHolder(TjViewHolder holder, final int position) {

        Log.d(TAG, "onBindViewHoldergggggggggggggg: " + position);
        Log.d(TAG, "ZiXunTimer: 第" + position + "条新闻:" + list.get(position).getUpdateTime());
        int min = 5 * 1000;
        int max = 20 * 1000;

        // Draws from the inclusive range 5000 to 20000: nextInt(15001) gives 0 to 15000, and min
        // adds 5000. A new value is drawn on every bind, so the same ad can show a different count
        // after scrolling away and back.
        Random random = new Random();
        // 随机生成浏览人数
        int viewCount = random.nextInt(max - min + 1) + min;

        // Replaces the item's status listener on every bind. Only onNotifyPerformance does more
        // than log.
        list.get(position).setStatusListener(new IBasicCPUData.CpuNativeStatusCB() {
            @Override
            public void onAdDownloadWindowShow() {
                Log.d(TAG, "onAdDownloadWindowShow: ");
            }

            @Override
            public void onPermissionShow() {
                Log.d(TAG, "onPermissionShow: ");
            }

            @Override
            public void onPermissionClose() {
                Log.d(TAG, "onPermissionClose: ");
            }

            @Override
            public void onPrivacyClick() {
                Log.d(TAG, "onPrivacyClick: ");
            }

            @Override
            public void onPrivacyLpClose() {
                Log.d(TAG, "onPrivacyLpClose: ");
            }


            @Override
            public void onNotifyPerformance(String s) {

                // Points are requested only when the stored int "booleanmy" equals 3. Any other
                // value skips the whole block, including the log line at its end.
                if (SPUtils.getInstance().getInt("booleanmy") == 3) {


                    // Only the CLICK event sends a request; other performance strings reach only
                    // the log line below.
                    if (s.equals("CLICK")) {

                        Map<String, RequestBody> params = new HashMap<>();

                        // Each field is sent as a multipart form part: the stored uid, a fixed
                        // integral of 10 and a source of 6.
                        params.put("uid", RequestBody.create(MultipartBody.FORM, SPUtils.getInstance().getString("uid")));
                        params.put("integral", RequestBody.create(MultipartBody.FORM, "10"));
                        params.put("source", RequestBody.create(MultipartBody.FORM, "6"));


                        // The request runs on an io thread and the observer callbacks run on the
                        // main thread. Each CLICK event subscribes again, so repeated clicks send
                        // repeated requests.
                        OkHttp.getInstance().api.add_jf(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        Log.d("添加积分", "onNext: 失败ffffffff");
                                    }

                                    @Override
                                    public void onNext(Object o) {

                                        // The reply is expected as AddJfEntitry, with code 200
                                        // counted as success. Any other reply type is only logged.
                                        if (o instanceof AddJfEntitry) {
                                            AddJfEntitry addJf = (AddJfEntitry) o;

                                            if (addJf.getCode() == 200) {
                                                Log.d("添加积分", "onNext: 成功");

                                                isdyc = false;
                                            } else {
                                                Log.d("添加积分", "onNext: 失败");
                                            }

                                        } else {
                                            Log.d("MTY", "onNext: GG");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A network or parsing failure is only logged; no retry
                                        // follows.
                                        Log.d("添加积分", "onError: " + e.toString());
                                    }

                                    @Override
                                    public void onComplete() {
                                        Log.d("添加积分", "onComplete: ");
                                    }
                                });
                    }


                    Log.d(TAG, "onNotifyPerformance: " + s);
                }
            }

            @Override
            public void onAdStatusChanged(String s, int i) {
                Log.d(TAG, "onAdStatusChanged: ");
            }
        });

        // Switches on the item's type string. Types other than video, ad and news match no case,
        // so the holder keeps the visibility and contents of its previous binding.
        switch (list.get(position).getType()) {
            case "video":
                Log.d(TAG, "onBindViewHolderjjjjjjjjjjjjjj: " + position);

                // The impression is reported on the same section view that this case makes visible
                // and later passes to handleClick.
                list.get(position).onImpression(holder.tj_item_video_lin);
                // Every case sets all three sections, so a recycled holder never shows a section
                // left over from another item type.
                holder.tj_item_ad_rel.setVisibility(View.GONE);
                holder.tj_item_news_lin.setVisibility(View.GONE);
                holder.tj_item_video_lin.setVisibility(View.VISIBLE);

                holder.tj_item_bt.setText(list.get(position).getTitle());
                // CenterCrop fills the view first, then RoundedCorners(20) rounds the cropped
                // bitmap by 20 px; the same options are applied to every feed image.
                Glide.with(context).load(list.get(position).getThumbUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_tp);

                holder.tj_item_video_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(position).handleClick(holder.tj_item_video_lin);
                    }
                });


                Log.d("Adapter", "视频: " + list.get(position).getType());
                break;
            case "ad":
                Log.d(TAG, "onBindViewHolderffffffffff: " + position);
                list.get(position).onImpression(holder.tj_item_ad_rel);


                Log.d(TAG, "广告展示下标: " + position);

                holder.tj_item_ad_rel.setVisibility(View.VISIBLE);
                holder.tj_item_news_lin.setVisibility(View.GONE);
                holder.tj_item_video_lin.setVisibility(View.GONE);

                holder.tj_item_ad_bt.setText(list.get(position).getTitle());

                // Guards only the Glide loads; the title above and the view count below are set
                // either way.
                if (context != null) {
                    Glide.with(context).load(list.get(position).getAdLogoUrl()).into(holder.tj_item_ad_img);
                    Glide.with(context).load(list.get(position).getBaiduLogoUrl()).into(holder.xz_one_img);

                    // Only the first large image URL is shown, and only when the list has at least
                    // one.
                    if (list.get(position).getImageUrls().size() > 0) {
                        Glide.with(context).load(list.get(position).getImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_adimg);
                    }
                }
                // Example: a draw of 12345 displays "12345人浏览".
                holder.xz_one_txt.setText(viewCount + "人浏览");


                // The tap is caught on tj_item_lin but reported against tj_item_ad_rel, the view
                // that received the impression.
                holder.tj_item_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        list.get(position).handleClick(holder.tj_item_ad_rel);


                    }
                });


                Log.d("Adapter", "广告: " + list.get(position).getType());
                break;
            case "news":


                // The news layout depends on the small image count. Three or more fill the three
                // thumbnails and ignore any extras. Two hide the third slot. One switches to the
                // single-image section. None shows only the title.
                if (list.get(position).getSmallImageUrls().size() >= 3) {

                    list.get(position).onImpression(holder.tj_item_news_lin);

                    Log.d(TAG, "onBindViewHolder: " + list.get(position).getSmallImageUrls().size());
                    holder.tj_item_ad_rel.setVisibility(View.GONE);
                    holder.tj_item_news_lin.setVisibility(View.VISIBLE);
                    holder.tj_item_video_lin.setVisibility(View.GONE);

                    holder.tj_item_news_bt.setText(list.get(position).getTitle());
                    holder.tj_item_news_tp1.setVisibility(View.VISIBLE);
                    holder.tj_item_news_tp3.setVisibility(View.VISIBLE);
                    holder.tj_item_news_tp2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp1);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp2);
                    Glide.with(context).load(list.get(position).getSmallImageUrls().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp3);

                } else {

                    if (list.get(position).getSmallImageUrls().size() == 2) {
                        list.get(position).onImpression(holder.tj_item_news_lin);

                        Log.d(TAG, "onBindViewHolder: " + list.get(position).getSmallImageUrls().size());
                        holder.tj_item_ad_rel.setVisibility(View.GONE);
                        holder.tj_item_news_lin.setVisibility(View.VISIBLE);
                        holder.tj_item_video_lin.setVisibility(View.GONE);

                        holder.tj_item_news_bt.setText(list.get(position).getTitle());
                        holder.tj_item_news_tp1.setVisibility(View.VISIBLE);
                        holder.tj_item_news_tp2.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the third slot's space in the layout.
                        holder.tj_item_news_tp3.setVisibility(View.INVISIBLE);

                        Glide.with(context).load(list.get(position).getSmallImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp1);
                        Glide.with(context).load(list.get(position).getSmallImageUrls().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_news_tp2);
                    } else if (list.get(position).getSmallImageUrls().size() == 1) {

                        // With one image the row reuses the single-image section, so both the
                        // impression and the click go to tj_item_video_lin.
                        list.get(position).onImpression(holder.tj_item_video_lin);
                        Log.d(TAG, "onBindViewHolder: " + list.get(position).getSmallImageUrls().size());
                        holder.tj_item_ad_rel.setVisibility(View.GONE);
                        holder.tj_item_news_lin.setVisibility(View.GONE);
                        holder.tj_item_video_lin.setVisibility(View.VISIBLE);

                        holder.tj_item_bt.setText(list.get(position).getTitle());
                        Glide.with(context).load(list.get(position).getSmallImageUrls().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(holder.tj_item_tp);

                        holder.tj_item_video_lin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list.get(position).handleClick(holder.tj_item_video_lin);
                            }
                        });

                    } else {
                        // No images: the title alone in the news row.
                        list.get(position).onImpression(holder.tj_item_news_lin);
                        // The thumbnails are hidden with GONE, so the title has the row to itself.
                        holder.tj_item_ad_rel.setVisibility(View.GONE);
                        holder.tj_item_news_lin.setVisibility(View.VISIBLE);
                        holder.tj_item_video_lin.setVisibility(View.GONE);

                        holder.tj_item_news_bt.setText(list.get(position).getTitle());
                        holder.tj_item_news_tp1.setVisibility(View.GONE);
                        holder.tj_item_news_tp2.setVisibility(View.GONE);
                        holder.tj_item_news_tp3.setVisibility(View.GONE);
                    }

                }


                // Set in every news case, including the one-image case where tj_item_news_lin is
                // hidden. In that case the tj_item_video_lin listener set above handles the taps.
                holder.tj_item_news_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.get(position).handleClick(holder.tj_item_news_lin);
                    }
                });


                Log.d("Adapter", "新闻: " + list.get(position).getType());
                break;
        }


    }


    @Override
    public int getItemCount() {
        // The count follows the accumulated list, so it changes only through setdata and setClear.
        return list.size();
    }


}
