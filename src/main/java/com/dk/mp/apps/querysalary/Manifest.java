/*
 * Declares the push message permission name as a string constant.
 */
package com.dk.mp.apps.querysalary;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.mobile.permission.JPUSH_MESSAGE";
    }
}
