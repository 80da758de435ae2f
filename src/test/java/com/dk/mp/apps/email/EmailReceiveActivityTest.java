/*
 * Drives the mailbox screen on Robolectric against the local stub server that CampusServerRule
 * provides. Setup registers answers for the token login, the unread count and the attachment path.
 * It then opens the mail tile through AppUtil.checkApp on a bare host activity, builds
 * EmailReceiveActivity from the intent that call started, and waits until the web view has loaded
 * something. The tests check the login request and the loaded page, the stored unread count, and
 * attachment downloads, which are triggered by calling the web view's download listener directly.
 */
package com.dk.mp.apps.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.dk.mp.apps.email.activity.EmailReceiveActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailReceiveActivityTest {
    /**
     * The mailbox address handed back by the stubbed login; the web view is expected to load
     * exactly this string.
     */
    private static final String MAILBOX = "http://127.0.0.1:18080/mp/mail/box";
    /**
     * Login reply inside a jsonp envelope with code 200; its accessToken tk-9 is what the
     * attachment request must later send as access_token.
     */
    private static final String MAIL_LOGIN = "{\"jsonp\":{\"code\":200,\"data\":{\"accessToken\":\"tk-9\",\"email_url\":\"" + MAILBOX + "\"}}}";
    /**
     * Body served for every attachment; the download test compares the saved file's UTF-8 text
     * with it exactly.
     */
    private static final String ATTACHMENT = "{\"report\":\"附件内容\"}";

    /**
     * Gives each test a CampusServer whose answers are registered by path and whose received
     * requests are read back, in arrival order, through requests().
     */
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private EmailReceiveActivity mail;
    private WebView web;

    @Before
    public void openTheMailboxFromTheGrid() {
        Fixtures.loggedIn(app);
        campus.server.answer("mailLogin", MAIL_LOGIN);
        campus.server.answer("mailCount", "{\"jsonp\":{\"code\":200,\"data\":3}}");
        campus.server.answer("mail/attach", ATTACHMENT);
        // checkApp needs an activity to launch from; a bare one built by Robolectric serves as the
        // grid.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("4200000");
        tile.setName("我的邮箱");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        // The tile's screen is started through the application, so its intent is taken from the
        // application's shadow and not from grid.
        Intent started = shadowOf(app).getNextStartedActivity();
        mail = (EmailReceiveActivity) Robolectric.buildActivity(EmailReceiveActivity.class, started).setup().get();
        web = (WebView) mail.findViewById(R.id.webview);
        // Loading is asynchronous; waiting for the first loaded URL makes sure login has finished
        // before any test runs, so requests().get(0) is the login call.
        Loop.until(() -> shadowOf(web).getLastLoadedUrl() != null);
    }

    /**
     * Invokes the DownloadListener the activity set on the web view, as tapping a link would: user
     * agent android, an empty content disposition, a text/plain type and a length of 0.
     */
    private void download(String url) {
        shadowOf(web).getDownloadListener().onDownloadStart(url, "android", "", "text/plain", 0);
    }

    @Test
    public void tokenLogInOpensTheMailboxPage() {
        assertEquals(MAILBOX, shadowOf(web).getLastLoadedUrl());
        CampusServer.Request login = campus.server.requests().get(0);
        assertEquals("mailLogin", login.path);
        assertEquals("t001", login.query.get("user"));
        assertEquals("teacher", login.query.get("role"));
    }

    @Test
    public void theUnreadCountIsStoredForTheHomeTab() {
        assertEquals("3", new CoreSharedPreferencesHelper(app).getValue("email_count"));
    }

    @Test
    public void anAttachmentIsDownloadedWithTheTokenAndOpened() throws Exception {
        download("http://127.0.0.1:18080/mp/mail/attach?id=7&filename=report.txt");
        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll keeps the first
        // non-null result instead of asking again.
        Loop.until(() -> (opened[0] = shadowOf(mail).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // Only the suffix is checked, so any directory or prefix the activity adds to the filename
        // parameter is allowed.
        File file = new File(opened[0].getData().getPath());
        assertTrue(file.getName().endsWith("report.txt"));
        assertEquals(ATTACHMENT, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // The request is found by path, not by index, because the login and count requests come
        // before it.
        CampusServer.Request get = campus.server.requests().stream().filter(r -> r.path.equals("mail/attach")).findFirst().get();
        assertEquals("tk-9", get.query.get("access_token"));
    }

    @Test
    public void anAttachmentLinkWithoutAFileNameFails() {
        // This link has no filename parameter; the expected outcome is the failure toast instead
        // of an opened file.
        download("http://127.0.0.1:18080/mp/mail/attach?id=7");
        Loop.until(() -> "下载附件失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
