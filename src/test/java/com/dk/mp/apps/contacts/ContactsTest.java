/*
 * Robolectric tests that walk the school contacts feature end to end against a local campus
 * server: the department list, a department's people, one contact's details, search, export to the
 * phone's address book, and receiver cleanup on destroy. Each screen is reached the way a user
 * would reach it, by clicking, and the helper next turns the intent started by the last click into
 * a built activity. Server answers are canned JSON set up before each test. Results are read from
 * list rows, started intents, toasts and the inserts recorded by the content resolver.
 */
package com.dk.mp.apps.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.push.PushMainActivity;
import com.dk.mp.core.activity.image.browse.Photo;
import com.dk.mp.core.activity.image.browse.PhotoExpolorActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * One department, d1, so the grid list has exactly one row.
     */
    private static final String DEPARTS = "{\"data\":[{\"idDepart\":\"d1\",\"nameDepart\":\"教务处\",\"source\":\"1\"}]}";
    /**
     * Two people in d1: u1 has every field filled and u2 only a mobile number, which lets the
     * tests tell which field each action uses.
     */
    private static final String PEOPLE = "{\"data\":["
            + "{\"idUser\":\"u1\",\"name\":\"王老师\",\"photo\":\"photo/u1.png\",\"gzdh\":\"0519-8001\",\"yddh\":\"13800000002\",\"dh\":\"661\",\"email\":\"w@school.cn\"},"
            + "{\"idUser\":\"u2\",\"name\":\"李老师\",\"photo\":\"\",\"gzdh\":\"\",\"yddh\":\"13800000003\",\"dh\":\"\",\"email\":\"\"}]}";
    /**
     * A search result that mixes kinds: the type "1" row is the department d1 and the type "2" row
     * is person u1, in that order.
     */
    private static final String FOUND = "{\"data\":["
            + "{\"idUser\":\"\",\"name\":\"\",\"photo\":\"\",\"gzdh\":\"\",\"yddh\":\"\",\"dh\":\"\",\"email\":\"\",\"idDepart\":\"d1\",\"type\":\"1\",\"nameDepart\":\"教务处\"},"
            + "{\"idUser\":\"u1\",\"name\":\"王老师\",\"photo\":\"\",\"gzdh\":\"0519-8001\",\"yddh\":\"13800000002\",\"dh\":\"661\",\"email\":\"\",\"idDepart\":\"d1\",\"type\":\"2\",\"nameDepart\":\"教务处\"}]}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void answers() {
        campus.server.answer("apps/contacts/departList", DEPARTS);
        campus.server.answer("apps/contacts/userList", PEOPLE);
    }

    /** Taps the 校通讯录 tile of the app grid. */
    private ContactsListActivity fromGrid() {
        App tile = new App();
        tile.setId("3100000");
        tile.setName("校通讯录");
        tile.setFlag_open("1");
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(tile);
        return next(ContactsListActivity.class);
    }

    /**
     * Asserts that the last started intent targets the given screen, then builds and sets up that
     * screen with the same intent so its extras arrive as they would in the app. Each call
     * consumes one started intent.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static ListView loaded(Activity screen, int rows) {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Polls until the adapter exists and holds exactly rows items, so reads after this see the
        // loaded data.
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static String text(ListView list, int row, int id) {
        // Inflates a fresh row view with no view to reuse and reads one TextView from it.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** The grid, then a tap on the department 教务处. */
    private ContactsPersonListActivity department() {
        loaded(fromGrid(), 1).performItemClick(null, 0, 0);
        return next(ContactsPersonListActivity.class);
    }

    private static List<String> savedToPhone(Activity screen) {
        // Each saved contact inserts one StructuredName data row. Keeping only those rows and
        // taking their display names yields one name per contact, in insert order.
        return shadowOf(screen.getContentResolver()).getInsertStatements().stream()
                .filter(s -> StructuredName.CONTENT_ITEM_TYPE.equals(s.getContentValues().getAsString(Data.MIMETYPE)))
                .map(s -> s.getContentValues().getAsString(StructuredName.DISPLAY_NAME)).collect(Collectors.toList());
    }

    @Test
    public void theGridShowsTheSchoolsDepartments() {
        ContactsListActivity departs = fromGrid();
        ListView list = loaded(departs, 1);
        assertEquals("校通讯录", ((TextView) departs.findViewById(R.id.title)).getText().toString());
        assertEquals("教务处", text(list, 0, R.id.name));
    }

    @Test
    public void aDepartmentsPeopleAreCalledAndMessagedTogether() {
        ContactsPersonListActivity people = department();
        ListView list = loaded(people, 2);
        assertEquals("教务处", ((TextView) people.findViewById(R.id.title)).getText().toString());
        // The people list asks userList with the tapped department's id as query parameter id.
        assertEquals("d1", campus.server.requests().stream().filter(r -> r.path.equals("apps/contacts/userList"))
                .findFirst().get().query.get("id"));
        assertEquals("王老师", text(list, 0, R.id.name));

        // The row's dial button uses dh, the short number, which gives tel:661. It opens the
        // dialer rather than placing a call.
        list.getAdapter().getView(0, null, list).findViewById(R.id.dtel).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:661", dial.getDataString());

        people.findViewById(R.id.msg_group).performClick();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(PushMainActivity.class.getName(), message.getComponent().getClassName());
        // The group message button passes the id of every listed person, joined with commas in
        // list order.
        assertEquals("u1,u2", message.getStringExtra("persons"));
    }

    @Test
    public void aContactIsCalledTextedShownSavedAndMessaged() {
        Fixtures.loggedIn(app);
        loaded(department(), 2).performItemClick(null, 0, 0);
        ContactsUserActivity user = next(ContactsUserActivity.class);
        TextView tel = (TextView) user.findViewById(R.id.tel);
        // The detail loads on its own. The mobile number (yddh) appearing is the signal that the
        // contact has arrived.
        Loop.until(() -> "13800000002".equals(tel.getText().toString()));
        assertEquals("王老师", ((TextView) user.findViewById(R.id.name)).getText().toString());
        assertEquals("教务处", ((TextView) user.findViewById(R.id.type)).getText().toString());

        // call dials yddh, while wsms texts gzdh, the work number, through SENDTO with an smsto:
        // address.
        user.findViewById(R.id.call).performClick();
        assertEquals("tel:13800000002", shadowOf(app).getNextStartedActivity().getDataString());
        user.findViewById(R.id.wsms).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:0519-8001", sms.getDataString());

        user.findViewById(R.id.photo).performClick();
        Intent photo = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoExpolorActivity.class.getName(), photo.getComponent().getClassName());
        // The photos extra is an array of Photo. Its first image is the contact's photo path
        // exactly as the server sent it.
        assertEquals("photo/u1.png", ((Photo) ((Object[]) photo.getSerializableExtra("photos"))[0]).getImage());

        user.findViewById(R.id.pushtopersion).performClick();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(PushMainActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("来自张老师的消息", message.getStringExtra("msgTitle"));
        assertEquals("u1", message.getStringExtra("persons"));

        // Saving writes to the phone's contacts and reports the result with a toast, so the wait
        // is on the toast.
        user.findViewById(R.id.save).performClick();
        Loop.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("王老师"), savedToPhone(user));
    }

    @Test
    public void aContactThatIsNotStoredIsNeitherSavedNorShown() {
        // u9 is in no server answer, so the screen has no contact loaded. settle lets its load
        // finish before the taps and again after them.
        ContactsUserActivity user = Robolectric.buildActivity(ContactsUserActivity.class,
                new Intent(app, ContactsUserActivity.class).putExtra("idUser", "u9").putExtra("name", "教务处")).setup().get();
        Loop.settle();
        user.findViewById(R.id.save).performClick();
        user.findViewById(R.id.save_photo).performClick();
        user.findViewById(R.id.photo).performClick();
        Loop.settle();
        // None of save, save photo or photo produced an insert or started any screen.
        assertEquals(List.of(), savedToPhone(user));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void searchFindsDepartmentsAndPeople() {
        campus.server.answer("apps/contacts/query", FOUND);
        fromGrid().findViewById(R.id.right).performClick();
        ContactsSearchActivity search = next(ContactsSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_Keywords)).setText("教务");
        search.findViewById(R.id.button_search).performClick();
        ListView list = loaded(search, 2);
        // The keyword is sent as form field key. Rows keep the server's order: the department
        // first, then the person.
        assertEquals("教务", campus.server.requests().stream().filter(r -> r.path.equals("apps/contacts/query"))
                .findFirst().get().form.get("key"));
        assertEquals("教务处", text(list, 0, R.id.name));
        assertEquals("王老师", text(list, 1, R.id.name));

        // Tapping a person row starts a screen with idUser. Tapping a department row opens its
        // people list with the department name as extra name.
        list.performItemClick(null, 1, 0);
        assertEquals("u1", shadowOf(app).getNextStartedActivity().getStringExtra("idUser"));
        list.performItemClick(null, 0, 0);
        assertEquals("教务处", next(ContactsPersonListActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void aDepartmentIsExportedToThePhonesAddressBook() {
        ContactsPersonListActivity people = department();
        loaded(people, 2);
        people.findViewById(R.id.right).performClick();
        BatchActivity batch = next(BatchActivity.class);
        loaded(batch, 2);
        // Select all followed by ok exports every loaded person. The screen finishes once done,
        // and the names are inserted in list order.
        batch.findViewById(R.id.bt_selectall).performClick();
        batch.findViewById(R.id.ok).performClick();
        Loop.until(batch::isFinishing);
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("王老师", "李老师"), savedToPhone(batch));
    }

    @Test
    public void anEmptySearchIsRefused() {
        fromGrid().findViewById(R.id.right).performClick();
        ContactsSearchActivity search = next(ContactsSearchActivity.class);
        // A search with an empty keyword field shows a toast and sends no query request.
        search.findViewById(R.id.button_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(campus.server.requests().stream().noneMatch(r -> r.path.equals("apps/contacts/query")));
    }

    @Test
    public void aClosedDepartmentListNoLongerListensForReloads() {
        // Destroying the list must unregister the receiver for the action ContactsListActivity.
        Robolectric.buildActivity(ContactsListActivity.class).setup().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("ContactsListActivity")));
    }
}
