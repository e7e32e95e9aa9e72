/*
 * One read-only row of CandiDacyBean.data: uname, an int people, an invite string and a long
 * ctime.
 */
package com.bridenia.bean;

public class CandidacyData {
    private String uname;
    private int people;
    private String invite;
    private long ctime;

    public String getUname() { return uname; }
    public int getPeople() { return people; }
    public String getInvite() { return invite; }
    public long getCtime() { return ctime; }
}
