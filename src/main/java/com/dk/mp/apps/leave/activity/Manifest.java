package com.dk.mp.apps.leave.activity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Generated from the app manifest; edit the manifest, not this constant.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dk.mp.cz.permission.JPUSH_MESSAGE";
    }
}
