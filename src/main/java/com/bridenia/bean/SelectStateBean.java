/*
 * An id, a display text and a selected flag, which can be written to an Android Parcel. The
 * no-argument constructor and setters build an instance, and CREATOR rebuilds one from a Parcel.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectStateBean implements Parcelable {
    private int id;
    private String text;
    private boolean select;

    public SelectStateBean() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, then string, then
     * byte. Reordering either side corrupts every field after the change.
     */
    protected SelectStateBean(Parcel in) {
        id = in.readInt();
        text = in.readString();
        // The flag travels as one byte: 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<SelectStateBean> CREATOR = new Creator<SelectStateBean>() {
        @Override
        public SelectStateBean createFromParcel(Parcel in) { return new SelectStateBean(in); }
        @Override
        public SelectStateBean[] newArray(int size) { return new SelectStateBean[size]; }
    };

    public int getId() { return id; }
    public String getText() { return text; }
    public boolean isSelect() { return select; }
    public void setId(int id) { this.id = id; }
    public void setText(String text) { this.text = text; }
    public void setSelect(boolean select) { this.select = select; }
}
