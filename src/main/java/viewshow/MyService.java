/*
 * A Service with no work of its own; onBind returns null, so it can be started and stopped but
 * never bound.
 */
package viewshow;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service SpZxActivity stops whenever it comes to the front; nothing in the app starts it with
 * work to do, so it only runs until stopped.
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
