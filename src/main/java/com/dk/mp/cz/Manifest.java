/*
 * Holds the custom permission name for JPush message delivery as a constant.
 */
package com.dk.mp.cz;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dk.mp.cz.permission.JPUSH_MESSAGE";
    }
}
