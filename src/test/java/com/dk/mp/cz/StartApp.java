/*
 * Drives the app screen by screen from its launcher activity. run() starts each screen with
 * start(), which builds and prints it. For the guide and log-in screens it presses buttons, then
 * uses waitForNext() to pick up the intent that screen started, and repeats. Only TabIActivity
 * ends the walk early, after the optional tile tap. The helpers share no state: each reads the
 * started-intent queue of the activity's shadow, and tapTile and print walk the decor view tree.
 */
package com.dk.mp.cz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dk.mp.testing.Loop;

import campus.CampusServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the campus server stand-in with stubs/campus/data, then runs the app
 * from the manifest's launcher activity under Robolectric (the Application class first) and prints each
 * screen it reaches: the activity and its visible texts. With -Daccount and -Dpassword it presses the
 * guide's start button, types them into the log-in screen and presses its button, as a user would.
 * With -Dapp, a tile's name, it then chooses the 应用 tab and taps that tile, and prints the screen it opens.
 * It is not a test: surefire runs it only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The server is stopped in finally, so a failing run does not leave the port bound.
        CampusServer server = new CampusServer(18080);
        server.loadDir(new File("stubs/campus/data"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // The manifest's launcher activity is found by resolving a MAIN and LAUNCHER intent
            // limited to the app's own package.
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            Intent next = launcher.setClassName(app, info.activityInfo.name);
            String account = System.getProperty("account");
            // The walk ends when a screen opens nothing or after 10 screens, so screens that keep
            // redirecting cannot loop forever.
            for (int screens = 0; next != null && screens < 10; screens++) {
                Activity activity = start(next);
                String name = activity.getClass().getSimpleName();
                if (account != null && name.equals("GuideActivity")) {
                    // The guide's button is pressed only once it turns visible, so the walk waits
                    // for that first.
                    Loop.until(() -> activity.findViewById(com.dk.mp.framework.R.id.btn).getVisibility() == View.VISIBLE);
                    activity.findViewById(com.dk.mp.framework.R.id.btn).performClick();
                } else if (account != null && name.equals("LoginActivity")) {
                    ((EditText) activity.findViewById(com.dk.mp.core.R.id.uid)).setText(account);
                    ((EditText) activity.findViewById(com.dk.mp.core.R.id.psw)).setText(System.getProperty("password"));
                    activity.findViewById(com.dk.mp.core.R.id.ok).performClick();
                } else if (name.equals("TabIActivity")) {
                    String tile = System.getProperty("app");
                    if (tile != null) {
                        activity.findViewById(com.dk.mp.framework.R.id.apps).performClick();
                        Loop.until(() -> true); // the category tabs load their apps
                        // If no tile has the given name, nothing is tapped and no screen is waited
                        // for.
                        Intent opened = tapTile(activity.getWindow().getDecorView(), tile) ? waitForNext(activity) : null;
                        if (opened == null) {
                            System.out.println("no screen opened for the tile " + tile);
                        } else {
                            // The screen that opens from the tile is printed but not followed any
                            // further.
                            start(opened);
                        }
                    }
                    break;
                }
                // A screen that opens nothing within the wait ends the loop through a null next.
                next = waitForNext(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the screen the intent names, as Android would, and prints it. */
    private static Activity start(Intent intent) throws Exception {
        // The class is loaded by the name in the intent's component. asSubclass makes the build
        // fail if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        print(activity);
        return activity;
    }

    /** Taps the app grid's tile of that name, in whichever category tab's grid holds it. */
    private static boolean tapTile(View view, String name) {
        // A grid without an adapter does not match this branch and is walked as a plain ViewGroup.
        // The search is depth-first and the first match wins.
        if (view instanceof GridView && ((GridView) view).getAdapter() != null) {
            GridView grid = (GridView) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // A fresh tile view from the adapter is used to read each name, so tiles that are
                // not laid out on screen are found too. The position is passed as both position
                // and id.
                View tile = grid.getAdapter().getView(i, null, grid);
                if (name.equals(((TextView) tile.findViewById(com.dk.mp.framework.R.id.appname)).getText().toString())) {
                    grid.performItemClick(tile, i, i);
                    return true;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapTile(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen the activity opens, or null when it opens none within a few seconds. */
    private static Intent waitForNext(Activity activity) {
        // The queue is polled every 50 ms for up to 8 seconds. An interrupt counts the same as no
        // screen.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            Loop.until(() -> true);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    private static void print(Activity activity) throws InterruptedException {
        Thread.sleep(1000); // lets the screen's own loading threads answer, and those their answers start
        for (int pass = 0; pass < 3; pass++) {
            Loop.until(() -> true);
        }
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "   ");
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are printed. Every line uses the same indent, so the output is flat
        // rather than nested.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
