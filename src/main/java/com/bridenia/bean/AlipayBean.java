/*
 * Mutable pair of strings, aliname and aliphone, that can travel between Android components as a
 * Parcelable: writeToParcel flattens both fields, and CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlipayBean implements Parcelable {
    private String aliname, aliphone;

    /**
     * Empty constructor so an instance can be built and then filled with the setters.
     */
    public AlipayBean() {}

    /**
     * Reads in the same order writeToParcel writes, aliname then aliphone; swapping either side
     * would put each value into the other field.
     */
    protected AlipayBean(Parcel in) {
        aliname = in.readString();
        aliphone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aliname);
        dest.writeString(aliphone);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays of them.
     */
    public static final Creator<AlipayBean> CREATOR = new Creator<AlipayBean>() {
        @Override
        public AlipayBean createFromParcel(Parcel in) { return new AlipayBean(in); }
        @Override
        public AlipayBean[] newArray(int size) { return new AlipayBean[size]; }
    };

    public String getAliname() { return aliname; }
    public String getAliphone() { return aliphone; }
    public void setAliname(String aliname) { this.aliname = aliname; }
    public void setAliphone(String aliphone) { this.aliphone = aliphone; }
}
