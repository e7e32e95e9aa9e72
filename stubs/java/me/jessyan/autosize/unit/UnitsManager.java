// Stand-in for AndroidAutoSize: keeps which units are adapted.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean supportDP, supportSP;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }
}
