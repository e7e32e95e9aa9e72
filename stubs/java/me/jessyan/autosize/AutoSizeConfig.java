// Stand-in for AndroidAutoSize: keeps its settings.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is only stored here; in AndroidAutoSize it makes sizes ignore the system font
     * scale.
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
