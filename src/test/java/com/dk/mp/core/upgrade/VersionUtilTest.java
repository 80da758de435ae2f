/*
 * Tests VersionUtil.checkVersion with version rows seeded into the Bmob query through
 * Bmob.setRows. A newer row for this app's package opens UpgradeActivity with the title and file
 * url of the newest row. No newer row gives a toast and no screen.
 */
package com.dk.mp.core.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.datatype.BmobFile;

import com.dk.mp.core.entity.T_VERSION;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The file url embeds the version name, so the url extra shows which row was chosen.
     */
    private static T_VERSION version(int code, String name, String packageName) {
        T_VERSION v = new T_VERSION();
        v.setROW_CODE(code);
        v.setROW_NAME(name);
        v.setROW_INFO("修复问题");
        v.setPACKAGENAME(packageName);
        v.setROW_FILE_URL(new BmobFile("cz.apk", "http://127.0.0.1:18080/mp/cz-" + name + ".apk"));
        return v;
    }

    @After
    public void noRows() {
        // The seeded rows are static, so they are cleared after each test to keep them out of the
        // next one.
        Bmob.setRows(T_VERSION.class, Arrays.asList());
    }

    @Test
    public void aNewerVersionOpensTheUpgradeScreen() {
        // The rows are out of order and include a higher code for another package. The expected
        // 3.0 shows that the check keeps only rows for this package and picks the highest ROW_CODE
        // among them, ignoring 9.0 from other.app.
        Bmob.setRows(T_VERSION.class, Arrays.asList(version(1, "1.0", "com.dk.mp.cz"), version(3, "3.0", "com.dk.mp.cz"),
                version(2, "2.0", "com.dk.mp.cz"), version(9, "9.0", "other.app")));
        VersionUtil.checkVersion(activity, true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("发现新版本(3.0)", intent.getStringExtra("title"));
        assertEquals("http://127.0.0.1:18080/mp/cz-3.0.apk", intent.getStringExtra("url"));
    }

    @Test
    public void noNewerVersionSaysSo() {
        // A single row with code 1 is not newer, so no screen starts and only the toast appears.
        Bmob.setRows(T_VERSION.class, Arrays.asList(version(1, "1.0", "com.dk.mp.cz")));
        VersionUtil.checkVersion(activity, true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
