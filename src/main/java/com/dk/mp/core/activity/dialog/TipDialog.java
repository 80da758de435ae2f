/*
 * Shows a tip dialog at most once per activity class, using a preferences key made of the
 * context's class name plus "_tip". The flag is written before the dialog opens, so every later
 * call from the same class does nothing. The dialog carries an optional image, optional text and a
 * close button that cancels it.
 */
package com.dk.mp.core.activity.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.StringUtils;

@SuppressLint("Instantiatable")
public class TipDialog {
    private Button close;
    private String key;
    private Context context;

    public TipDialog(Context context) {
        this.key = context.getClass().getName() + "_tip";
        this.context = context;
    }

    public void show(final int image) {
        // With null text the text view keeps the layout's default visibility.
        show(image, null);
    }

    public void show(final int image, final String txt) {
        CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
        // Any stored value, not only "true", suppresses the dialog. Writing it first means that
        // even a dialog closed at once never returns.
        if (helper.getValue(key) == null) {
            helper.setValue(key, "true");
            final Dialog dlg = new Dialog(context, R.style.MyDialog);
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.core_dialog_tip);
            TextView tip = (TextView) window.findViewById(R.id.txt);
            if (StringUtils.isNotEmpty(txt)) {
                tip.setText(txt);
                tip.setVisibility(View.VISIBLE);
            }
            ImageView imageView = (ImageView) window.findViewById(R.id.image);
            close = (Button) window.findViewById(R.id.but);
            // -1 means no image, leaving the layout's default.
            if (image != -1) {
                imageView.setImageResource(image);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
        }

    }
}
