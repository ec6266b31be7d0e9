// Stand-in for the push SDK's OPPO channel registrar (plain stand-in: no vendor channel here).
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
