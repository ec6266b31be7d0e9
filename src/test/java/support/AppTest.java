package support;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one local replacement server per JVM (its address goes to the app through
 * advine.server), and waiting on the main looper for the app's asynchronous answers.
 */
public final class AppTest {

    private AppTest() {
    }

    /** Starts the local server once, on a free loopback port, and answers its base URL. */
    public static synchronized String server() {
        String url = System.getProperty("advine.server");
        if (url == null) {
            try {
                url = new LocalServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("advine.server", url);
        }
        return url;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
