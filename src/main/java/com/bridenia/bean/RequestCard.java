/*
 * Card values, nine strings and a double quota, that can be filled with setters and carried
 * between Android components as a Parcelable. Only bname, cardno and phone have getters; the other
 * fields are read only by writeToParcel.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestCard implements Parcelable {
    private String token, name, cardno, bname, phone, value, period, bday, rday;
    private double quota;

    /**
     * Empty constructor so a request can be built up with setters before it is parcelled.
     */
    public RequestCard() {}

    /**
     * Reads in writeToParcel's order, the nine strings then quota. Because the strings share one
     * type, an order mismatch on one side would not fail; it would put values into the wrong
     * fields, such as cardno into bname.
     */
    protected RequestCard(Parcel in) {
        token = in.readString();
        name = in.readString();
        cardno = in.readString();
        bname = in.readString();
        phone = in.readString();
        value = in.readString();
        period = in.readString();
        bday = in.readString();
        rday = in.readString();
        quota = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(cardno);
        dest.writeString(bname);
        dest.writeString(phone);
        dest.writeString(value);
        dest.writeString(period);
        dest.writeString(bday);
        dest.writeString(rday);
        dest.writeDouble(quota);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android reads this public static CREATOR to rebuild instances and arrays of them.
     */
    public static final Creator<RequestCard> CREATOR = new Creator<RequestCard>() {
        @Override
        public RequestCard createFromParcel(Parcel in) { return new RequestCard(in); }
        @Override
        public RequestCard[] newArray(int size) { return new RequestCard[size]; }
    };

    public String getBname() { return bname; }
    public String getCardno() { return cardno; }
    public String getPhone() { return phone; }
    public void setToken(String token) { this.token = token; }
    public void setName(String name) { this.name = name; }
    public void setCardno(String cardno) { this.cardno = cardno; }
    public void setBname(String bname) { this.bname = bname; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setValue(String value) { this.value = value; }
    public void setPeriod(String period) { this.period = period; }
    public void setBday(String bday) { this.bday = bday; }
    public void setRday(String rday) { this.rday = rday; }
    public void setQuota(double quota) { this.quota = quota; }
}
