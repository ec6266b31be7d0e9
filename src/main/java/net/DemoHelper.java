/*
 * Starts an asynchronous identifier lookup and relays the OAID from the SDK's callback to the
 * updater given at construction.
 */
package net;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the identifier SDK and hands it to the AppIdsUpdater given.
 */
public class DemoHelper implements IIdentifierListener {

    private static final String TAG = "DemoHelper";
    private final AppIdsUpdater listener;

    public DemoHelper(AppIdsUpdater callback) {
        listener = callback;
    }

    /** Starts the lookup; the answer comes through onIdsValid. */
    public void getDeviceIds(Context context) {
        // The result code is only logged; the OAID reaches the updater only through OnSupport.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        Log.d(TAG, "getDeviceIds: " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Without a supplier, the updater is not called at all.
        if (supplier == null) {
            return;
        }
        // isSupport is not checked, so whatever getOAID returns, including null or an empty
        // string, is passed on.
        String oaid = supplier.getOAID();
        if (listener != null) {
            listener.onIdsValid(oaid);
        }
    }

    /** Receives the OAID once it is known. */
    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
