// Stand-in for the screen-adaptation library AndroidAutoSize's AutoSizeConfig (plain stand-in: keeps the settings,
// adapts nothing; the screens keep the platform's own density).
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The library also adapts fragments when this is set; here the flag is only kept.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
