/*
 * Exercises sending a push message. The compose screen opens from the grid, and its add button
 * starts the class picker for a result. The picker can expand a class, check classes or students,
 * or launch a name search that returns its choice to the picker. Robolectric does not deliver
 * activity results on its own, so confirm() and the search test copy each finished activity's
 * result code and intent into the waiting activity. The compose screen then shows the chosen names
 * and posts the recipients' ids with the message.
 */
package com.dk.mp.apps.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import campus.CampusServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Two classes. Checking the first must send both of its students' ids. A name search matches
     * one student from each class.
     */
    private static final String CLASSES = "{\"code\":200,\"data\":["
            + "{\"id\":\"c1\",\"name\":\"软件1班\",\"students\":[{\"id\":\"s1\",\"name\":\"王小明\"},{\"id\":\"s2\",\"name\":\"李小红\"}]},"
            + "{\"id\":\"c2\",\"name\":\"软件2班\",\"students\":[{\"id\":\"s3\",\"name\":\"王大力\"}]}]}";
    /**
     * The send reply wraps code and data inside a jsonp object.
     */
    private static final String SENT = "{\"jsonp\":{\"code\":200,\"data\":true,\"msg\":\"\"}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
        // Registered before each test. The last test sees no requests at all while the picker
        // stays closed.
        campus.server.answer("apps/message/myClasses", CLASSES);
    }

    /** Opens push messages from the app grid. */
    private PushMainActivity openFromGrid() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App entry = new App();
        entry.setId("5700000");
        entry.setName("发送消息");
        entry.setFlag_open("1");
        new AppUtil(grid).checkApp(entry);
        return Robolectric.buildActivity(PushMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Taps the add button and returns the class picker, its classes loaded. */
    private PushChooseManActivity choose(PushMainActivity main) {
        main.findViewById(R.id.addpersion).performClick();
        // The picker is started for a result, so it is read from the pending results rather than
        // the plain started list.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PushChooseManActivity.class.getName(), picker.intent.getComponent().getClassName());
        PushChooseManActivity choose = Robolectric.buildActivity(PushChooseManActivity.class, picker.intent).setup().get();
        // Two rows means the class answer has been applied.
        Loop.until(() -> rows(choose).size() == 2);
        return choose;
    }

    private static ListView classList(Activity choose) {
        return (ListView) choose.findViewById(R.id.showlistview);
    }

    /**
     * Reads the content text of every adapter row, classes and expanded students alike, by
     * inflating each one.
     */
    private static List<String> rows(Activity choose) {
        ListView list = classList(choose);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.content)).getText().toString());
        }
        return rows;
    }

    private static void check(Activity choose, int row) {
        ListView list = classList(choose);
        // Clicks the check view on a freshly inflated row. The assertions rely on that click
        // acting on the row's data, not on the throwaway view.
        list.getAdapter().getView(row, null, list).findViewById(R.id.check).performClick();
    }

    /** Presses the picker's OK and hands its answer back to the compose screen. */
    private static void confirm(PushChooseManActivity choose, PushMainActivity main) {
        choose.findViewById(R.id.forsure).performClick();
        // The request intent names the picker's component so Robolectric can match it to the
        // compose screen's pending request.
        shadowOf(main).receiveResult(new Intent(main, PushChooseManActivity.class),
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    private static String label(Activity main) {
        return ((TextView) main.findViewById(R.id.checkedstudentshow)).getText().toString();
    }

    private CampusServer.Request sent() {
        // Waits for the push request, then returns the first one sent.
        Loop.until(() -> campus.server.requests().stream().anyMatch(r -> r.path.equals("xpush/push")));
        return campus.server.requests().stream().filter(r -> r.path.equals("xpush/push")).findFirst().get();
    }

    @Test
    public void aMessageGoesToAWholeCheckedClass() {
        PushMainActivity main = openFromGrid();
        // The chooser section is visible as soon as the screen opens.
        assertEquals(View.VISIBLE, main.findViewById(R.id.chooselinearlayout).getVisibility());
        PushChooseManActivity choose = choose(main);
        assertEquals(List.of("软件1班", "软件2班"), rows(choose));
        check(choose, 0);
        confirm(choose, main);
        assertEquals("软件1班", label(main));
        // Once a recipient is chosen, the required marker is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.bitian).getVisibility());

        campus.server.answer("xpush/push", SENT);
        ((EditText) main.findViewById(R.id.mess)).setText("明天上午开班会");
        main.findViewById(R.id.pushsendbutton).performClick();
        CampusServer.Request push = sent();
        // Checking a whole class sends each student id followed by a comma, so two students give
        // "s1,s2,".
        assertEquals("s1,s2,", push.form.get("persons"));
        assertEquals("明天上午开班会", push.form.get("content"));
        assertEquals("来自张老师老师的消息", push.form.get("title"));
        // A successful send finishes the compose screen and shows the success toast.
        Loop.until(main::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpandedClassLetsSingleStudentsBeChecked() {
        PushMainActivity main = openFromGrid();
        PushChooseManActivity choose = choose(main);
        // Clicking the first class row with no view expands it. Its students are listed right
        // after it, before the second class, in the order asserted rather than the order served.
        classList(choose).performItemClick(null, 0, 0);
        assertEquals(List.of("软件1班", "李小红", "王小明", "软件2班"), rows(choose));
        // Row 2 is now a single student, so only that student is checked and the label shows just
        // that name.
        check(choose, 2);
        confirm(choose, main);
        assertEquals("王小明", label(main));
    }

    @Test
    public void aStudentIsFoundByNameAmongTheClasses() {
        PushMainActivity main = openFromGrid();
        PushChooseManActivity choose = choose(main);
        choose.findViewById(R.id.search).performClick();
        ShadowActivity.IntentForResult searchFor = shadowOf(choose).getNextStartedActivityForResult();
        PushStudentSearchActivity search = Robolectric.buildActivity(PushStudentSearchActivity.class, searchFor.intent).setup().get();
        ((EditText) search.findViewById(R.id.searchtext)).setText("王");
        ListView found = (ListView) search.findViewById(R.id.studentsearchlistview);
        assertEquals(2, found.getAdapter().getCount());
        // Row 1 is the second class's student, shown with its class name beside it.
        View row = found.getAdapter().getView(1, null, found);
        assertEquals("王大力", ((TextView) row.findViewById(R.id.studentname)).getText().toString());
        assertEquals("软件2班", ((TextView) row.findViewById(R.id.classname)).getText().toString());
        row.findViewById(R.id.check).performClick();
        // Checking a result finishes the search right away.
        assertTrue(search.isFinishing());

        // The search result is handed back to the picker with the search's own intent, so
        // Robolectric can match the request.
        shadowOf(choose).receiveResult(searchFor.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        confirm(choose, main);
        assertEquals("王大力", label(main));
    }

    @Test
    public void anEmptyMessageOrNoRecipientIsNotSent() {
        PushMainActivity main = openFromGrid();
        // The first press has neither a message nor a recipient; the second has a message but no
        // recipient.
        main.findViewById(R.id.pushsendbutton).performClick();
        ((EditText) main.findViewById(R.id.mess)).setText("明天上午开班会");
        main.findViewById(R.id.pushsendbutton).performClick();
        assertEquals("请选择发送的用户", ShadowToast.getTextOfLatestToast());
        // Only one toast appears over both presses, and no request of any kind reaches the server.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(campus.server.requests().isEmpty());
    }
}
