/*
 * Carries a single int pid behind a getter.
 */
package com.bridenia.bean;

public class PlanPidBean {
    private int pid;

    public int getPid() { return pid; }
}
