/*
 * Shows a screen whose only behaviour is a back icon that closes it.
 */
package viewshow;

import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import com.stone.Advine.R;

public class DispelActivity extends BaseActivity {


    private ImageView iv_fh;

    @Override
    protected int initlayout() {
        return R.layout.activity_dispel;
    }

    @Override
    protected void initview() {
        iv_fh = findViewById(R.id.iv_fh);
        // Tapping the icon calls finish, which ends this activity and returns to the previous
        // screen on the back stack.
        iv_fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initdata() {

    }
}
