/*
 * Robolectric tests for the mobile office feature against a local campus server. They cover
 * sign-in, the pending and done lists, the three document detail screens, attachment download,
 * HTML body display, approval, countersigning and offline reading. Before each test a fixture
 * login is made and every server path is given a canned answer; some tests override one answer.
 * MainActivity hosts its lists as child activities, so helpers reach the pending list through its
 * local activity manager, start details from list taps, and pass picker results back by hand.
 */
package com.dk.mp.apps.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import campus.CampusServer;

import com.dk.mp.apps.oa.activity.BaoGaoDetailActivity;
import com.dk.mp.apps.oa.activity.DetailActivity;
import com.dk.mp.apps.oa.activity.FaWenDetailActivity;
import com.dk.mp.apps.oa.activity.ListActivity;
import com.dk.mp.apps.oa.activity.MainActivity;
import com.dk.mp.apps.oa.activity.PersonSelectActivity;
import com.dk.mp.apps.oa.activity.PersonSubmitActivity;
import com.dk.mp.apps.oa.activity.ShouWenDetailActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OaTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Three pending documents, one per kind code (INCOMING, SENDFILE and REPORT), in list order.
     * The report has a null senddate, and its row shows createdate instead.
     */
    private static final String PENDING = "{\"data\":["
            + "{\"docid\":\"d1\",\"title\":\"开学通知\",\"empid\":\"e1\",\"empname\":\"王主任\",\"modcode\":\"INCOMING\",\"senddate\":\"2024-09-01\"},"
            + "{\"docid\":\"d2\",\"title\":\"发文稿\",\"empname\":\"李科长\",\"modcode\":\"SENDFILE\",\"senddate\":\"2024-09-02\"},"
            + "{\"docid\":\"d3\",\"title\":\"经费请示\",\"empname\":\"赵老师\",\"modcode\":\"REPORT\",\"senddate\":null,\"createdate\":\"2024-09-03\",\"reportid\":\"r3\"}]}";
    private static final String DONE_FW = "{\"data\":[{\"docid\":\"d2\",\"title\":\"发文稿\",\"empname\":\"李科长\",\"senddate\":\"2024-09-02\"}]}";
    private static final String DONE_BG = "{\"data\":[{\"docid\":\"d3\",\"title\":\"经费请示\",\"empname\":\"赵老师\",\"senddate\":\"2024-09-03\",\"reportid\":\"r3\"}]}";
    /**
     * One flow step with one record. It is shared by all three detail answers, so each screen's
     * flow list can be checked the same way.
     */
    private static final String FLOW = "\"flowInfo\":[{\"stepname\":\"办公室拟办\",\"stepinfo\":[{\"empid\":\"e1\",\"empname\":\"王主任\","
            + "\"deptname\":\"办公室\",\"enddate\":\"2024-09-01\",\"comm\":\"请阅办\",\"fujian\":[]}]}]";
    /**
     * Incoming detail with action code SP01, one attachment and an empty enddate, which the screen
     * shows as 无.
     */
    private static final String SW = "{\"data\":{\"docid\":\"d1\",\"docstepid\":\"s1\",\"actioncode\":\"SP01\",\"bsend\":\"0\",\"title\":\"开学通知\","
            + FLOW + ",\"fujian\":[{\"id\":\"f1\",\"name\":\"安排.doc\",\"size\":\"12K\",\"url\":\"http://127.0.0.1:18080/mp/files/f1\"}],"
            + "\"priorities\":\"急\",\"empid\":\"e1\",\"empname\":\"王主任\",\"deptname\":\"办公室\",\"filedate\":\"2024-08-30\","
            + "\"enddate\":\"\",\"filedept\":\"教育局\",\"incomingdate\":\"2024-09-01\"}}";
    /**
     * Outgoing detail whose body zw carries an image with a fixed width attribute, used to check
     * how the body is rewritten.
     */
    private static final String FW = "{\"data\":{\"docid\":\"d2\",\"docstepid\":\"s2\",\"actioncode\":\"SP02\",\"bsend\":\"0\",\"title\":\"发文稿\","
            + FLOW + ",\"fujian\":[],\"priorities\":\"平\",\"empid\":\"e2\",\"empname\":\"李科长\",\"deptname\":\"教务处\",\"filedate\":\"\","
            + "\"enddate\":\"\",\"filedept\":\"\",\"sendid\":\"x\",\"keyword\":\"开学\",\"mainsend\":\"各学院\",\"copysend\":\"校领导\","
            + "\"zw\":\"<p>正文内容<img src=\\\"a.png\\\" width=\\\"800\\\"/></p>\"}}";
    /**
     * Report detail; the request for it must carry both docid and reportid.
     */
    private static final String BG = "{\"data\":{\"docid\":\"d3\",\"docstepid\":\"s3\",\"actioncode\":\"SP03\",\"bsend\":\"0\",\"title\":\"经费请示\","
            + FLOW + ",\"fujian\":[],\"orgname\":\"计算机学院\",\"reportusername\":\"赵老师\",\"applytime\":\"2024-09-03\","
            + "\"reportid\":\"r3\",\"reportcontent\":\"<p>申请经费</p>\"}}";
    /**
     * Two users, u1 and u2, served both as possible next handlers and as countersigners.
     */
    private static final String USERS = "[{\"userId\":\"u1\",\"userName\":\"李四\"},{\"userId\":\"u2\",\"userName\":\"王五\"}]";

    @Before
    public void serverKnowsTheOa() {
        Fixtures.loggedIn(app);
        // The token comes back with a trailing CR LF, but the stored value must be just tok-1.
        campus.server.answer("apps/oa/oaLogin", "{\"data\":\"tok-1\\r\\n\"}");
        campus.server.answer("apps/oa/getDaiBan", PENDING);
        campus.server.answer("apps/oa/getYiBanFaWen", DONE_FW);
        campus.server.answer("apps/oa/getYiBanQSBG", DONE_BG);
        campus.server.answer("apps/oa/getSWDetail", SW);
        campus.server.answer("apps/oa/getFWYiBanFaWenDetail", FW);
        campus.server.answer("apps/oa/getYiBanQSBGXQ", BG);
        campus.server.answer("apps/oa/getFlowExecutor", "{\"data\":{\"choose\":true,\"users\":" + USERS + "}}");
        campus.server.answer("apps/oa/getHqUser", "{\"data\":" + USERS + "}");
        // Answers 2 here, while the pending button in the sign-in test is expected to show 【3】,
        // which matches the three pending rows.
        campus.server.answer("apps/oa/getDaiCount", "{\"data\":2}");
    }

    /** Opens 移动办公 from the app grid and waits for the pending list. */
    private MainActivity openOa() {
        App oa = new App();
        oa.setId("3900000");
        oa.setName("移动办公");
        oa.setFlag_open("1");
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(oa);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // checkApp with id 3900000 must start MainActivity, and the assertion above guards that
        // mapping.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // The pending list is a child activity named daiban. Wait until it exists and shows all
        // three documents.
        Loop.until(() -> main.getLocalActivityManager().getActivity("daiban") != null
                && rows((ListActivity) main.getLocalActivityManager().getActivity("daiban")) == 3);
        return main;
    }

    private static ListActivity pending(MainActivity main) {
        return (ListActivity) main.getLocalActivityManager().getActivity("daiban");
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.listView);
    }

    private static int rows(Activity a) {
        ListView lv = list(a);
        // Counts only data rows, without header and footer views. -1 means there is no adapter
        // yet, which done treats as not loaded.
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The screen the last action started, created from its intent. */
    private <T extends Activity> T next(Class<T> type) {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Each call consumes the next started intent, so the order of clicks and next calls must
        // match.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Taps row i of a document list and opens the detail it starts. */
    private <T extends Activity> T tapRow(Activity listScreen, int i, Class<T> type) {
        ListView lv = list(listScreen);
        // The position is offset by the header count, so i is the index of the data row.
        lv.performItemClick(null, lv.getHeaderViewsCount() + i, 0);
        return next(type);
    }

    /** Opens a category of the done section and waits for its list. */
    private ListActivity done(MainActivity main, int entry) {
        main.findViewById(R.id.yiban).performClick();
        // The done tab switches the current child activity, and the category entry is looked up in
        // that child, not in MainActivity.
        main.getCurrentActivity().findViewById(entry).performClick();
        ListActivity list = next(ListActivity.class);
        Loop.until(() -> rows(list) >= 0);
        // rows >= 0 only means the list has loaded; callers assert the count themselves.
        return list;
    }

    private CampusServer.Request last(String path) {
        // found keeps being overwritten, so the latest request to path wins. The result is null if
        // the path was never asked.
        CampusServer.Request found = null;
        for (CampusServer.Request r : campus.server.requests()) {
            if (path.equals(r.path)) {
                found = r;
            }
        }
        return found;
    }

    private ShouWenDetailActivity pendingShouWen(MainActivity main) {
        ShouWenDetailActivity sw = tapRow(pending(main), 0, ShouWenDetailActivity.class);
        // Waits for the title label to carry its 标题 prefix as the sign that the detail has loaded.
        Loop.until(() -> text(sw, R.id.id_sw_title).startsWith("标题"));
        return sw;
    }

    /**
     * Waits for the picker list's adapter before tapping, because the user list arrives after the
     * screen starts.
     */
    private static void pickAllAndConfirm(PersonSelectActivity select, int count) {
        Loop.until(() -> ((ListView) select.findViewById(R.id.id_person_select_list)).getAdapter() != null);
        ListView people = (ListView) select.findViewById(R.id.id_person_select_list);
        for (int i = 0; i < count; i++) {
            // Taps the first count rows, one click each, before confirming with right_txt.
            people.performItemClick(null, i, 0);
        }
        select.findViewById(R.id.right_txt).performClick();
    }

    /** From the submit screen: the picker, its choice handed back. */
    private void choosePeople(PersonSubmitActivity submit, int count) {
        // The add button starts the picker, and its intent is kept as the request for the result.
        submit.findViewById(R.id.id_add_person_button).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        PersonSelectActivity select = Robolectric.buildActivity(PersonSelectActivity.class, pick).setup().get();
        pickAllAndConfirm(select, count);
        // The picker's result is not routed back automatically here, so it is delivered with the
        // original request intent.
        shadowOf(submit).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void signInStoresTheTokenAndThePendingButtonShowsTheCount() {
        MainActivity main = openOa();
        CampusServer.Request login = last("apps/oa/oaLogin");
        // Sign-in posts uid, psw and osType ANDROID as form fields, taken from the fixture login.
        assertEquals("t001", login.form.get("uid"));
        assertEquals("secret", login.form.get("psw"));
        assertEquals("ANDROID", login.form.get("osType"));
        assertEquals("tok-1", new CoreSharedPreferencesHelper(app).getValue("oa_token"));
        // The button label is filled in after the list loads, so the test waits for the count
        // before the exact check.
        Loop.until(() -> text(main, R.id.daiban).contains("【3】"));
        assertEquals("待办【3】", text(main, R.id.daiban));
        assertEquals("移动办公", text(main, R.id.title));
    }

    @Test
    public void pendingListShowsEveryDocumentAndOpensByItsType() {
        ListActivity list = pending(openOa());
        // Lists pass the stored token as query parameter token.
        assertEquals("tok-1", last("apps/oa/getDaiBan").query.get("token"));
        ListView lv = list(list);
        View report = lv.getAdapter().getView(lv.getHeaderViewsCount() + 2, null, lv);
        assertEquals("经费请示", text(report, R.id.title));
        assertEquals("赵老师", text(report, R.id.bumen));
        assertEquals("2024-09-03", text(report, R.id.shijian));

        // A REPORT row opens the report detail with its reportid as reportId and dealState 0,
        // coming from the pending list.
        lv.performItemClick(null, lv.getHeaderViewsCount() + 2, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BaoGaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r3", detail.getStringExtra("reportId"));
        assertEquals("0", detail.getStringExtra("dealState"));
    }

    @Test
    public void doneSectionListsTheChosenCategory() {
        // Opening the 发文 category gives the title 发文 and one row from DONE_FW.
        ListActivity list = done(openOa(), R.id.id_fawen);
        assertEquals("发文", text(list, R.id.title));
        assertEquals(1, rows(list));
        assertEquals("tok-1", last("apps/oa/getYiBanFaWen").query.get("token"));
        ListView lv = list(list);
        assertEquals("发文稿", text(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv), R.id.title));
    }

    @Test
    public void pendingIncomingDetailShowsItsFieldsAndFlow() {
        ShouWenDetailActivity sw = pendingShouWen(openOa());
        assertEquals("收文待办详情", text(sw, R.id.title));
        // The pending incoming detail asks by docId, while the done detail screens below ask by
        // uppercase DOCID.
        assertEquals("d1", last("apps/oa/getSWDetail").query.get("docId"));
        assertEquals("标题：开学通知", text(sw, R.id.id_sw_title));
        assertEquals("来文单位：教育局", text(sw, R.id.id_sw_filedept));
        assertEquals("办理期限：无", text(sw, R.id.id_sw_enddate));
        // Action buttons are shown for a pending document and hidden for a done one, as the next
        // test checks.
        assertEquals(View.VISIBLE, sw.findViewById(R.id.id_button_wrapper).getVisibility());
        ListView flow = (ListView) sw.findViewById(R.id.id_detail_flowinfo_list);
        View step = flow.getAdapter().getView(0, null, flow);
        assertEquals("步骤名称：办公室拟办", text(step, R.id.id_flowinfo_name));
        // Each step row holds its own list of records, and the first record's comment is the
        // approval opinion.
        ListView records = (ListView) step.findViewById(R.id.id_flowinfo_stepinfo);
        assertEquals("审批意见：请阅办", text(records.getAdapter().getView(0, null, records), R.id.id_flowinfo_comm));
    }

    @Test
    public void doneOutgoingDetailAsksByDocidAndHidesTheButtons() {
        FaWenDetailActivity fw = tapRow(done(openOa(), R.id.id_fawen), 0, FaWenDetailActivity.class);
        Loop.until(() -> text(fw, R.id.id_fw_title).startsWith("标题"));
        assertEquals("发文已办详情", text(fw, R.id.title));
        assertEquals("d2", last("apps/oa/getFWYiBanFaWenDetail").query.get("DOCID"));
        assertEquals("主送：各学院", text(fw, R.id.id_fw_main_send));
        assertEquals("抄送：校领导", text(fw, R.id.id_fw_copy_send));
        assertEquals(View.GONE, fw.findViewById(R.id.id_button_wrapper).getVisibility());
        // Flow info stays visible on done documents even though the buttons are hidden.
        assertEquals(View.VISIBLE, fw.findViewById(R.id.id_flowinfo_wrapper).getVisibility());
    }

    @Test
    public void doneReportDetailAsksByDocidAndReportid() {
        BaoGaoDetailActivity bg = tapRow(done(openOa(), R.id.id_baogao), 0, BaoGaoDetailActivity.class);
        Loop.until(() -> text(bg, R.id.id_bg_title).startsWith("标题"));
        assertEquals("请示报告已办详情", text(bg, R.id.title));
        CampusServer.Request asked = last("apps/oa/getYiBanQSBGXQ");
        assertEquals("d3", asked.query.get("DOCID"));
        assertEquals("r3", asked.query.get("REPORTID"));
        assertEquals("申请部门：计算机学院", text(bg, R.id.id_bg_orgname));
        assertEquals("申请人：赵老师", text(bg, R.id.id_bg_report_user_name));
    }

    @Test
    public void aDetailTheServerDoesNotGiveSaysSoOnEachKindOfDocument() {
        // An empty detail answer for incoming documents. Each of the three pending rows is tapped
        // in turn and must end with the 加载失败 toast.
        campus.server.answer("apps/oa/getSWDetail", "");
        MainActivity main = openOa();
        List<Class<? extends Activity>> screens = Arrays.asList(ShouWenDetailActivity.class, FaWenDetailActivity.class,
                BaoGaoDetailActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // The toast count is taken before the tap, so the wait sees a new toast rather than
            // one left by the previous loop.
            int shown = ShadowToast.shownToastCount();
            tapRow(pending(main), i, screens.get(i));
            Loop.until(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anAttachmentIsDownloadedOnceAndThenOpenedFromDisk() throws Exception {
        // The saved file name joins the download folder, the docid and the attachment name.
        // Deleting it first makes the run start without a local copy.
        File saved = new File(ImageUtil.DOWNLOADPATH + "d1安排.doc");
        saved.delete();
        // The attachment url in SW points at files/f1 on the local server.
        campus.server.answer("files/f1", "DOC-BYTES");
        MainActivity main = openOa();
        ShouWenDetailActivity sw = pendingShouWen(main);
        ListView attachments = (ListView) sw.findViewById(R.id.id_detail_fujian_list);
        View row = attachments.getAdapter().getView(0, null, attachments);
        assertEquals("安排.doc(12K)", text(row, R.id.id_attach_name));
        // The first tap downloads the file from the server and reports with a toast. The saved
        // bytes must equal the server's answer.
        row.findViewById(R.id.item).performClick();
        Loop.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DOC-BYTES", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));

        // Opening the same document again builds fresh rows, which must now see the file on disk.
        ShouWenDetailActivity again = pendingShouWen(main);
        attachments = (ListView) again.findViewById(R.id.id_detail_fujian_list);
        row = attachments.getAdapter().getView(0, null, attachments);
        // Drawable level 1 on the download icon marks an attachment that is already on disk.
        // Tapping it now opens an ACTION_VIEW intent for the local path instead of downloading.
        assertEquals(1, ((ImageView) row.findViewById(R.id.id_attach_download)).getDrawable().getLevel());
        row.findViewById(R.id.item).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(saved.getPath(), open.getData().getPath());
    }

    @Test
    public void theBodyIsShownAsHtml() {
        FaWenDetailActivity fw = tapRow(done(openOa(), R.id.id_fawen), 0, FaWenDetailActivity.class);
        Loop.until(() -> text(fw, R.id.id_fw_title).startsWith("标题"));
        // Tapping the body field opens DetailActivity with the HTML body.
        fw.findViewById(R.id.id_fw_zw).performClick();
        DetailActivity body = next(DetailActivity.class);
        assertEquals("公文详情", text(body, R.id.title));
        String html = shadowOf((WebView) body.findViewById(R.id.id_html_content)).getLastLoadDataWithBaseURL().data;
        // The body is loaded as HTML data: its image loses the fixed width attribute and gets a
        // full-width, auto-height style.
        assertTrue(html.contains("<p>正文内容<img src=\"a.png\""));
        assertTrue(html.contains("style=\"width:100%;height:auto;\""));
        assertFalse(html.contains("width=\"800\""));
    }

    @Test
    public void approvingSendsTheOpinionAndTheNextHandler() {
        campus.server.answer("apps/oa/doneStepSave", "{\"data\":\"SUCCESS\"}");
        ShouWenDetailActivity sw = pendingShouWen(openOa());
        sw.findViewById(R.id.id_ok).performClick();
        // The submit screen's title names the action: 审批 here and 会签 for countersigning.
        PersonSubmitActivity submit = next(PersonSubmitActivity.class);
        assertEquals("审批", text(submit, R.id.title));
        submit.findViewById(R.id.id_sp_agree).performClick();
        // Confirming the agree dialog sets the label to 同意, which is sent as yesno 1. id_dialog_no
        // is the other choice, used in the empty-opinion test.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_yes).performClick();
        assertEquals("同意", text(submit, R.id.id_agree_or_not));
        ((EditText) submit.findViewById(R.id.id_comment)).setText("同意办理");
        // Picks one user, u1, as the next handler.
        choosePeople(submit, 1);

        submit.findViewById(R.id.right_txt).performClick();
        // Wait for the screen to finish before reading the toast and the request.
        Loop.until(submit::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // The save request carries the token, the document and step ids, the logged-in user as
        // empid, the opinion, the choice and the ids of the picked handlers.
        CampusServer.Request saved = last("apps/oa/doneStepSave");
        assertEquals("tok-1", saved.form.get("token"));
        assertEquals("d1", saved.form.get("docId"));
        assertEquals("s1", saved.form.get("docStepId"));
        assertEquals("t001", saved.form.get("empid"));
        assertEquals("同意办理", saved.form.get("comm"));
        assertEquals("1", saved.form.get("yesno"));
        assertEquals("u1", saved.form.get("empids"));
        // On success the screen finishes and MainActivity is started again.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countersigningSendsTheChosenCountersigners() {
        // Changing the action code from SP01 to HQ01 makes the countersign button appear on the
        // incoming detail.
        campus.server.answer("apps/oa/getSWDetail", SW.replace("SP01", "HQ01"));
        campus.server.answer("apps/oa/submitHq", "{\"data\":true}");
        ShouWenDetailActivity sw = pendingShouWen(openOa());
        assertEquals(View.VISIBLE, sw.findViewById(R.id.id_huiqian).getVisibility());
        sw.findViewById(R.id.id_huiqian).performClick();
        PersonSubmitActivity submit = next(PersonSubmitActivity.class);
        assertEquals("会签", text(submit, R.id.title));
        choosePeople(submit, 2);
        // The countersigner list is requested with the document's action code.
        assertEquals("HQ01", last("apps/oa/getHqUser").query.get("actionCode"));

        submit.findViewById(R.id.right_txt).performClick();
        Loop.until(submit::isFinishing);
        assertEquals("会签成功", ShadowToast.getTextOfLatestToast());
        CampusServer.Request sent = last("apps/oa/submitHq");
        assertEquals("s1", sent.form.get("docStepId"));
        // Both picked users go out as empids, separated by commas, together with the step id.
        assertEquals("u1,u2", sent.form.get("empids"));
    }

    @Test
    public void aDoneListSeenOnlineShowsOffline() {
        MainActivity main = openOa();
        assertEquals(1, rows(done(main, R.id.id_fawen)));
        // From here on there is no active network, so the second open of the same category must
        // show the row kept from the online load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Clicks the category entry again on the done child, which is still current.
        main.getCurrentActivity().findViewById(R.id.id_fawen).performClick();
        ListActivity offline = next(ListActivity.class);
        Loop.until(() -> rows(offline) >= 0);
        assertEquals(1, rows(offline));
        ListView lv = list(offline);
        assertEquals("发文稿", text(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv), R.id.title));
    }

    @Test
    public void anEmptyOpinionIsNotSent() {
        ShouWenDetailActivity sw = pendingShouWen(openOa());
        sw.findViewById(R.id.id_ok).performClick();
        PersonSubmitActivity submit = next(PersonSubmitActivity.class);
        submit.findViewById(R.id.id_sp_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_no).performClick();
        ((EditText) submit.findViewById(R.id.id_comment)).setText("   ");
        // A comment of only spaces counts as empty: a toast asks for an opinion, the screen stays
        // open and no save request is made.
        submit.findViewById(R.id.right_txt).performClick();
        assertEquals("请填写审批意见", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        assertNull(last("apps/oa/doneStepSave"));
    }
}
