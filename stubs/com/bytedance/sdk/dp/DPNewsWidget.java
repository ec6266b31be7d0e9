/*
 * Stands for the ByteDance DP news widgets (the content service can't be had): a working stand-in,
 * small, and its factory (FACTORY). Its page lists the local server's news (net.OkHttp.server(),
 * POST api/news_feed with channel and page): the news tabs widget as a list under five category
 * tabs, each row with like and favour; the double feed as a two-column grid. Scrolling to the end
 * loads the next page; tapping an item reports the click and opens its page inside the widget;
 * like and favour are reported with the item as IDPNativeData. destroy() releases the widget: no
 * callback follows it.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DPNewsWidget implements IDPWidget {

    public static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            // Only the news listener is taken from params; its ad listener is dropped. This stub
            // therefore never requests or shows feed ads and never calls IDPAdListener, unlike the
            // real SDK, which can mix feed ads into the news list.
            return new DPNewsWidget(params.mListener, null);
        }

        @Override
        public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
            return new DPNewsWidget(null, params.mListener);
        }
    };

    static final int[] CHANNELS = {1022, 1057, 1001, 1035, 1043};
    static final String[] NAMES = {"推荐", "视频", "娱乐", "生活", "健康"};

    IDPNewsListener newsListener;
    IDPGridListener gridListener;
    final boolean grid;
    private final Page page = new Page();

    DPNewsWidget(IDPNewsListener newsListener, IDPGridListener gridListener) {
        this.newsListener = newsListener;
        this.gridListener = gridListener;
        grid = gridListener != null;
        page.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return page;
    }

    @Override
    public void destroy() {
        newsListener = null;
        gridListener = null;
        page.widget = null;
    }

    /** One news item; the like and favour callbacks report it. */
    static class News implements IDPNativeData {
        long id;
        String type;
        String title;
        String time;
        String channel_name;
        List<String> images;
        String thumb;
        String url;
        boolean like;
        boolean favor;

        @Override
        public boolean isLike() {
            return like;
        }

        @Override
        public boolean isFavor() {
            return favor;
        }

        @Override
        public long getGroupId() {
            return id;
        }

        String image() {
            return images == null || images.isEmpty() ? thumb : images.get(0);
        }

        Map<String, Object> map() {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", id);
            map.put("title", title);
            map.put("category_name", channel_name);
            map.put("url", url);
            return map;
        }

        @Override
        public String toString() {
            return "News{groupId=" + id + ", title=" + title + ", like=" + like + ", favor=" + favor + "}";
        }
    }

    /** The widget's page. */
    public static class Page extends Fragment {
        DPNewsWidget widget;
        private final List<News> items = new ArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private int channel = CHANNELS[0];
        private int pageNo;
        private boolean loading;
        private boolean ended;
        private RecyclerView list;
        private LinearLayout detail;
        private WebView web;
        private News opened;
        private final List<TextView> tabs = new ArrayList<>();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            float dp = getResources().getDisplayMetrics().density;
            FrameLayout root = new FrameLayout(getContext());
            root.setBackgroundColor(Color.WHITE);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            if (widget != null && !widget.grid) {
                LinearLayout bar = new LinearLayout(getContext());
                for (int i = 0; i < CHANNELS.length; i++) {
                    TextView tab = new TextView(getContext());
                    tab.setText(NAMES[i]);
                    tab.setTextSize(16);
                    tab.setGravity(Gravity.CENTER);
                    final int channelId = CHANNELS[i];
                    tab.setOnClickListener(v -> select(channelId));
                    tabs.add(tab);
                    bar.addView(tab, new LinearLayout.LayoutParams(0, (int) (44 * dp), 1));
                }
                box.addView(bar);
            }
            list = new RecyclerView(getContext());
            list.setLayoutManager(widget != null && widget.grid ? new GridLayoutManager(getContext(), 2)
                    : new LinearLayoutManager(getContext()));
            list.setAdapter(new Rows());
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                    if (dy > 0 && last >= items.size() - 1) {
                        load(pageNo + 1);
                    }
                }
            });
            box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            root.addView(box);

            detail = new LinearLayout(getContext());
            detail.setOrientation(LinearLayout.VERTICAL);
            detail.setBackgroundColor(Color.WHITE);
            detail.setVisibility(View.GONE);
            TextView back = new TextView(getContext());
            back.setText("< 返回");
            back.setTextSize(16);
            back.setTextColor(Color.BLACK);
            back.setGravity(Gravity.CENTER_VERTICAL);
            back.setPadding((int) (12 * dp), 0, 0, 0);
            back.setBackgroundColor(Color.rgb(238, 238, 238));
            back.setOnClickListener(v -> closeDetail());
            detail.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));
            web = new WebView(getContext());
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (widget != null && widget.newsListener != null) {
                        widget.newsListener.onDPNewsDetailLoad();
                    }
                }
            });
            detail.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            root.addView(detail);
            select(channel);
            return root;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null && widget.newsListener != null) {
                widget.newsListener.onDPPageStateChanged(DPPageState.ON_RESUME);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null && widget.newsListener != null) {
                widget.newsListener.onDPPageStateChanged(DPPageState.ON_PAUSE);
            }
        }

        private void select(int channelId) {
            channel = channelId;
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).setTextColor(CHANNELS[i] == channelId ? Color.RED : Color.BLACK);
            }
            items.clear();
            list.getAdapter().notifyDataSetChanged();
            pageNo = 0;
            ended = false;
            loading = false;
            if (widget != null && widget.newsListener != null) {
                widget.newsListener.onDPRefreshStart();
            }
            load(1);
        }

        private void load(int number) {
            if (widget == null || loading || ended) {
                return;
            }
            loading = true;
            final int forChannel = channel;
            Map<String, Object> asked = new HashMap<>();
            asked.put("channel", forChannel);
            asked.put("page", number);
            if (widget.newsListener != null) {
                widget.newsListener.onDPRequestStart(asked);
            } else if (widget.gridListener != null) {
                widget.gridListener.onDPRequestStart(asked);
            }
            new Thread(() -> {
                List<News> got = null;
                String error = null;
                try {
                    got = fetch(forChannel, number);
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final List<News> result = got;
                final String failure = error;
                main.post(() -> loaded(forChannel, number, result, failure, asked));
            }, "dp-news").start();
        }

        private void loaded(int forChannel, int number, List<News> got, String failure, Map<String, Object> asked) {
            if (widget == null || forChannel != channel) {
                return;
            }
            loading = false;
            IDPNewsListener news = widget.newsListener;
            IDPGridListener gridListener = widget.gridListener;
            if (got == null) {
                if (news != null) {
                    // The failure code is fixed at -1 here, and the message is the exception's
                    // text. The real SDK instead passes its own service error code.
                    news.onDPRequestFail(-1, failure, asked);
                } else if (gridListener != null) {
                    gridListener.onDPRequestFail(-1, failure, asked);
                }
                return;
            }
            pageNo = number;
            ended = got.isEmpty();
            items.addAll(got);
            list.getAdapter().notifyDataSetChanged();
            List<Map<String, Object>> maps = new ArrayList<>();
            for (News item : got) {
                maps.add(item.map());
            }
            if (news != null) {
                news.onDPRequestSuccess(maps);
                if (number == 1) {
                    news.onDPRefreshFinish();
                }
            } else if (gridListener != null) {
                gridListener.onDPRequestSuccess(maps);
                if (number == 1) {
                    gridListener.onDPRefreshFinish();
                    gridListener.onDPClientShow(asked);
                }
            }
        }

        /**
         * News comes from the app's own server (net.OkHttp.server() plus "api/news_feed", posted
         * with channel and page) rather than from the ByteDance content service the real SDK uses.
         * A reply whose code is not 200 throws with its msg.
         */
        private static List<News> fetch(int channel, int page) throws Exception {
            OkHttpClient client = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
            Request call = new Request.Builder().url(net.OkHttp.server() + "api/news_feed")
                    .post(new FormBody.Builder().add("channel", String.valueOf(channel))
                            .add("page", String.valueOf(page)).build())
                    .build();
            try (Response response = client.newCall(call).execute()) {
                JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (body.get("code").getAsInt() != 200) {
                    throw new IllegalStateException(body.get("msg").getAsString());
                }
                return new Gson().fromJson(body.get("data"), new TypeToken<List<News>>() { }.getType());
            }
        }

        private void open(News item) {
            if (widget == null) {
                return;
            }
            if (widget.newsListener != null) {
                widget.newsListener.onDPNewsItemClick(item.map());
                widget.newsListener.onDPNewsDetailEnter(item.map());
            } else if (widget.gridListener != null) {
                widget.gridListener.onDPGridItemClick(item.map());
            }
            opened = item;
            web.loadUrl(item.url);
            detail.setVisibility(View.VISIBLE);
        }

        private void closeDetail() {
            detail.setVisibility(View.GONE);
            if (widget != null && widget.newsListener != null && opened != null) {
                widget.newsListener.onDPNewsDetailExit(opened.map());
            }
            opened = null;
        }

        private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                float dp = parent.getResources().getDisplayMetrics().density;
                boolean isGrid = widget != null && widget.grid;
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(isGrid ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                row.setPadding((int) (8 * dp), (int) (8 * dp), (int) (8 * dp), (int) (8 * dp));
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, isGrid ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (110 * dp))
                        : new LinearLayout.LayoutParams((int) (110 * dp), (int) (74 * dp)));
                LinearLayout text = new LinearLayout(parent.getContext());
                text.setOrientation(LinearLayout.VERTICAL);
                text.setPadding(isGrid ? 0 : (int) (8 * dp), 0, 0, 0);
                TextView title = new TextView(parent.getContext());
                title.setTextColor(Color.BLACK);
                title.setTextSize(15);
                title.setMaxLines(2);
                text.addView(title);
                TextView time = new TextView(parent.getContext());
                time.setTextColor(Color.GRAY);
                time.setTextSize(12);
                text.addView(time);
                if (!isGrid) {
                    LinearLayout actions = new LinearLayout(parent.getContext());
                    for (int i = 0; i < 2; i++) {
                        TextView action = new TextView(parent.getContext());
                        action.setTextSize(13);
                        action.setPadding(0, (int) (4 * dp), (int) (16 * dp), 0);
                        actions.addView(action);
                    }
                    text.addView(actions);
                }
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (isGrid) {
                    text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                News item = items.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                LinearLayout text = (LinearLayout) row.getChildAt(1);
                ((TextView) text.getChildAt(0)).setText(item.title);
                ((TextView) text.getChildAt(1)).setText(item.channel_name + "  " + item.time);
                Glide.with(row).load(item.image()).into((ImageView) row.getChildAt(0));
                row.setOnClickListener(v -> open(item));
                if (text.getChildCount() > 2) {
                    LinearLayout actions = (LinearLayout) text.getChildAt(2);
                    TextView like = (TextView) actions.getChildAt(0);
                    TextView favor = (TextView) actions.getChildAt(1);
                    like.setText(item.like ? "已赞" : "赞");
                    like.setTextColor(item.like ? Color.RED : Color.DKGRAY);
                    favor.setText(item.favor ? "已收藏" : "收藏");
                    favor.setTextColor(item.favor ? Color.rgb(230, 140, 0) : Color.DKGRAY);
                    like.setOnClickListener(v -> {
                        item.like = !item.like;
                        notifyItemChanged(holder.getAdapterPosition());
                        if (widget != null && widget.newsListener != null) {
                            widget.newsListener.onDPNewsLike(item.map(), item);
                        }
                    });
                    favor.setOnClickListener(v -> {
                        item.favor = !item.favor;
                        notifyItemChanged(holder.getAdapterPosition());
                        if (widget != null && widget.newsListener != null) {
                            widget.newsListener.onDPNewsFavor(item.map(), item);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }
}
