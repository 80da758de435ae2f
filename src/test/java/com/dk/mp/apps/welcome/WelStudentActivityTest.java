/*
 * Exercises the new-student welcome module under Robolectric. Before each test the user is logged
 * in, a chat account and a city group are created through EMChatManager, and getCircle is answered
 * with that group. WelStudentActivity is then launched the way the app grid does. Tests click the
 * screen's tiles, capture the started intent from the application shadow and rebuild the target
 * activity from it. They then assert on views, toasts, dialogs and the requests the scripted
 * server recorded. Each answer is queued before the click or launch that fetches it.
 */
package com.dk.mp.apps.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.apps.welcome.activity.AboutActivity;
import com.dk.mp.apps.welcome.activity.FedBackActivity;
import com.dk.mp.apps.welcome.activity.MipcaActivityCapture;
import com.dk.mp.apps.welcome.activity.SetActivity;
import com.dk.mp.apps.welcome.activity.StudentInfoActivity;
import com.dk.mp.apps.welcome.activity.WelDoActivity;
import com.dk.mp.apps.welcome.activity.WelStudentActivity;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.activity.user.UserInfoActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;
import com.easemob.EMCallBack;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chatuidemo.MpApplication;
import com.easemob.chatuidemo.activity.ChatAllHistoryActivity;

import campus.CampusServer;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelStudentActivityTest {
    /**
     * Student info with two steps: 缴费 with status 1 and no sub-steps, and 入住 with status 2,
     * haveSub true and linkId hj2. The step-list and scan tests rely on that second step.
     */
    private static final String STU_INFO = "{\"code\":200,\"data\":{\"info\":{\"name\":\"李新生\",\"idUser\":\"s2015001\","
            + "\"photo\":\"\",\"stats\":\"报到中\",\"paiming\":\"12\",\"banji\":\"软件1班\",\"fudaoyuan\":\"王老师\","
            + "\"yuanxi\":\"计算机学院\",\"idBatch\":\"p1\"},\"process\":["
            + "{\"name\":\"缴费\",\"status\":\"1\",\"address\":\"行政楼\",\"tip\":\"带银行卡\",\"tipDepart\":\"财务处\",\"haveSub\":false,\"linkId\":\"hj1\"},"
            + "{\"name\":\"入住\",\"status\":\"2\",\"address\":\"3号楼\",\"tip\":\"领钥匙\",\"tipDepart\":\"宿管\",\"haveSub\":true,\"linkId\":\"hj2\"}]}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Random suffixes keep this test's group and chat user apart from any others created through
     * EMChatManager.getInstance().
     */
    private final String cityGroup = "city-" + UUID.randomUUID();
    private final String chatUser = "campus" + UUID.randomUUID();
    /**
     * The logging-in test polls this object's getMembers() for chatUser.
     */
    private final EMGroup city = new EMGroup(cityGroup);
    private WelStudentActivity welcome;

    /** A logged-in student whose chat account exists, opened from the app grid's tile 600000. */
    @Before
    public void openFromTheAppGrid() throws Exception {
        Fixtures.loggedIn(app);
        // The password t001 matches the one set on MpApplication below.
        EMChatManager.getInstance().createAccountOnServer(chatUser, "t001");
        EMChatManager.getInstance().addGroupOnServer(city);
        MpApplication.getInstance().setUserName(chatUser);
        MpApplication.getInstance().setPassword("t001");
        // One circle whose id and the city field are both cityGroup; class and sushe are empty.
        campus.server.answer("apps/welstu/getCircle", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"常州老乡\",\"id\":\""
                + cityGroup + "\",\"desc\":\"常州的同学\"}],\"city\":\"" + cityGroup + "\",\"class\":\"\",\"sushe\":\"\"}}");
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("600000");
        tile.setName("迎新办理");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        // Builds the welcome screen from the intent the tile click started, so it receives the
        // grid's launch extras.
        welcome = Robolectric.buildActivity(WelStudentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a tile on the welcome screen and asserts the started intent names the expected class
     * before building it, so a tile that opens another screen fails here rather than later.
     */
    private <T extends Activity> T open(int tile, Class<T> screen) {
        welcome.findViewById(tile).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void logsIntoChatJoinsTheCityGroupAndListsTheGroups() {
        // Two asynchronous effects must both finish: chatUser joining city, and the welcome
        // screen's list field being filled. The field is read by reflection, and the click below
        // passes that list on.
        Loop.until(() -> city.getMembers().contains(chatUser)
                && !((ArrayList<?>) ReflectionHelpers.getField(welcome, "list")).isEmpty());
        welcome.findViewById(R.id.student).performClick();
        Intent chats = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatAllHistoryActivity.class.getName(), chats.getComponent().getClassName());
        // The groups travel as a parcelable ArrayList under the extra list; the first is the
        // circle getCircle returned.
        ArrayList<MyGroup> groups = chats.getExtras().getParcelableArrayList("list");
        assertEquals("常州老乡", groups.get(0).getName());
    }

    @Test
    public void registrationStepsShowTheStudentAndEachStep() {
        campus.server.answer("apps/welstu/getStuInfo", STU_INFO);
        WelDoActivity steps = open(R.id.weldo, WelDoActivity.class);
        ListView list = steps.findViewById(R.id.listv);
        Loop.until(() -> list.getAdapter() != null);
        // The query's idUser is t001, the logged-in user, not the s2015001 inside the info.
        assertEquals("t001", campus.server.requests().stream().filter(r -> r.path.equals("apps/welstu/getStuInfo"))
                .findFirst().get().query.get("idUser"));
        assertEquals("李新生", ((TextView) steps.findViewById(R.id.wname)).getText().toString());
        assertEquals("王老师", ((TextView) steps.findViewById(R.id.wlfd)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("入住", ((TextView) second.findViewById(R.id.tview)).getText().toString());
        // The status-2 step shows the wel_cando drawable, checked through the resource id it was
        // created from.
        assertEquals(R.drawable.wel_cando, shadowOf(((ImageView) second.findViewById(R.id.iview)).getDrawable()).getCreatedFromResId());

        // Queued before tapping the step whose haveSub is true, since that tap fetches the
        // sub-steps.
        campus.server.answer("apps/welstu/getSubProcess", "{\"data\":[{\"name\":\"领钥匙\",\"status\":\"1\",\"address\":\"3号楼\",\"tip\":\"带证件\"}]}");
        // Position 1 is the 入住 step; the view may be null because only the position and id are
        // used by the assert path.
        list.performItemClick(null, 1, 1);
        Loop.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listmore) != null);
        ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.listmore);
        assertEquals("领钥匙", ((TextView) more.getAdapter().getView(0, null, more).findViewById(R.id.tview)).getText().toString());
    }

    @Test
    public void arrivalFormShowsTheStoredDetailsAndSavesTheChangedOnes() {
        // Stored arrival details; the renshu and banci fields are checked against these values
        // once loaded.
        campus.server.answer("apps/welstu/getStuMsg", "{\"code\":200,\"data\":{\"image\":\"\",\"didian\":\"火车站\","
                + "\"banci\":\"K101\",\"renshu\":\"2\",\"shijian\":\"2015-09-01 08:30\",\"fangshi\":\"是\"}}");
        // Options for the place picker; item 1 is 汽车站.
        campus.server.answer("apps/welstu/getDddd", "{\"data\":[{\"id\":\"1\",\"dd\":\"火车站\"},{\"id\":\"2\",\"dd\":\"汽车站\"}]}");
        campus.server.answer("apps/welstu/setStuMsg", "{\"data\":true}");
        StudentInfoActivity form = open(R.id.stuinfo, StudentInfoActivity.class);
        EditText renshu = form.findViewById(R.id.renshu);
        // renshu reading 2 is the sign the stored details were filled in.
        Loop.until(() -> renshu.getText().toString().equals("2"));
        assertEquals("K101", ((TextView) form.findViewById(R.id.banci)).getText().toString());

        // cdidian opens an alert dialog listing the getDddd options; the wait covers both the
        // dialog and its list.
        form.findViewById(R.id.cdidian).performClick();
        Loop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        renshu.setText("3");
        // right_txt saves the form, and the success toast is awaited before the request is read.
        form.findViewById(R.id.right_txt).performClick();
        Loop.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        CampusServer.Request saved = campus.server.requests().stream()
                .filter(r -> r.path.equals("apps/welstu/setStuMsg")).findFirst().get();
        assertEquals("汽车站", saved.form.get("dddd"));
        assertEquals("3", saved.form.get("sxrs"));
        // The time gains seconds when saved: 2015-09-01 08:30 is sent as 2015-09-01 08:30:00.
        assertEquals("2015-09-01 08:30:00", saved.form.get("ddsj"));
        // xszj here is the logged-in id t001, whereas the scan test sends the info's s2015001.
        assertEquals("t001", saved.form.get("xszj"));
    }

    @Test
    public void settingsShowTheNameAndOfferUserUpdateCacheAndAbout() {
        SetActivity settings = open(R.id.set, SetActivity.class);
        // No server answer is queued, so the name comes from local state set up by
        // Fixtures.loggedIn.
        assertEquals("张老师", ((TextView) settings.findViewById(R.id.uname)).getText().toString());
        settings.findViewById(R.id.user).performClick();
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("t001", user.getStringExtra("idUser"));
        settings.findViewById(R.id.up).performClick();
        // Both toasts are asserted without waiting, so update and cache-clear respond
        // synchronously.
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.clear).performClick();
        assertEquals("已经没有缓存了哦！", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackSendsTheTextAndShowsARefusal() {
        SetActivity settings = open(R.id.set, SetActivity.class);
        settings.findViewById(R.id.backs).performClick();
        FedBackActivity feedback = Robolectric.buildActivity(FedBackActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText content = feedback.findViewById(R.id.content);
        // Two spaces count as empty; the refusal toast is checked at once, without waiting.
        content.setText("  ");
        feedback.findViewById(R.id.right_txt).performClick();
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());

        // Success is read from jsonp.code 200.
        campus.server.answer("home/homeService/feedBack", "{\"jsonp\":{\"code\":200}}");
        content.setText("报到指南很清楚");
        feedback.findViewById(R.id.right_txt).performClick();
        Loop.until(() -> "发送反馈信息成功!".equals(ShadowToast.getTextOfLatestToast()));
        CampusServer.Request sent = campus.server.requests().get(campus.server.requests().size() - 1);
        assertEquals("home/homeService/feedBack", sent.path);
        assertEquals("报到指南很清楚", sent.form.get("content"));

        // A code of 500 makes the screen show the msg text verbatim as a toast.
        campus.server.answer("home/homeService/feedBack", "{\"jsonp\":{\"code\":500,\"msg\":\"反馈已关闭\"}}");
        content.setText("再试一次");
        feedback.findViewById(R.id.right_txt).performClick();
        Loop.until(() -> "反馈已关闭".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutForgetsTheUserAndReturnsToLogIn() {
        campus.server.answer("home/homeService/loginOut", Fixtures.OK);
        SetActivity settings = open(R.id.set, SetActivity.class);
        settings.findViewById(R.id.cancles).performClick();
        // Logging out finishes settings; afterwards LoginActivity must have been started and no
        // user stored.
        Loop.until(settings::isFinishing);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(null, new CoreSharedPreferencesHelper(app).getUser());
    }

    @Test
    public void aScannedStepCodeRegistersThatStep() {
        campus.server.answer("apps/welstu/getStuInfo", STU_INFO);
        campus.server.answer("apps/welstu/sys", "{\"data\":true}");
        // sao starts the scanner for a result; the request record supplies the intent used to
        // build it.
        welcome.findViewById(R.id.sao).performClick();
        Intent scan = shadowOf(welcome).getNextStartedActivityForResult().intent;
        MipcaActivityCapture camera = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
        ((EditText) camera.findViewById(R.id.edittext)).setText("hj2");
        camera.findViewById(R.id.return_scan_result).performClick();
        assertTrue(camera.isFinishing());
        // The two activities were built separately, so the scanner's result is handed back by
        // hand.
        shadowOf(welcome).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Loop.until(() -> "办理成功".equals(ShadowToast.getTextOfLatestToast()));
        CampusServer.Request sys = campus.server.requests().stream()
                .filter(r -> r.path.equals("apps/welstu/sys")).findFirst().get();
        // xszj is the info's idUser s2015001, so student info is fetched before the step is
        // registered.
        assertEquals("s2015001", sys.form.get("xszj"));
        assertEquals("hj2", sys.form.get("hjid"));
        assertEquals("t001", campus.server.requests().stream().filter(r -> r.path.equals("apps/welstu/getStuInfo"))
                .findFirst().get().query.get("idUser"));
    }
}
