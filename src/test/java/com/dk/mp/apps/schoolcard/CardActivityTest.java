/*
 * Tests the school card screen against canned welcome, guashi and jiegua answers, opening the card
 * from an app tile as the grid opens it. Each test waits for the loaded status before reading
 * labels. The static helpers open, fromGrid, start, text and last are package-visible and shared
 * with CardLostTest and CardProblemTest, which reach their screens through the same loaded card
 * page.
 */
package com.dk.mp.apps.schoolcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.ui.CardActivity;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    /**
     * The two %s slots take balance and status, in that order. Card number 1001 is what the
     * request checks expect, and noCardOnTheServerSaysSo removes it to leave the number empty.
     */
    static final String CARD = "{\"data\":{\"balance\":\"%s\",\"cardName\":\"张三\",\"cardNo\":\"1001\",\"num\":\"025\",\"status\":\"%s\"}}";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    @Rule
    public CampusServerRule campus = new CampusServerRule();

    /** Opens the school card from the app grid and waits for the card to load. */
    static CardActivity open(CampusServer server, String balance, String status) {
        // Answered before the screen is built so its load finds the canned card.
        server.answer("apps/schoolCardRest/welcome", String.format(CARD, balance, status));
        CardActivity card = fromGrid();
        // The status label stays empty until the welcome answer is shown, so a non-empty status
        // marks the end of loading.
        Loop.until(() -> text(card, R.id.txt_status).length() > 0);
        return card;
    }

    /** Opens the school card from the app grid (id 1300000). */
    static CardActivity fromGrid() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // The login state is applied through this activity before the tile is checked.
        Fixtures.loggedIn(grid);
        App app = new App();
        app.setId("1300000");
        app.setName("一卡通");
        app.setFlag_open("1");
        new AppUtil(grid).checkApp(app);
        return start(CardActivity.class, shadowOf(grid).getNextStartedActivity());
    }

    /** Builds the screen a started intent names, after checking that it names that screen. */
    static <T extends Activity> T start(Class<T> screen, Intent started) {
        // Fails with both class names when the intent names another screen, instead of building
        // the wrong activity.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans every recorded request and keeps overwriting, so it returns the latest one whose path
     * matches exactly, or null when there is none.
     */
    static CampusServer.Request last(CampusServer server, String path) {
        CampusServer.Request found = null;
        for (CampusServer.Request r : server.requests()) {
            if (path.equals(r.path)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void showsNameNumberStatusAndANegativeBalanceWithOneMinus() {
        CardActivity card = open(campus.server, "-5.5", "挂失");
        assertEquals("一卡通", text(card, com.dk.mp.core.R.id.title));
        assertEquals("姓名：张三", text(card, R.id.card_user));
        assertEquals("卡号：1001", text(card, R.id.no_card));
        assertEquals("挂失", text(card, R.id.txt_status));
        // Status 挂失 is drawn in red, and the button then offers 解挂.
        assertEquals(Color.RED, ((TextView) card.findViewById(R.id.txt_status)).getCurrentTextColor());
        // A negative balance is shown as the server sent it, with a single minus, while a positive
        // one gains a + (see +12.5 in the next test).
        assertEquals("-5.5", text(card, R.id.txt_blance));
        assertEquals("解挂", text(card, R.id.guashi));
    }

    /** Presses 挂失/解挂, types the password into the dialog and confirms. */
    private Dialog pressWithPassword(CardActivity card, String password) {
        card.findViewById(R.id.guashi).performClick();
        // The latest dialog is the password prompt opened by the press above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.dk.mp.core.R.id.edittext)).setText(password);
        dialog.findViewById(com.dk.mp.core.R.id.ok).performClick();
        return dialog;
    }

    @Test
    public void reportsTheCardLostAndCancelsTheLossWithThePassword() {
        campus.server.answer("apps/schoolCardRest/guashi", "{\"data\":\"挂失成功\"}");
        campus.server.answer("apps/schoolCardRest/jiegua", "{\"data\":\"解挂成功\"}");
        CardActivity card = open(campus.server, "12.5", "正常");
        assertEquals("+12.5", text(card, R.id.txt_blance));
        assertEquals("挂失", text(card, R.id.guashi));

        // An empty password only raises a toast. The dialog stays open, so the password is typed
        // into that same dialog.
        Dialog dialog = pressWithPassword(card, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(com.dk.mp.core.R.id.edittext)).setText("123456");
        dialog.findViewById(com.dk.mp.core.R.id.ok).performClick();
        Loop.until(() -> "挂失成功".equals(ShadowToast.getTextOfLatestToast()));
        CampusServer.Request lost = last(campus.server, "apps/schoolCardRest/guashi");
        // The loss request carries the loaded card's number and the typed password as form fields.
        assertEquals("1001", lost.form.get("cardNo"));
        assertEquals("123456", lost.form.get("pass"));

        // Reopening with status 挂失 makes the same button send jiegua instead of guashi.
        CardActivity lostCard = open(campus.server, "12.5", "挂失");
        pressWithPassword(lostCard, "654321");
        Loop.until(() -> "解挂成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", last(campus.server, "apps/schoolCardRest/jiegua").form.get("pass"));
    }

    @Test
    public void topUpOpensTheBankPageAndPayOpensTheAlipayApp() {
        CardActivity card = open(campus.server, "0", "正常");
        // yktqc opens the top-up page in HttpWebActivity with a fixed title; only the start of the
        // address is checked.
        card.findViewById(R.id.yktqc).performClick();
        Intent web = shadowOf(card).getNextStartedActivity();
        assertEquals(HttpWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("一卡通圈存", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("http://life.ccb.com/"));

        card.findViewById(R.id.pay).performClick();
        // Without the ALIPAY package the pay button shows a toast and opens the market page for
        // that package.
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + ALIPAY, shadowOf(card).getNextStartedActivity().getDataString());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = ALIPAY;
        // The package is installed with one activity filtered for MAIN and LAUNCHER, and pressing
        // pay now starts exactly that component.
        shadowOf(card.getPackageManager()).installPackage(alipay);
        ComponentName main = new ComponentName(ALIPAY, ALIPAY + ".Launcher");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(card.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(card.getPackageManager()).addIntentFilterForActivity(main, launcher);
        card.findViewById(R.id.pay).performClick();
        assertEquals(main, shadowOf(card).getNextStartedActivity().getComponent());
    }

    @Test
    public void noCardOnTheServerSaysSo() {
        // The same card JSON with 1001 removed leaves cardNo empty. The screen reports this with a
        // toast and shows the label with no number.
        campus.server.answer("apps/schoolCardRest/welcome", String.format(CARD, "1", "正常").replace("1001", ""));
        CardActivity card = fromGrid();
        Loop.until(() -> "没有检测到您的一卡通信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("卡号：", text(card, R.id.no_card));
    }
}
