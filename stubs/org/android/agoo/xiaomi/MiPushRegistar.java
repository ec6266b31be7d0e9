// Stand-in for the push SDK's Xiaomi channel registrar (plain stand-in: no vendor channel here).
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
