/*
 * Holds the app's custom permission name as a string constant.
 */
package com.bridenia;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zxg.permission.JPUSH_MESSAGE";
    }
}
