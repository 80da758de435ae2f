/*
 * Checks that the profile screen fills its labels from the logged-in user seeded by
 * Fixtures.loggedIn. It also checks that the nickname dialog, opened by tapping the name, refuses
 * to save an empty nickname.
 */
package com.dk.mp.core.activity.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.testing.Fixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void showsTheLoggedInUserAndRefusesAnEmptyNickname() {
        Fixtures.loggedIn(RuntimeEnvironment.getApplication());
        // The user must be stored before the activity is built, because the labels are read during
        // setup().
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("张老师", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
        assertEquals("t001", ((TextView) activity.findViewById(R.id.xuehao)).getText().toString());
        assertEquals("工号", ((TextView) activity.findViewById(R.id.xuehao_tag)).getText().toString());
        assertEquals("计算机学院", ((TextView) activity.findViewById(R.id.xueyuan)).getText().toString());

        activity.findViewById(R.id.userName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing ok without typing leaves the nickname empty, so the dialog answers with a toast
        // instead of saving.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }
}
