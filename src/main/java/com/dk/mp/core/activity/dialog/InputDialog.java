/*
 * Shows a dialog with an optional title, an optional label and a text box, on the outermost
 * activity window. The OK listener is attached directly, so it runs while the dialog stays open,
 * and can read getText() and then call cancel() once the input is accepted. Each call to show
 * replaces both the dialog and the text box it keeps.
 */
package com.dk.mp.core.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.util.StringUtils;

/**
 * 输入框对话框。点确定不会自动关闭，由调用方检查输入后调用cancel()。
 */
public class InputDialog {
    private Context context;
    private Dialog dialog;
    private EditText text;

    public InputDialog(Context context) {
        this.context = context;
    }

    /**
     * @param title 标题
     * @param ok    确定事件
     */
    public void show(String title, View.OnClickListener ok) {
        show(title, null, null, ok);
    }

    /**
     * @param title 标题，为空时不显示
     * @param label 输入框上方的说明，为空时不显示
     * @param txt   输入框的初始内容
     * @param ok    确定事件
     */
    public void show(String title, String label, String txt, View.OnClickListener ok) {
        // getWindowContext is reused from AlertDialog so the dialog hangs on the top-level
        // activity when the context is a tab child.
        dialog = new Dialog(AlertDialog.getWindowContext(context), R.style.MyDialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.core_dialog_input);
        TextView titleView = (TextView) window.findViewById(R.id.title);
        if (StringUtils.isNotEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(label)) {
            TextView labelView = (TextView) window.findViewById(R.id.txt);
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
        }
        text = (EditText) window.findViewById(R.id.edittext);
        text.setText(txt);
        // No wrapper is used, so clicking OK does not close the dialog; the caller decides when to
        // call cancel().
        window.findViewById(R.id.ok).setOnClickListener(ok);
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 输入的内容
     */
    public String getText() {
        // Reads the text box from the latest show; calling it before show fails, because the field
        // is still null.
        return text.getText().toString();
    }

    public void cancel() {
        dialog.cancel();
    }
}
