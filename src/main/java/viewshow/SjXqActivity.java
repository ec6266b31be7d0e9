/*
 * Shows the details of one event using only values passed in the launching Intent, with no network
 * or storage access. initview reads the four string extras xq_nr, xq_timer, xq_lx and xq_time. It
 * writes three of them straight into text views and maps xq_lx to a type label and an icon loaded
 * by Glide. initdata makes the back area close the screen.
 */
package viewshow;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.stone.Advine.R;

public class SjXqActivity extends BaseActivity {

    private TextView sjxq_nr;
    private TextView sjxq_timer;
    private TextView sjxq_lx;
    private ImageView sjxq_lx_img;
    private TextView sjxq_tx_timer;
    private ImageView sjxq_back;
    private RelativeLayout sjxq_back_re;

    @Override
    protected int initlayout() {
        return R.layout.activity_sj_xq;
    }

    @Override
    protected void initview() {
//        设置沉浸式状态栏
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.red));
        sjxq_nr = findViewById(R.id.sjxq_nr);
        sjxq_timer = findViewById(R.id.sjxq_timer);
        sjxq_lx = findViewById(R.id.sjxq_lx);
        sjxq_tx_timer = findViewById(R.id.sjxq_tx_timer);
        sjxq_lx_img = findViewById(R.id.sjxq_lx_img);
        sjxq_back = findViewById(R.id.sjxq_back);
        sjxq_back_re = findViewById(R.id.sjxq_back_re);
        //获取传过来的数据
        Intent intent = getIntent();
        // A missing extra comes back as null. setText accepts that, but the switch below does not.
        String xq_nr = intent.getStringExtra("xq_nr");
        String xq_timer = intent.getStringExtra("xq_timer");
        String xq_lx = intent.getStringExtra("xq_lx");
        String xq_time = intent.getStringExtra("xq_time");
        //控件赋值
        sjxq_nr.setText(xq_nr);
        sjxq_timer.setText(xq_timer);
        sjxq_tx_timer.setText(xq_time);
        //图标赋值
        switch (xq_lx){
            case "普通":
                sjxq_lx.setText("普通事件");
                Glide.with(this).load(R.mipmap.shijian).into(sjxq_lx_img);
                break;
            case "倒数日":
                sjxq_lx.setText("倒数日");
                Glide.with(this).load(R.mipmap.daojis).into(sjxq_lx_img);
                break;
            case "纪念日":
                sjxq_lx.setText("纪念日");
                Glide.with(this).load(R.mipmap.jinianr).into(sjxq_lx_img);
                break;
            case "4":
                sjxq_lx.setText("节日");
                Glide.with(this).load(R.mipmap.jieri).into(sjxq_lx_img);
                break;
            case "生日":
                sjxq_lx.setText("生日");
                Glide.with(this).load(R.mipmap.shengri).into(sjxq_lx_img);
                break;
        }
    }

    @Override
    protected void initdata() {
        //返回键
        sjxq_back_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
