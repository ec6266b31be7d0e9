/*
 * Lists games from a UserYxEntitry, each row showing the game's name, intro, points value and
 * image, and handles taps on the row's button. If no virtual_username is stored, the tap asks the
 * user to log in and opens LoginActivity. Otherwise it stores details of the chosen game in
 * preferences, records a Umeng event and opens WebGame with the game URL and the username. Both
 * paths show the button in the pressed colour for 200 ms through one shared Handler.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stone.Advine.R;
import com.umeng.analytics.MobclickAgent;

import zaltafen.UserYxEntitry;

import java.util.HashMap;
import java.util.Map;

import viewholder.YxkbViewHolder;

import viewshow.LoginActivity;
import viewshow.WebGame;

public class yxlbAdapter extends RecyclerView.Adapter<YxkbViewHolder> {
    private Context context;
    private UserYxEntitry list;

    public yxlbAdapter(Context context, UserYxEntitry list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public YxkbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new YxkbViewHolder(inflater.inflate(R.layout.yxlb_item, parent, false));
    }

    /**
     * Built with the adapter and bound to the looper of the thread that builds it, so the delayed
     * colour resets run on that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onBindViewHolder(@NonNull YxkbViewHolder holder, int position) {
        holder.yxlb_name.setText(list.getData().get(position).getGame_name());
        holder.yxlb_ms.setText(list.getData().get(position).getIntro());
        holder.yxlb_jf.setText(list.getData().get(position).getGame_jl_jf() + "积分");
        if (context != null) {
            Glide.with(context).load(list.getData().get(position).getGame_img()).into(holder.yxlb_img);
        }
        holder.yxdjdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored username counts as logged out. SPUtils returns an empty string
                // for a missing key, so a user who never logged in also takes this branch.
                if (SPUtils.getInstance().getString("virtual_username").equals("")) {
                    ToastUtils.showShort("请先登录");
                    holder.yxdjdj.setBackgroundColor(context.getResources().getColor(R.color.dj_ys2));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.yxdjdj.setBackgroundColor(context.getResources().getColor(R.color.white));
                            // The login screen opens only after the 200 ms flash ends. On the
                            // logged-in path, WebGame starts at once.
                            context.startActivity(new Intent(context, LoginActivity.class));

                        }
                    }, 200);

                } else {
                    // These three values are written before WebGame starts. lq_bs is always the
                    // string 3 here, and the points value and id are stored as text.
                    SPUtils.getInstance().put("lq_bs", "3");
                    SPUtils.getInstance().put("game_dj", list.getData().get(position).getGame_jl_jf() + "");
                    SPUtils.getInstance().put("lq_id", list.getData().get(position).getId() + "");
                    Map<String, Object> yx_click = new HashMap<>();
                    yx_click.put("yx_click", "click");
                    MobclickAgent.onEventObject(context, "yx_click", yx_click);
                    holder.yxdjdj.setBackgroundColor(context.getResources().getColor(R.color.dj_ys2));
                    // As on the logged-out path, the pressed colour shows for 200 ms.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.yxdjdj.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    }, 200);
                    Intent intent = new Intent(context, WebGame.class);
                    // The username is added as a single query parameter: a game URL g and username
                    // u give g?virtual_username=u.
                    intent.putExtra("weburl", list.getData().get(position).getGame_url() + "?virtual_username=" + SPUtils.getInstance().getString("virtual_username"));
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.getData().size();
    }
}
