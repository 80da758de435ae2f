/*
 * Tests the gesture lock screen in its two modes, "set" and "vertify", by sending touch events to
 * its pattern view. Each test opens the activity with the mode in the "action" extra and draws one
 * or more patterns. It then checks the hint label, the latest toast, the stored password, the
 * "lock_num" counter and the next screen started. The stored pattern and the counter live in
 * shared preferences, so a test seeds whatever state it needs before it draws.
 */
package com.dk.mp.core.activity.locus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.testing.Fixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    private static LockActivity open(String action) {
        // setup() creates, starts and resumes the activity, so its layout is inflated before draw
        // looks up the pattern view.
        return Robolectric.buildActivity(LockActivity.class, new Intent().putExtra("action", action)).setup().get();
    }

    /** Draws through the given points (0 to 8, row by row) as a finger would. */
    private static void draw(LockActivity activity, int... points) {
        LocusPassWordView view = (LocusPassWordView) activity.findViewById(R.id.id_lock_view);
        // The coordinates below assume this 300 by 300 size, split into a 3 by 3 grid of 100-pixel
        // cells.
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Each point index maps to the centre of its cell: column p % 3 and row p / 3. For
            // example, point 5 is column 2, row 1, touched at (250, 150). The first point is a
            // DOWN and the rest are MOVEs.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50 + 100 * (points[i] % 3), 50 + 100 * (points[i] / 3), 0));
        }
        int last = points[points.length - 1];
        // Lifting at the last point ends the stroke, and that is when the tests expect the
        // activity to react.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50 + 100 * (last % 3), 50 + 100 * (last / 3), 0));
    }

    private static String hint(LockActivity activity) {
        return ((TextView) activity.findViewById(R.id.id_lock_hint)).getText().toString();
    }

    @Test
    public void setDrawsTwiceThenStoresThePattern() {
        LockActivity activity = open("set");
        draw(activity, 0, 1, 2, 5);
        // After one drawing in set mode nothing is stored yet, and the hint asks for the same
        // pattern again.
        assertEquals("请再次绘制解锁图像", hint(activity));
        draw(activity, 0, 1, 2, 5);
        assertEquals("绘制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(LocusPassWordView.isPasswordEmpty(activity));
        assertEquals("com.dk.mp.main.setting.SettingAppLockActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondDrawingThatDiffersStartsAgain() {
        LockActivity activity = open("set");
        draw(activity, 0, 1, 2, 5);
        draw(activity, 0, 3, 6);
        assertEquals("绘制解锁图像与第一次不相同，请重新绘制", hint(activity));
        // A second drawing that differs throws away the first one, so the stored password stays
        // empty.
        assertTrue(LocusPassWordView.isPasswordEmpty(activity));
    }

    @Test
    public void verifyOpensWithTheRightPatternAndCountsWrongOnesDown() {
        LockActivity activity = open("vertify");
        // The password is stored as comma-separated point indexes, so "0,4,8" is the diagonal from
        // top left to bottom right.
        LocusPassWordView.setPassword(activity, "0,4,8");
        draw(activity, 0, 3, 6);
        // With no "lock_num" seeded, the first wrong drawing leaves 9 tries, and the hint shows
        // that count.
        assertEquals("密码错误你还可以输入9次", hint(activity));
        draw(activity, 0, 4, 8);
        // After a correct drawing the counter reads -1.
        assertEquals(-1, new CoreSharedPreferencesHelper(activity).getInt("lock_num"));
        assertEquals("com.dk.mp.main.setting.SettingAppLockActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastWrongTryLogsTheUserOut() {
        Fixtures.loggedIn(RuntimeEnvironment.getApplication());
        // A counter of 1 means one try is left, so the wrong drawing below is the last allowed.
        new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication()).setInt("lock_num", 1);
        LockActivity activity = open("vertify");
        LocusPassWordView.setPassword(activity, "0,4,8");
        draw(activity, 0, 3, 6);
        assertNull(new CoreSharedPreferencesHelper(activity).getUser());
        // Running out of tries clears the stored user and starts a screen tagged with from=lock.
        assertEquals("lock", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }
}
