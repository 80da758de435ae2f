/*
 * Shows a list of text options in a dialog on the outermost activity window and passes item clicks
 * to the caller's listener. The dialog stays open until the caller calls cancel.
 */
package com.dk.mp.core.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dk.mp.core.R;

/**
 * 单选列表对话框
 */
public class ListRadioDialog {
    private Context context;
    private Dialog dialog;

    public ListRadioDialog(Context context) {
        this.context = context;
    }

    /**
     * @param items 选项
     * @param l     选中某项的事件，对话框由调用方关闭
     */
    public void show(String[] items, AdapterView.OnItemClickListener l) {
        // Each call to show creates a new dialog and overwrites the field, so cancel() closes only
        // the latest one.
        dialog = new Dialog(AlertDialog.getWindowContext(context), R.style.MyDialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.core_dialog_radio);
        ListView list = (ListView) window.findViewById(R.id.listview);
        // The rows are built with the dialog's own context and its item layout. The position given
        // to the listener is the index into items.
        list.setAdapter(new ArrayAdapter<String>(dialog.getContext(),
                R.layout.core_dialog_radio_item, R.id.text, items));
        list.setOnItemClickListener(l);
    }

    /**
     * 关闭对话框。可在子线程调用：Dialog.cancel()会把关闭转到对话框所在的界面线程。
     */
    public void cancel() {
        dialog.cancel();
    }
}
