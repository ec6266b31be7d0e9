/*
 * A second singleton client, kept apart from OkHttp so that its call limit applies only to this
 * lookup.
 */
package net;

/**
 * The backend client for the launch screen's ad-type lookup. Its short call timeout makes a
 * silent server fail with the message "timeout", which First_Activity falls back on.
 */
public class OkHttp_KP {

    private static OkHttp_KP instance;
    public final Api api;

    private OkHttp_KP() {
        // Three seconds for the whole call, well under the 10-second connect and 15-second read
        // limits.
        api = OkHttp.create(3);
    }

    public static synchronized OkHttp_KP getInstance() {
        if (instance == null) {
            instance = new OkHttp_KP();
        }
        return instance;
    }
}
