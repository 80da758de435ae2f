/*
 * Base activity that gives subclasses shared screen plumbing: a title bar, optional right-side
 * icon or text buttons, a top-anchored toast, spinners for manual and automatic refresh, a failure
 * panel, a share chooser and a list popup. Both the title-bar back button and the hardware back
 * key finish the activity and play the exit transition picked by the "anim" intent extra, which
 * defaults to 2. Most title-bar helpers swallow exceptions, so layouts lacking those view IDs
 * still work. The refresh toggles rely on views cached by their prepare method, so that method
 * must run first.
 */
package com.dk.mp.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.util.AnimUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.core.util.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MyActivity extends Activity {

    public static String path;
    public static String theme;
    private ProgressDialog mProgressDialog;

    public final static String ANIM = "anim";
    /**
     * Holds the "anim" extra. It stays -1 until setTitle(String) or back() reads the intent.
     */
    public int type = -1;
    public PopupWindow popupWindow;

    public void setTitle(String title) {
        // Any failure is ignored, for example a layout with no R.id.title view, so screens without
        // a title bar can still call this.
        try {
            TextView t = (TextView) findViewById(R.id.title);
            t.setText(title);
        } catch (Exception e) {

        }
        try {
            Button b = (Button) findViewById(R.id.back);
            // Read when the title is set, not at click time, and defaults to 2 when the intent
            // lacks the extra.
            type = this.getIntent().getIntExtra(ANIM, 2);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.info("back:" + type);
                    // finish() comes before startAnim so that overridePendingTransition applies to
                    // this activity's closing transition.
                    finish();
                    startAnim(type);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(int title) {
        this.setTitle(getReString(title));
    }

    /**
     * Shared by every right-button helper and by prepareButRefresh. It holds whichever call last
     * looked it up.
     */
    public ImageButton right;

    public void setRightButton(int ico) {
        try {
            right = (ImageButton) findViewById(R.id.right);
            right.setImageResource(ico);
            right.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    public void setRightButton(int ico, View.OnClickListener l) {
        try {
            right = (ImageButton) findViewById(R.id.right);
            right.setImageResource(ico);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(l);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the two-argument version, this also makes the right image button visible, and it sets
     * no click listener.
     */
    public void setRightText(String txt) {
        try {
            TextView right_txt = (TextView) findViewById(R.id.right_txt);
            right_txt.setText(txt);
            right_txt.setVisibility(View.VISIBLE);
            right = (ImageButton) findViewById(R.id.right);
            right.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    public void setRightText(String txt, View.OnClickListener l) {
        try {
            TextView right_txt = (TextView) findViewById(R.id.right_txt);
            right_txt.setText(txt);
            right_txt.setVisibility(View.VISIBLE);
            right_txt.setOnClickListener(l);
        } catch (Exception e) {

        }
    }

    public void setRightText(int txt) {
        try {
            TextView right_txt = (TextView) findViewById(R.id.right_txt);
            right_txt.setText(txt);
            right_txt.setVisibility(View.VISIBLE);
            right = (ImageButton) findViewById(R.id.right);
            right.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    public void startAnim(int type) {
        // AnimUtil returns a pair whose first item is the enter animation and whose second is the
        // exit animation for overridePendingTransition.
        int[] anim = AnimUtil.startAnim(type);
        overridePendingTransition(anim[0], anim[1]);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, returning true, and routed through back(). Other keys
        // go to the platform.
        boolean bool = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    public void back() {
        type = this.getIntent().getIntExtra(ANIM, 2);
        finish();
        startAnim(type);
    }

    boolean bool;

    public void share(String title, String content, String img) {

        // With no network the method returns silently, showing no message.
        if (DeviceUtil.checkNet(this)) {
            if (StringUtils.isNotEmpty(content)) {
                Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                // A null img shares plain text. Otherwise ImageUtil resolves a path. Only when
                // that path exists on disk does the intent become image/png with EXTRA_STREAM; a
                // null path or a missing file falls back to text.
                if (img == null) {
                    intent.setType("text/plain"); // 纯文本
                } else {
                    String path = ImageUtil.getImagePath(this, img);
                    if (path != null) {
                        File f = new File(path);
                        if (f.exists()) {
                            intent.setType("image/png");
                            Uri u = Uri.fromFile(f);
                            intent.putExtra(Intent.EXTRA_STREAM, u);
                        } else {
                            intent.setType("text/plain");// 纯文本
                        }
                    } else {
                        intent.setType("text/plain");// 纯文本
                    }

                }
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // The non-greedy pattern strips HTML tags but keeps their inner text, for example
                // "<b>Hi</b> there" becomes "Hi there".
                intent.putExtra(Intent.EXTRA_TEXT, content.replaceAll("<.*?>", ""));
                // Sent through a chooser titled "分享", so the user always picks the target app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "分享"));
            } else {
                MsgDialog.show(this, "空内容无法分享");
            }
        }
    }

    public void showMessage(String txt) {
        MsgDialog.show(MyActivity.this, txt);
    }

    public String getReString(int str) {
        return getResources().getString(str);
    }

    public void showMessage(int string) {
        MsgDialog.show(MyActivity.this, string);
    }

    public void showServerError() {
        showMessage(getResources().getString(R.string.server_error));
    }

    public void showLoginError() {
        showMessage(getResources().getString(R.string.login_error));
    }

    /**
     * 提示消息在顶部出现
     *
     * @param txt
     */
    public void showMessageOfTop(String txt) {
        LayoutInflater inflater = LayoutInflater.from(MyActivity.this);
        // The root is looked up in this activity's content. If the layout lacks it, the lookup
        // yields null and the toast view is inflated unattached.
        View setLayout = inflater.inflate(R.layout.core_toast,
                (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView txtMsg = (TextView) setLayout.findViewById(R.id.text);
        // The text is parsed as HTML, so callers may pass markup.
        txtMsg.setText(Html.fromHtml(txt));
        Toast toast = new Toast(MyActivity.this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(setLayout);
        // Anchored to the top of the screen, offset 96 pixels down, and shown with the long
        // duration.
        toast.setGravity(Gravity.TOP, 0, 96);
        toast.show();
    }

    private ProgressBar refresh;
    ImageView right_src;

    /**
     * Caches the spinner, right button and icon views in fields. onButRefresh and
     * completeButRefresh read those fields, which stay null until this has run.
     */
    public void prepareButRefresh() {
        refresh = (ProgressBar) findViewById(R.id.oahprogressbar);
        right = (ImageButton) findViewById(R.id.right);
        right_src = (ImageView) findViewById(R.id.right_src);
        refresh.setVisibility(View.GONE);

    }

    /**
     * Swaps the right icon for the spinner. completeButRefresh reverses the swap.
     */
    public void onButRefresh() {
        refresh.setVisibility(View.VISIBLE);
        right_src.setVisibility(View.GONE);
    }

    public void completeButRefresh() {
        right_src.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
    }

    /**
     * Hides both right-side views and uses a custom spinner drawable. It does not cache right_src,
     * so after only this call completeButRefresh would find that field null.
     */
    public void prepareAutoRefresh() {
        refresh = (ProgressBar) findViewById(R.id.oahprogressbar);
        refresh.setIndeterminateDrawable(getResources().getDrawable(R.drawable.myprogress_style));

        findViewById(R.id.right).setVisibility(View.GONE);
        findViewById(R.id.right_src).setVisibility(View.GONE);
        refresh.setVisibility(View.GONE);

    }

    /**
     * An img of 0 hides the image entirely. A null or empty txt keeps the layout's own message
     * text.
     */
    public void failView(String txt, int img) {
        ImageView imgerror = (ImageView) findViewById(R.id.imgerror);
        TextView neterror = (TextView) findViewById(R.id.neterror);
        LinearLayout nonetwork = (LinearLayout) findViewById(R.id.nonetwork);
        nonetwork.setVisibility(View.VISIBLE);
        if (img != 0) {
            imgerror.setImageResource(img);
        } else {
            imgerror.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(txt)) {
            neterror.setText(txt);
        }
    }

    /**
     * Only reveals the panel, with whatever image and text the layout already holds.
     */
    public void netView() {
        LinearLayout nonetwork = (LinearLayout) findViewById(R.id.nonetwork);
        nonetwork.setVisibility(View.VISIBLE);
    }

    public void onAutoRefresh() {
        refresh.setVisibility(View.VISIBLE);
    }

    public void completeAutoRefresh() {
        refresh.setVisibility(View.GONE);
    }

    public void showProgressDialog(Context context, String message) {
        // The context argument is not used. The dialog is bound to this activity through
        // ProgressDialogUtil.
        ProgressDialogUtil.getIntence(this).onLoading(message);
    }

    public void showProgressDialog(Context context) {
        ProgressDialogUtil.getIntence(this).onLoading("");
    }

    public void hideProgressDialog() {
        ProgressDialogUtil.getIntence(this).dismissDialog();
    }

    /**
     * Builds the popup but does not show it; the caller must show popupWindow. Each map's "text"
     * entry fills R.id.item in a row. A new call replaces any earlier popup held in the field.
     */
    public void initControls(List<Map<String, String>> list, AdapterView.OnItemClickListener onItemClick) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.core_popupwindow_list, null);

        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.core_popupwindow_item,
                new String[]{"text"}, new int[]{R.id.item});
        ListView lv = (ListView) view.findViewById(R.id.listview);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(onItemClick);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.privacy_spinner_pop_bg));
        // Together with the background drawable set above, an outside-touchable, focusable popup
        // closes when the user touches outside it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
    }
}
