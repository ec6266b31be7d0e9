/*
 * Shows one image under a transparent status bar. Glide loads the image address from the "tu"
 * extra into the single ImageView, and tapping the image closes the page. An extra equal to "1"
 * means there is no image, so the page shows a toast and finishes instead of loading anything.
 */
package viewshow;

import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stone.Advine.R;

public class JqActivity extends BaseActivity {
    private ImageView jq_tu;
    @Override
    protected int initlayout() {
        return R.layout.activity_jq;
    }

    @Override
    protected void initview() {
        //透明状态栏
        BarUtils.transparentStatusBar(this);
        jq_tu = findViewById(R.id.jq_tu);
        String tu = getIntent().getStringExtra("tu");
        if (tu.equals("1")){
            ToastUtils.showLong("暂无图片,自动为您返回上一层");
            finish();
        }else {
            Glide.with(this)
                    .load(tu)
                    .into(jq_tu);
        }
    }

    @Override
    protected void initdata() {
        jq_tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
