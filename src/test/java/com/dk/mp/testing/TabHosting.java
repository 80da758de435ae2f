/*
 * Robolectric shadows that let TabActivity screens run their tabs. PlatformTabHost and
 * PlatformTabSpec leave TabHost and its TabSpec to the platform code. LocalActivities creates each
 * tab activity through the parent's Instrumentation and keeps it per tab id. HostedActivity's
 * getParent lets a tab activity reach its host. PlatformActivityGroup and PlatformTabActivity
 * extend HostedActivity so the same getParent applies to those classes.
 */
package com.dk.mp.testing;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Instrumentation;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Binder;
import android.util.AttributeSet;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host support for tab pages (robolectric.properties): Robolectric's own TabActivity and TabHost shadows
 * show no tab content and its LocalActivityManager cannot launch an activity on SDK 35, so TabActivity
 * tabs run the platform's TabActivity and TabHost code here, a tab's activity is created in the hosting
 * activity as Android does (itself as parent, its instrumentation and main thread), and getParent() answers the parent that Activity.attach was given.
 */
public class TabHosting {

	/** Runs the platform's TabHost (and its TabSpec) instead of Robolectric's stand-in. */
	@Implements(TabHost.class)
	public static class PlatformTabHost extends ShadowViewGroup {
		@RealObject
		TabHost tabHost;

		/**
		 * Runs the real four-argument TabHost constructor on the real object in place of the
		 * shadow's constructor handling for that signature.
		 */
		@Implementation
		protected void __constructor__(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
			Shadow.invokeConstructor(TabHost.class, tabHost, ClassParameter.from(Context.class, context),
					ClassParameter.from(AttributeSet.class, attrs), ClassParameter.from(int.class, defStyleAttr),
					ClassParameter.from(int.class, defStyleRes));
		}
	}

	@Implements(TabHost.TabSpec.class)
	public static class PlatformTabSpec {
	}

	/** Starts each tab's activity once, inside the hosting activity, and keeps it for the tab's id. */
	@Implements(LocalActivityManager.class)
	public static class LocalActivities {
		@RealObject
		LocalActivityManager manager;
		/**
		 * Each LocalActivityManager has its own shadow, so this map of created tab activities
		 * lasts as long as that manager.
		 */
		private final Map<String, Activity> started = new HashMap<String, Activity>();
		/**
		 * Null until the first startActivity, so getCurrentActivity answers null before any tab is
		 * shown.
		 */
		private Activity current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws Exception {
			// A later start with the same id reuses the existing activity and ignores the new
			// intent: nothing is relaunched and no new intent is delivered.
			Activity activity = started.get(id);
			if (activity == null) {
				// The private fields mParent and mInstrumentation are read by reflection, so they
				// must exist under these names on the SDK in use.
				Activity parent = ReflectionHelpers.getField(manager, "mParent");
				Instrumentation instrumentation = ReflectionHelpers.getField(parent, "mInstrumentation");
				// resolveActivityInfo returns null when no activity matches the intent, and
				// info.name then throws NullPointerException.
				ActivityInfo info = intent.resolveActivityInfo(parent.getPackageManager(), 0);
				// The parent is passed as the new activity's parent and the tab id as its embedded
				// id, with info.name as the title and no retained instance.
				activity = instrumentation.newActivity(parent.getClassLoader().loadClass(info.name),
						parent.getBaseContext(), new Binder(), parent.getApplication(), intent, info, info.name, parent, id,
						null);
				// attached to the app's main thread, as LocalActivityManager does: a tab's screens start others through it
				ReflectionHelpers.setField(activity, "mMainThread", ReflectionHelpers.getField(parent, "mMainThread"));
				// Runs create, start and resume in that order with no saved state; pause and stop
				// are never driven for tab activities.
				instrumentation.callActivityOnCreate(activity, null);
				instrumentation.callActivityOnStart(activity);
				instrumentation.callActivityOnResume(activity);
				started.put(id, activity);
			}
			// Set on every call, including reuse, so getCurrentActivity always answers the tab
			// started last.
			current = activity;
			// Returns the activity's window so TabHost can place its decor view in the tab
			// content.
			return activity.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.get(id);
		}
	}

	/** getParent() answers the parent given to Activity.attach. */
	@Implements(Activity.class)
	public static class HostedActivity extends ShadowActivity {
		@RealObject
		Activity activity;

		@Implementation
		protected Activity getParent() {
			// Reads mParent directly, so an activity attached without a parent answers null.
			return ReflectionHelpers.getField(activity, "mParent");
		}
	}

	@Implements(ActivityGroup.class)
	public static class PlatformActivityGroup extends HostedActivity {
	}

	@Implements(TabActivity.class)
	public static class PlatformTabActivity extends PlatformActivityGroup {
	}
}
