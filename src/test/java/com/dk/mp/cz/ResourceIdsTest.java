/*
 * For each of the three R classes, walks every nested resource-type class and its static int
 * fields. It looks each name up in the app's resources under the app package and asserts that the
 * id found equals the field's value. Names the resources do not define are skipped, and the total
 * count checked must exceed 100.
 */
package com.dk.mp.cz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource that res/ defines has the id that the checked-in R classes give it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private static final String[] R_CLASSES = {"com.dk.mp.cz.R", "com.dk.mp.core.R", "com.dk.mp.framework.R"};

    @Test
    public void definedResourcesKeepTheIdsOfTheRClasses() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String r : R_CLASSES) {
            for (Class<?> type : Class.forName(r).getClasses()) {
                for (Field f : type.getFields()) {
                    // styleable is skipped because it holds int arrays and attribute indexes, not
                    // resource ids.
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers()) || type.getSimpleName().equals("styleable")) {
                        continue;
                    }
                    int id = res.getIdentifier(f.getName(), type.getSimpleName(), "com.dk.mp.cz");
                    // getIdentifier returns 0 for a name that res does not define, and those
                    // fields are skipped rather than failed.
                    if (id != 0) {
                        assertEquals(r + "." + type.getSimpleName() + "." + f.getName(), f.getInt(null), id);
                        checked++;
                    }
                }
            }
        }
        // The lower bound keeps the test from passing when no lookup matched at all, for example
        // if every getIdentifier call returned 0.
        assertTrue(checked > 100);
    }
}
