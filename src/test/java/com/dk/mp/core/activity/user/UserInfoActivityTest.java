/*
 * Checks the user-info screen in two modes. With no idUser extra, it shows the user stored by
 * Fixtures.loggedIn as soon as setup ends. With an idUser extra, it asks the getUser path for that
 * user and fills the fields once the answer arrives. Fixtures.loggedIn runs before the activity is
 * built in both tests, since the screen reads the stored user during setup.
 */
package com.dk.mp.core.activity.user;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.testing.CampusServerRule;
import com.dk.mp.testing.Fixtures;
import com.dk.mp.testing.Loop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public CampusServerRule campus = new CampusServerRule();

    @Test
    public void showsTheLoggedInUserAndRefusesAnEmptyNickname() {
        Fixtures.loggedIn(RuntimeEnvironment.getApplication());
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // These are read with no wait, so they come from the stored login rather than the server.
        assertEquals("张老师", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
        assertEquals("t001", ((TextView) activity.findViewById(R.id.xuehao)).getText().toString());
        assertEquals("工号", ((TextView) activity.findViewById(R.id.xuehao_tag)).getText().toString());
        assertEquals("计算机学院", ((TextView) activity.findViewById(R.id.xueyuan)).getText().toString());

        // Tapping the name opens a nickname dialog; pressing ok with the field left empty only
        // shows the 请输入昵称 toast.
        activity.findViewById(R.id.userName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherUsersIdShowsThatUser() {
        Fixtures.loggedIn(RuntimeEnvironment.getApplication());
        // The user record is nested under jsonp.data, and empty strings fill the fields this test
        // does not check.
        campus.server.answer("home/homeService/getUser", "{\"jsonp\":{\"data\":{\"userId\":\"s002\",\"userName\":\"李同学\",\"photo\":\"\","
                + "\"city\":\"\",\"email\":\"\",\"mobileNum\":\"\",\"departMent\":\"外语学院\",\"className\":\"英语1班\",\"specialtyName\":\"英语\"}}}");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("idUser", "s002")).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.userName);
        // This user arrives from the server, not the store, so the test waits for the name to
        // change.
        Loop.until(() -> "李同学".equals(name.getText().toString()));
        assertEquals("英语1班", ((TextView) activity.findViewById(R.id.banji)).getText().toString());
        // The id extra must go out as the idUser query parameter of the first getUser request;
        // findFirst().get() throws if no such request was made.
        assertEquals("s002", campus.server.requests().stream().filter(r -> r.path.equals("home/homeService/getUser")).findFirst().get().query.get("idUser"));
    }
}
