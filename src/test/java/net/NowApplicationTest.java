/*
 * Lets Robolectric create the manifest's application and checks what its onCreate set up: the
 * static app context, usable Hawk storage, and the content SDK's init flag.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPSdk;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;

@RunWith(RobolectricTestRunner.class)
public class NowApplicationTest {

    /** The manifest's application runs every init step: Hawk usable, the content SDK found its settings asset. */
    @Test
    public void onCreateRunsEveryStep() {
        AppTest.server();
        // getAppContext must be the very application instance Robolectric created, not a copy or a
        // wrapper.
        assertSame(RuntimeEnvironment.getApplication(), NowApplication.getAppContext());
        Hawk.put("probe", "ok");
        assertEquals("ok", Hawk.get("probe"));
        // The SDK finishes its init asynchronously, so the main looper runs until it reports
        // success or ten seconds pass.
        AppTest.waitFor(DPSdk::isInitSuccess);
        assertTrue(DPSdk.isInitSuccess());
    }
}
