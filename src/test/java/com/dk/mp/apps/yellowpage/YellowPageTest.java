/*
 * Drives the yellow-page screens end to end under Robolectric, with CampusServerRule answering
 * each server path with canned JSON. Each test enters through the app-grid tile in fromGrid. It
 * then follows each started intent with next and waits on list adapters with loaded. synced
 * registers a one-department answer before the first open and waits until 保卫处 is both on screen
 * and in the local store. Search and the numbers list then read that department without another
 * answer.
 */
package com.dk.mp.apps.yellowpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.contacts.ContactsUserActivity;
import com.dk.mp.apps.yellowpage.manager.YellowPageManager;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Loop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YellowPageTest {
    /**
     * One department with one person whose tel and dtel both contain 110, so a search for 110
     * finds the person and a search for 保卫 finds the department.
     */
    private static final String GUARD = "{\"idDepart\":\"y1\",\"nameDepart\":\"保卫处\",\"person\":["
            + "{\"idUser\":\"p1\",\"name\":\"值班室\",\"tel\":\"0519-110\",\"dtel\":\"110\"}]}";
    /**
     * A department with an empty person list, served only on the second open of the first test so
     * the list can grow from 1 to 2 rows.
     */
    private static final String LIBRARY = "{\"idDepart\":\"y2\",\"nameDepart\":\"图书馆\",\"person\":[]}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the 黄页 tile of the app grid. */
    private YellowPageActivity fromGrid() {
        // Only id, name and flag_open are set; with no url, checkApp picks the screen by the id
        // 900000, as AppUtilTest shows for other ids.
        App tile = new App();
        tile.setId("900000");
        tile.setName("黄页");
        tile.setFlag_open("1");
        new AppUtil(Robolectric.buildActivity(Activity.class).setup().get()).checkApp(tile);
        return next(YellowPageActivity.class);
    }

    private <T extends Activity> T next(Class<T> screen) {
        // Takes the oldest unconsumed started intent, so each call must follow exactly one start;
        // if nothing was started, started is null and the next line throws.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the very intent that was started, so its extras reach onCreate.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static ListView loaded(Activity screen, int rows) {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Lists fill asynchronously, so this polls for an exact row count; a list that overshoots,
        // say 3 rows when 2 are expected, never satisfies it.
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static String text(ListView list, int row, int id) {
        // Builds the row through the adapter with no recycled view and reads the TextView with the
        // given id from it.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** A first open that has synced 保卫处 and its number into the local store. */
    private YellowPageActivity synced() {
        // The answer must exist before fromGrid, because opening the screen is what fetches
        // getList.
        campus.server.answer("apps/yellowpage/getList", "{\"data\":[" + GUARD + "]}");
        YellowPageActivity departs = fromGrid();
        loaded(departs, 1);
        // Waiting on the store as well as the screen means the search and numbers screens find 值班室
        // when they query it.
        Loop.until(() -> YellowPageManager.getPersonListByFepart(app, "y1").size() == 1);
        return departs;
    }

    private YellowPageSearchActivity search(String key) {
        // right_txt on the department screen opens the search screen.
        synced().findViewById(R.id.right_txt).performClick();
        YellowPageSearchActivity search = next(YellowPageSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_Keywords)).setText(key);
        search.findViewById(R.id.button_search).performClick();
        return search;
    }

    @Test
    public void theFirstOpenSyncsAndLaterOpensRefreshInTheBackground() {
        assertEquals("保卫处", text((ListView) synced().findViewById(R.id.listView), 0, R.id.name));

        // Replacing the answer before the second open makes the 2-row wait prove that a later open
        // fetched again instead of only showing the stored single department.
        campus.server.answer("apps/yellowpage/getList", "{\"data\":[" + GUARD + "," + LIBRARY + "]}");
        ListView again = loaded(fromGrid(), 2);
        assertEquals("图书馆", text(again, 1, R.id.name));
    }

    @Test
    public void aDepartmentsNumbersAreDialledOnTap() {
        ((ListView) synced().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        YellowPageListActivity numbers = next(YellowPageListActivity.class);
        ListView list = loaded(numbers, 1);
        assertEquals("保卫处", ((TextView) numbers.findViewById(R.id.title)).getText().toString());
        assertEquals("值班室", text(list, 0, R.id.name));

        // The dial intent's URI is built from the tel field, 0519-110, not from dtel.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tel).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0519-110", dial.getDataString());
    }

    @Test
    public void searchByPhoneOpensTheResultOnTap() {
        ListView list = loaded(search("110"), 1);
        // A person result is labelled as name followed by the department in parentheses.
        assertEquals("值班室(保卫处)", text(list, 0, R.id.name));

        // A person result opens ContactsUserActivity keyed by the idUser extra p1.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactsUserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", opened.getStringExtra("idUser"));
    }

    @Test
    public void aDepartmentFoundBySearchOpensItsNumbers() {
        // 保卫 matches the department name, and that result opens its numbers list instead of a
        // contact.
        ListView list = loaded(search("保卫"), 1);
        list.performItemClick(null, 0, 0);
        YellowPageListActivity numbers = next(YellowPageListActivity.class);
        assertEquals("值班室", text(loaded(numbers, 1), 0, R.id.name));
    }

    @Test
    public void aSearchWithNoResultSaysSo() {
        YellowPageSearchActivity search = search("图书");
        // Nothing matches 图书, since only 保卫处 was synced; the screen shows the txts view and hides
        // the list.
        Loop.until(() -> search.findViewById(R.id.txts).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.listView).getVisibility());
    }
}
