/*
 * Handles a notification-click broadcast: it sends a cztz_click analytics event, sets the tqgb
 * preference to kai, and starts MainActivity.
 */
package viewshow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TAG", "userClick:我被点击啦！！！ ");
        //友盟自定义事件，点击推送。
        Map<String , Object> pushClick = new HashMap<String, Object>();
        pushClick.put("cztz_click", "click");
        MobclickAgent.onEventObject(context, "cztz_click", pushClick);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
        // Context, not from an Activity.
        Intent newIntent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SPUtils.getInstance().put("tqgb","kai");

        context.startActivity(newIntent);

    }
}
