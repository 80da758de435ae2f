/*
 * Builds and shows a confirm dialog on the outermost activity of the given context, with the
 * title, message and OK and cancel buttons. Each call to show creates a new Dialog and stores it
 * in the field, so cancel() only reaches the most recent one. exitApp reuses show to ask before
 * closing the app's screens.
 */
package com.dk.mp.core.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dk.mp.core.R;

/**
 * 确认对话框：标题、内容、确定和取消按钮。点确定或取消都会关闭对话框，再执行传入的事件。
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示对话框，取消按钮只关闭对话框
     *
     * @param title 标题
     * @param msg   内容
     * @param ok    确定事件
     */
    public void show(String title, String msg, View.OnClickListener ok) {
        show(title, msg, ok, null);
    }

    /**
     * 显示对话框
     *
     * @param title  标题
     * @param msg    内容
     * @param ok     确定事件
     * @param cancel 取消事件，可为null
     */
    public void show(String title, String msg, final View.OnClickListener ok,
                     final View.OnClickListener cancel) {
        // The dialog must hang on the top-level activity window, so the context is first resolved
        // by getWindowContext. The layout and views are set on the dialog's window after show().
        dialog = new Dialog(getWindowContext(context), R.style.MyDialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.core_dialog_alert);
        TextView titleView = (TextView) window.findViewById(R.id.title);
        titleView.setText(title);
        TextView msgView = (TextView) window.findViewById(R.id.message);
        msgView.setText(msg);
        window.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so the callback can open another
                // dialog or leave the screen. The ok listener must not be null, because it is
                // called without a check.
                dialog.cancel();
                ok.onClick(v);
            }
        });
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (cancel != null) {
                    cancel.onClick(v);
                }
            }
        });
    }

    /**
     * 关闭对话框
     */
    public void cancel() {
        // show must have been called first, because the dialog field stays null until then.
        dialog.cancel();
    }

    /**
     * 询问是否退出，确定后关闭应用的全部界面
     */
    public void exitApp() {
        show(context.getString(R.string.dialog_tips), context.getString(R.string.shureExit),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outermost activity is the one finished, and finishAffinity also
                        // finishes the activities below it in the task that share its affinity.
                        Activity activity = (Activity) getWindowContext(context);
                        activity.finishAffinity();
                    }
                });
    }

    /**
     * TAB页里的子Activity没有自己的窗口，对话框要挂在最外层的Activity上
     */
    static Context getWindowContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Walks up the parent chain: a child inside a tab host returns the host, and an
            // activity with no parent returns itself. A context that is not an Activity is
            // returned unchanged.
            while (activity.getParent() != null) {
                activity = activity.getParent();
            }
            return activity;
        }
        return context;
    }
}
