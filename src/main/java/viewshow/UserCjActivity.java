/*
 * Shows four radio buttons used as on/off switches whose states persist in SPUtils under the keys
 * "rlkg", "tqkg", "hlkg" and "xzkg". initview restores each button from storage and copies that
 * state into its Boolean flag. Each click listener then flips its flag, sets the button to match
 * and writes the flag back. Turning the first switch off also cancels notification id 1, and the
 * back row closes the activity.
 */
package viewshow;

import android.app.NotificationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.stone.Advine.R;

public class UserCjActivity extends BaseActivity {
    private ImageView cj_back;
    private RadioButton cj_rl,cj_tq,cj_hl,cj_xz;
    /**
     * Each flag is the state the next tap flips, starting from the stored one. That tap writes
     * the flipped value to SPUtils.
     */
    private Boolean rl=true,tq=true,hl=true,xz=true;
    private RelativeLayout cj_rel_back;

    @Override
    protected int initlayout() {
        return R.layout.activity_user_cj;
    }

    @Override
    protected void initview() {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        cj_back=findViewById(R.id.cj_back);
        cj_rl=findViewById(R.id.cj_rl);
        cj_tq=findViewById(R.id.cj_tq);
        cj_hl=findViewById(R.id.cj_hl);
        cj_xz=findViewById(R.id.cj_xz);
        cj_rel_back=findViewById(R.id.cj_rel_back);
        // SPUtils.getBoolean returns false for a key that was never written, so every switch
        // starts off until the user turns it on once.
        if (SPUtils.getInstance().getBoolean("rlkg")){
            cj_rl.setChecked(true);
        }else {
            cj_rl.setChecked(false);
        }
        if (SPUtils.getInstance().getBoolean("tqkg")){
            cj_tq.setChecked(true);
        }else {
            cj_tq.setChecked(false);
        }
        if (SPUtils.getInstance().getBoolean("hlkg")){
            cj_hl.setChecked(true);
        }else {
            cj_hl.setChecked(false);
        }
        if (SPUtils.getInstance().getBoolean("xzkg")){
            cj_xz.setChecked(true);
        }else {
            cj_xz.setChecked(false);
        }
        // The flags are copied only after the buttons are restored, so the true initializers are
        // always replaced by the stored states.
        rl=cj_rl.isChecked();tq=cj_tq.isChecked();hl=cj_hl.isChecked();xz=cj_xz.isChecked();
        cj_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a RadioButton can only check it, never uncheck it, so the flag decides
                // the new state and setChecked overrides whatever the tap did.
                if (rl){
                    rl=false;
                    cj_rl.setChecked(false);
                    // Only notification id 1 is cancelled; switching back on posts nothing here.
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    //取消指定通知
                    manager.cancel(1);
                }else {
                    rl=true;
                    cj_rl.setChecked(true);
                }
                // Written after either branch, so storage always holds the state the button now
                // shows.
                SPUtils.getInstance().put("rlkg",rl);
            }
        });
        cj_tq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tq){
                    tq=false;
                    cj_tq.setChecked(false);
                }else {
                    tq=true;
                    cj_tq.setChecked(true);
                }
                SPUtils.getInstance().put("tqkg",tq);
            }
        });
        cj_hl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hl){
                    hl=false;
                    cj_hl.setChecked(false);
                }else {
                    hl=true;
                    cj_hl.setChecked(true);
                }
                SPUtils.getInstance().put("hlkg",hl);
            }
        });
        cj_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xz){
                    xz=false;
                    cj_xz.setChecked(false);
                }else {
                    xz=true;
                    cj_xz.setChecked(true);
                }
                SPUtils.getInstance().put("xzkg",xz);
            }
        });
        cj_rel_back.setOnClickListener(new View.OnClickListener() {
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
