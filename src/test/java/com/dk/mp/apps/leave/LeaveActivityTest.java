/*
 * Opens the leaving-school screen from its grid tile, with a local CampusServer answering the
 * student info, notice and sub-step calls. The screen first shows the student and a list of steps
 * built from the getStuInfo reply. Tapping a step loads its notice into a dialog. A step marked
 * haveSub has a button that loads its sub-steps into another dialog. Each of those requests must
 * send the step's linkId as idProcess. A failed info reply ends in a toast.
 */
package com.dk.mp.apps.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.leave.activity.LeaveActivity;
import com.dk.mp.apps.leave.activity.R;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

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
public class LeaveActivityTest {
    /**
     * Info reply with code 200 and two steps. Only the second has haveSub true, and their link ids
     * l1 and l2 must come back as idProcess in the notice and sub-step requests.
     */
    private static final String STUDENT = "{\"code\":200,\"data\":{\"info\":{\"name\":\"李明\",\"idUser\":\"s001\","
            + "\"photo\":\"photo/s001.png\",\"batch\":\"2015届毕业生\",\"timeStart\":\"2015-06-20\",\"timeEnd\":\"2015-06-30\","
            + "\"stats\":\"办理中\",\"paiming\":\"12\",\"idBatch\":\"p1\"},\"process\":["
            + "{\"name\":\"图书馆还书\",\"status\":\"1\",\"address\":\"图书馆一楼\",\"tip\":\"归还全部图书\",\"tipDepart\":\"图书馆\",\"haveSub\":false,\"linkId\":\"l1\"},"
            + "{\"name\":\"宿舍退房\",\"status\":\"2\",\"address\":\"宿管中心\",\"tip\":\"交还钥匙\",\"tipDepart\":\"后勤处\",\"haveSub\":true,\"linkId\":\"l2\"}]}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        Fixtures.loggedIn(app);
    }

    /** Opens 离校办理 from the app grid's entry. */
    private LeaveActivity open() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App entry = new App();
        entry.setId("700000");
        entry.setName("离校办理");
        entry.setFlag_open("1");
        new AppUtil(grid).checkApp(entry);
        // The leave screen is started from the grid activity, so its intent is read from grid's
        // shadow.
        Intent started = shadowOf(grid).getNextStartedActivity();
        return (LeaveActivity) Robolectric.buildActivity(LeaveActivity.class, started).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ListView steps(LeaveActivity leave) {
        ListView steps = (ListView) leave.findViewById(R.id.listv);
        // The step list gets its adapter only after the getStuInfo reply has been handled.
        Loop.until(() -> steps.getAdapter() != null);
        return steps;
    }

    /**
     * Returns idProcess from the last recorded request whose path ends with the given text,
     * because later matches overwrite earlier ones; returns null when none matches.
     */
    private String idProcess(String path) {
        String id = null;
        for (campus.CampusServer.Request r : campus.server.requests()) {
            if (r.path.endsWith(path)) {
                id = r.query.get("idProcess");
            }
        }
        return id;
    }

    @Test
    public void showsTheStudentAndTheLeavingSteps() {
        campus.server.answer("apps/leaveStuRest/getStuInfo", STUDENT);
        LeaveActivity leave = open();
        ListView steps = steps(leave);
        // The name and the user id are shown joined by two spaces.
        assertEquals("李明  s001", text(leave.getWindow().getDecorView(), R.id.sno));
        assertEquals("离校批次：2015届毕业生", text(leave.getWindow().getDecorView(), R.id.lxpc));
        assertEquals(2, steps.getAdapter().getCount());
        View second = steps.getAdapter().getView(1, null, steps);
        assertEquals("宿舍退房", text(second, R.id.tview));
        assertEquals("宿管中心", text(second, R.id.area));
        // The sub-step button lr is shown only for a step with haveSub true and hidden for the
        // other.
        assertEquals(View.VISIBLE, second.findViewById(R.id.lr).getVisibility());
        assertEquals(View.GONE, steps.getAdapter().getView(0, null, steps).findViewById(R.id.lr).getVisibility());
    }

    @Test
    public void aStepShowsItsNoticeAndItsSubSteps() {
        campus.server.answer("apps/leaveStuRest/getStuInfo", STUDENT);
        campus.server.answer("apps/leaveStuRest/notice", "{\"data\":\"请在六月底前归还全部图书。\"}");
        campus.server.answer("apps/leaveStuRest/getSubProcess",
                "{\"data\":[{\"name\":\"交还钥匙\",\"address\":\"宿管中心\",\"tip\":\"带上学生证\"}]}");
        LeaveActivity leave = open();
        ListView steps = steps(leave);

        // Tapping the first step fetches its notice; the wait requires the dialog's xiangqing view
        // as well, not only a dialog.
        steps.performItemClick(null, 0, 0);
        Loop.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.xiangqing) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The dialog heading is the step name followed by a fixed suffix.
        assertEquals("图书馆还书办理须知", text(notice.getWindow().getDecorView(), R.id.tishi));
        assertEquals("请在六月底前归还全部图书。", text(notice.getWindow().getDecorView(), R.id.xiangqing));
        // The notice request carried l1, the linkId of the tapped first step.
        assertEquals("l1", idProcess("notice"));

        // The click goes to a row freshly built by getView, so the button's listener must be set
        // when the row is built.
        steps.getAdapter().getView(1, null, steps).findViewById(R.id.lr).performClick();
        // The latest dialog is now the sub-step one, holding the listmore list.
        Loop.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listmore) != null);
        ListView more = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listmore);
        assertEquals(1, more.getAdapter().getCount());
        assertEquals("交还钥匙", text(more.getAdapter().getView(0, null, more), R.id.tview));
        assertEquals("l2", idProcess("getSubProcess"));
    }

    @Test
    public void noLeavingInfoIsSaid() {
        // A non-200 reply with its own message; the screen shows its fixed text instead of that
        // message.
        campus.server.answer("apps/leaveStuRest/getStuInfo", "{\"code\":500,\"msg\":\"不在离校名单中\"}");
        open();
        Loop.until(() -> "没有查询到离校办理信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
