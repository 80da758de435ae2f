/*
 * An empty Activity subclass, annotated for API level 5, that adds no behaviour.
 */
package com.dk.mp.apps.teacherarchives.view;

import android.annotation.TargetApi;
import android.app.Activity;

@TargetApi(5)
public class AnimScrollTabActivity extends Activity {

}
