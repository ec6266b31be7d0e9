// Stand-in for the push SDK's Huawei channel registrar (plain stand-in: no vendor channel here).
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
