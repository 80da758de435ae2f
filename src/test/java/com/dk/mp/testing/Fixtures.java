/*
 * Shared test data. LOGIN_OK is both served as the log-in answer and stored as user_info, so a
 * test that calls loggedIn sees the same user the server would report.
 */
package com.dk.mp.testing;

import android.content.Context;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;

/** Answers of the campus server in the shapes the app reads, and a stored log-in. */
public final class Fixtures {
    /**
     * The userId here matches the id that loggedIn stores; SplashActivityTest checks that the
     * login request sends it.
     */
    public static final String LOGIN_OK = "{\"jsonp\":{\"code\":200,\"idSession\":\"s-1\",\"data\":{\"userId\":\"t001\","
            + "\"userName\":\"张老师\",\"photo\":\"photo/t001.png\",\"city\":\"常州\",\"email\":\"\",\"mobileNum\":\"13800000001\","
            + "\"role\":\"teacher\",\"departMent\":\"计算机学院\",\"className\":\"\",\"specialtyName\":\"软件工程\"}}}";
    /**
     * A successful answer with an empty data list.
     */
    public static final String OK = "{\"jsonp\":{\"code\":200,\"data\":[]}}";

    private Fixtures() {
    }

    /** Stores the user as a successful log-in of t001 with password secret does. */
    public static void loggedIn(Context context) {
        // Both the user record and the user_info answer are written through the same
        // CoreSharedPreferencesHelper.
        CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
        helper.setUser("t001", "secret", "photo/t001.png", "张老师");
        helper.setValue("user_info", LOGIN_OK);
    }
}
