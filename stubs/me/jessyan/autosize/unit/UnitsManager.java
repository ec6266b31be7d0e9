// Stand-in for AndroidAutoSize's UnitsManager (plain stand-in: keeps which units would be adapted).
package me.jessyan.autosize.unit;

public class UnitsManager {

    private boolean supportDP;
    private Subunits subunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }
}
