/*
 * Robolectric tests of the school scenery screens. The category list is opened from app grid tile
 * 200000, and each category opens a photo list that merges the server's answer into the local
 * SchSceneryDBHelper cache. Tapping a photo starts PhotoExpolorActivity with the photo array and
 * an index. Every server answer is wrapped in a jsonp object, and every test logs in first.
 */
package com.dk.mp.apps.schoolscenery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schoolscenery.db.SchSceneryDBHelper;
import com.dk.mp.apps.schoolscenery.entity.Image;
import com.dk.mp.apps.schoolscenery.ui.SchSceneryActivity;
import com.dk.mp.apps.schoolscenery.ui.SchSceneryTypeActivity;
import com.dk.mp.core.activity.image.browse.Photo;
import com.dk.mp.core.activity.image.browse.PhotoExpolorActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.framework.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchSceneryTest {
    private static final String TYPES = "{\"jsonp\":{\"code\":200,\"data\":[{\"id\":\"t1\",\"name\":\"教学楼\",\"image\":\"\"},"
            + "{\"id\":\"t2\",\"name\":\"图书馆\",\"image\":\"\"}]}}";
    /**
     * Built with photo(). totalPages is 1 and there are two entries, p1 and p2, in list order.
     */
    private static final String PHOTOS = "{\"jsonp\":{\"code\":200,\"data\":{\"totalPages\":1,\"list\":["
            + photo("p1", "主楼") + "," + photo("p2", "东门") + "]}}}";
    private static final String NO_PHOTOS = "{\"jsonp\":{\"code\":200,\"data\":{\"totalPages\":0,\"list\":[]}}}";

    @Rule
    public CampusServerRule campus = new CampusServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private static String photo(String id, String name) {
        // The time value takes its last digit from the id's second character, so a one-character
        // id throws StringIndexOutOfBoundsException. For example, id "p2" ends the time in 2.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"image\":\"http://127.0.0.1:18080/mp/file/" + id
                + "?f=jpg\",\"time\":\"2015-05-0" + id.charAt(1) + "\",\"latitude\":\"31.7\",\"longitude\":\"119.9\",\"user\":\"t001\"}";
    }

    @Before
    public void logIn() {
        Fixtures.loggedIn(app);
    }

    /** The category list, opened from the app grid's tile 200000. */
    private SchSceneryTypeActivity openFromGrid() {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        App tile = new App();
        tile.setId("200000");
        tile.setName("校园风光");
        tile.setFlag_open("1");
        new AppUtil(grid).checkApp(tile);
        Intent started = shadowOf(app).getNextStartedActivity();
        return (SchSceneryTypeActivity) Robolectric.buildActivity(SchSceneryTypeActivity.class, started).setup().get();
    }

    /**
     * Uses the same idType and nameType extras that the category list puts in its intent, as the
     * first test checks.
     */
    private SchSceneryActivity openPhotos(String idType, String nameType) {
        Intent intent = new Intent(app, SchSceneryActivity.class).putExtra("idType", idType).putExtra("nameType", nameType);
        return Robolectric.buildActivity(SchSceneryActivity.class, intent).setup().get();
    }

    private static int shown(ListView list) {
        // The list's adapter is a HeaderViewListAdapter, so only the wrapped adapter's items are
        // counted, leaving out header and footer rows. The count is 0 while no adapter is set.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void categoryListOpensTheCategorysPhotos() {
        campus.server.answer("apps/schoolscenery/typeList", TYPES);
        SchSceneryTypeActivity types = openFromGrid();
        ListView list = (ListView) types.findViewById(R.id.listview);
        Loop.until(() -> list.getAdapter() != null);
        assertEquals("校园风光", ((TextView) types.findViewById(R.id.title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("图书馆", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText().toString());

        // Position 1 is the second category, so the intent must carry t2 and its name.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(types).getNextStartedActivity();
        assertEquals(SchSceneryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t2", started.getStringExtra("idType"));
        assertEquals("图书馆", started.getStringExtra("nameType"));
    }

    @Test
    public void photosAreAddedToTheCacheAndATapOpensTheViewer() {
        // p1 is cached already; the server's answer adds p2 without storing p1 twice
        Image cached = new Image();
        cached.setId("p1");
        cached.setImage("http://127.0.0.1:18080/mp/file/p1?f=jpg");
        cached.setIdType("t1");
        new SchSceneryDBHelper(app).insertImg(Collections.singletonList(cached));
        campus.server.answer("apps/schoolscenery/list", PHOTOS);

        SchSceneryActivity photos = openPhotos("t1", "教学楼");
        ListView list = (ListView) photos.findViewById(R.id.list);
        // The wait requires both a recorded list request and two photos shown, so the merge of
        // cached and served photos has finished.
        Loop.until(() -> campus.server.requests().stream().anyMatch(r -> r.path.equals("apps/schoolscenery/list"))
                && shown(list) == 2);
        assertEquals("教学楼", ((TextView) photos.findViewById(R.id.title)).getText().toString());
        // Assumes the list request is the first one this test recorded.
        assertEquals("t1", campus.server.requests().get(0).form.get("idType"));
        assertEquals(2, new SchSceneryDBHelper(app).getImageList("t1").size());

        // The position runs one ahead of the photo index, so position 2 opens the viewer at index
        // 1.
        list.performItemClick(null, 2, 0);
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotoExpolorActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("index", -1));
        Photo second = (Photo) ((Object[]) viewer.getSerializableExtra("photos"))[1];
        // The viewer receives each image address with w=320 appended to its query string.
        assertEquals("http://127.0.0.1:18080/mp/file/p2?f=jpg&w=320", second.getImage());
        assertEquals("东门", second.getName());
    }

    @Test
    public void aCategoryWithoutPhotosSaysSo() {
        // With totalPages 0 and an empty list, the screen reports that there is no data in a
        // toast.
        campus.server.answer("apps/schoolscenery/list", NO_PHOTOS);
        openPhotos("t2", "图书馆");
        Loop.until(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyAnswerLeavesTheCachedPhotosToOpen() {
        Image cached = new Image();
        cached.setId("p1");
        cached.setImage("http://127.0.0.1:18080/mp/file/p1?f=jpg");
        cached.setIdType("t1");
        new SchSceneryDBHelper(app).insertImg(Collections.singletonList(cached));
        campus.server.answer("apps/schoolscenery/list", NO_PHOTOS);

        SchSceneryActivity photos = openPhotos("t1", "教学楼");
        // The toast shows that the empty answer has been handled. The cached p1 must stay in the
        // list, and position 1 opens it as the only photo.
        Loop.until(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        ((ListView) photos.findViewById(R.id.list)).performItemClick(null, 1, 0);
        Object[] opened = (Object[]) shadowOf(photos).getNextStartedActivity().getSerializableExtra("photos");
        assertEquals(1, opened.length);
        assertEquals("http://127.0.0.1:18080/mp/file/p1?f=jpg&w=320", ((Photo) opened[0]).getImage());
    }
}
