// Stand-in for the push SDK's vivo channel registrar (plain stand-in: no vendor channel here).
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
