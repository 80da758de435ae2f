/*
 * Shows a short toast centred on the screen, from either a string or a string resource id.
 */
package com.dk.mp.core.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 消息提示，在屏幕中间短暂显示
 */
public class MsgDialog {

    public static void show(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void show(Context context, int msg) {
        // The int is treated as a string resource id and resolved before it is shown.
        show(context, context.getResources().getString(msg));
    }
}
