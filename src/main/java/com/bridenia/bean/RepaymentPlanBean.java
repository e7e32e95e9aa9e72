/*
 * A Parcelable plan row that can be passed between Android components. It holds ints pid, status,
 * num and day, strings bname and cardno, four doubles and two longs, all read-only. Its only
 * constructor is protected and reads a Parcel, so from outside the package new instances come
 * through CREATOR.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepaymentPlanBean implements Parcelable {
    private int pid, status;
    private String bname, cardno;
    private int num, day;
    private double totals, charge, count, already;
    private long next, befortime;

    /**
     * Reads in writeToParcel's exact order: pid, status, bname, cardno, num, day, the four
     * doubles, next, befortime. pid and status are adjacent ints, so swapping them on one side
     * alone would silently exchange their values with no error.
     */
    protected RepaymentPlanBean(Parcel in) {
        pid = in.readInt();
        status = in.readInt();
        bname = in.readString();
        cardno = in.readString();
        num = in.readInt();
        day = in.readInt();
        totals = in.readDouble();
        charge = in.readDouble();
        count = in.readDouble();
        already = in.readDouble();
        next = in.readLong();
        befortime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeInt(status);
        dest.writeString(bname);
        dest.writeString(cardno);
        dest.writeInt(num);
        dest.writeInt(day);
        dest.writeDouble(totals);
        dest.writeDouble(charge);
        dest.writeDouble(count);
        dest.writeDouble(already);
        dest.writeLong(next);
        dest.writeLong(befortime);
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * CREATOR must be public, static and named exactly this for Android to rebuild rows and arrays
     * of rows.
     */
    public static final Creator<RepaymentPlanBean> CREATOR = new Creator<RepaymentPlanBean>() {
        @Override
        public RepaymentPlanBean createFromParcel(Parcel in) { return new RepaymentPlanBean(in); }
        @Override
        public RepaymentPlanBean[] newArray(int size) { return new RepaymentPlanBean[size]; }
    };

    public int getPid() { return pid; }
    public int getStatus() { return status; }
    public String getBname() { return bname; }
    public String getCardno() { return cardno; }
    public int getNum() { return num; }
    public int getDay() { return day; }
    public double getTotals() { return totals; }
    public double getCharge() { return charge; }
    public double getCount() { return count; }
    public double getAlready() { return already; }
    public long getNext() { return next; }
    public long getBefortime() { return befortime; }
}
