// Stand-in for AndroidAutoSize's ExternalAdaptManager (plain stand-in: keeps the activities left unadapted).
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {

    private final List<String> cancelAdapt = new ArrayList<>();

    /**
     * Kept only; the library skips these activities.
     */
    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activity) {
        cancelAdapt.add(activity.getCanonicalName());
        return this;
    }
}
