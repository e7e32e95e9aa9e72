/*
 * Describes one card with an int paid, nine strings, a double quota and an isDefault flag, and
 * implements Parcelable so instances can be passed in Android Intents or Bundles. writeToParcel
 * and the Parcel constructor walk the fields in one fixed order: the int, the nine strings, the
 * double, then the flag as a byte.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardBean implements Parcelable {
    private int paid;
    private String bname, cardno, cardnos, name, phone, address, dot, bday, rday;
    private double quota;
    private boolean isDefault;

    /**
     * Empty constructor so a card can be built and then filled through the setters.
     */
    public BankCardBean() {}

    /**
     * Must read exactly the sequence writeToParcel writes; a new field has to go in at the same
     * position on both sides, or every later value shifts into the wrong field.
     */
    protected BankCardBean(Parcel in) {
        paid = in.readInt();
        bname = in.readString();
        cardno = in.readString();
        cardnos = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        dot = in.readString();
        bday = in.readString();
        rday = in.readString();
        quota = in.readDouble();
        // The flag travels as one byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paid);
        dest.writeString(bname);
        dest.writeString(cardno);
        dest.writeString(cardnos);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(dot);
        dest.writeString(bday);
        dest.writeString(rday);
        dest.writeDouble(quota);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) { return new BankCardBean(in); }
        @Override
        public BankCardBean[] newArray(int size) { return new BankCardBean[size]; }
    };

    public int getPaid() { return paid; }
    public String getBname() { return bname; }
    public String getCardno() { return cardno; }
    public String getCardnos() { return cardnos; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getAddress() { return address; }
    public String getDot() { return dot; }
    public String getBday() { return bday; }
    public String getRday() { return rday; }
    public double getQuota() { return quota; }
    public boolean isDefault() { return isDefault; }
    /**
     * Only paid, bname, cardno, cardnos and isDefault have setters; the other fields are filled
     * only when unparcelled or by code outside the class.
     */
    public void setPaid(int paid) { this.paid = paid; }
    public void setBname(String bname) { this.bname = bname; }
    public void setCardno(String cardno) { this.cardno = cardno; }
    public void setCardnos(String cardnos) { this.cardnos = cardnos; }
    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }
}
