// Stand-in for the device-identifier (OAID) SDK's MdidSdkHelper (device service: plain stand-in). It answers at once
// with the all-zero OAID a device gives when the user limits ad tracking.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    public static final String LIMITED_OAID = "00000000-0000-0000-0000-000000000000";

    /**
     * Reports a fixed OAID at once, unlike the real SDK, which queries the device.
     */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return LIMITED_OAID;
            }
        });
        return 0;
    }
}
