/*
 * A user profile of ten fields that can cross Parcel boundaries. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types, and CREATOR rebuilds
 * instances from that stream. Outside the Parcel path the class only exposes getters.
 */
package com.bridenia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    private int uid, vip, level;
    private String uname, phone, invite, head_img;
    private int bean;
    private String aliname, aliphone;

    /**
     * Reads three ints, four strings, one int, then two strings, mirroring writeToParcel. A new
     * field must be added at the same position in both methods.
     */
    protected UserInfoBean(Parcel in) {
        uid = in.readInt();
        vip = in.readInt();
        level = in.readInt();
        uname = in.readString();
        phone = in.readString();
        invite = in.readString();
        head_img = in.readString();
        // bean sits between the two string groups. Moving this readInt alone would shift every
        // later read onto the wrong type.
        bean = in.readInt();
        aliname = in.readString();
        aliphone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeInt(vip);
        dest.writeInt(level);
        dest.writeString(uname);
        dest.writeString(phone);
        dest.writeString(invite);
        dest.writeString(head_img);
        dest.writeInt(bean);
        dest.writeString(aliname);
        dest.writeString(aliphone);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) { return new UserInfoBean(in); }
        @Override
        public UserInfoBean[] newArray(int size) { return new UserInfoBean[size]; }
    };

    public int getUid() { return uid; }
    public int getVip() { return vip; }
    public int getLevel() { return level; }
    public String getUname() { return uname; }
    public String getPhone() { return phone; }
    public String getInvite() { return invite; }
    public String getHead_img() { return head_img; }
    public int getBean() { return bean; }
    public String getAliname() { return aliname; }
    public String getAliphone() { return aliphone; }
}
