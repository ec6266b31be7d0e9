/*
 * Static helpers around the system vibrator: each call fetches the service from the given Context,
 * vibrates once or by a pattern only when the device reports a vibrator, and logs which case ran;
 * cancelVibration stops any ongoing vibration.
 */
package net;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

public class VibrateUtil {
    //获取系统震动服务
    //震动完一次后自动停止
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib.hasVibrator()) {
            vib.vibrate(milliseconds);
            Log.d("MTY", "vibrate: 有振动器");
        }else {
            Log.d("MTY", "vibrate: 没有振动器");
        }


    }


    //会重复震动
    //①震动的频率的数组，从静止到震动到静止，震动，静止一直循环
    //②表示重复的起始下标，-1表示不重复
    public static void vibrate(Context context, long[] pattern, int repeatIndex) {
        // For example, pattern {0, 200, 100, 200} with index 0 waits 0 ms, vibrates 200 ms, pauses
        // 100 ms, vibrates 200 ms, then loops from the start.
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib.hasVibrator()) {
            // With an index other than -1 this keeps vibrating until cancelVibration is called.
            vib.vibrate(pattern, repeatIndex);

            Log.d("MTY", "vibrate: 有振动器");
        }else {
            Log.d("MTY", "vibrate: 没有振动器");
        }
    }

    //停止震动
    public static void cancelVibration(Context context){
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        Log.d("MTY", "virateCancle:关闭震动 ");
        vib.cancel();
    }

}
