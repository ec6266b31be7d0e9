// Stand-in for the hot-fix SDK's SophixManager (plain stand-in: no patches exist, a query loads nothing).
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Asks for a new patch: there is never one. */
    public void queryAndLoadNewPatch() {
    }
}
