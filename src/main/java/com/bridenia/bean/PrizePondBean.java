/*
 * Read-only trio of ints, poid, type and partake, listed by PrizePondData.
 */
package com.bridenia.bean;

public class PrizePondBean {
    private int poid, type, partake;

    public int getPoid() { return poid; }
    public int getType() { return type; }
    public int getPartake() { return partake; }
}
