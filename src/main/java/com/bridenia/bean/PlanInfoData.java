/*
 * A Parcelable snapshot with pid, bname, cardno, six doubles and two long times, so it can be
 * passed between Android components. The only constructor is protected and reads from a Parcel, so
 * from outside the package CREATOR is the route to a new instance; pid is the only field with a
 * setter.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanInfoData implements Parcelable {
    private int pid;
    private String bname, cardno;
    private double total, principal, out, charge, money, planrate;
    private long stilltime, totime;

    /**
     * Field order here must match writeToParcel: the int, two strings, six doubles, then two
     * longs. Changing one side alone shifts every later value, and because the six doubles share a
     * type, a swap among them gives no error, only wrong numbers.
     */
    protected PlanInfoData(Parcel in) {
        pid = in.readInt();
        bname = in.readString();
        cardno = in.readString();
        total = in.readDouble();
        principal = in.readDouble();
        out = in.readDouble();
        charge = in.readDouble();
        money = in.readDouble();
        planrate = in.readDouble();
        stilltime = in.readLong();
        totime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(bname);
        dest.writeString(cardno);
        dest.writeDouble(total);
        dest.writeDouble(principal);
        dest.writeDouble(out);
        dest.writeDouble(charge);
        dest.writeDouble(money);
        dest.writeDouble(planrate);
        dest.writeLong(stilltime);
        dest.writeLong(totime);
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Public static CREATOR is the field Android reads to rebuild the object and arrays of it.
     */
    public static final Creator<PlanInfoData> CREATOR = new Creator<PlanInfoData>() {
        @Override
        public PlanInfoData createFromParcel(Parcel in) { return new PlanInfoData(in); }
        @Override
        public PlanInfoData[] newArray(int size) { return new PlanInfoData[size]; }
    };

    public int getPid() { return pid; }
    public String getBname() { return bname; }
    public String getCardno() { return cardno; }
    public double getTotal() { return total; }
    public double getPrincipal() { return principal; }
    public double getOut() { return out; }
    public double getCharge() { return charge; }
    public double getMoney() { return money; }
    public double getPlanrate() { return planrate; }
    public long getStilltime() { return stilltime; }
    public long getTotime() { return totime; }
    /**
     * Lets pid be replaced after an instance is rebuilt, leaving every other field as it was
     * unparcelled.
     */
    public void setPid(int pid) { this.pid = pid; }
}
