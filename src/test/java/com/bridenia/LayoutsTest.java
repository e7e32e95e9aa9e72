/*
 * Inflates every XML file in the module's layout resource directory inside a Robolectric activity
 * that uses the app theme. Each failure is recorded with its message instead of stopping at the
 * first one. The test then asserts that nothing failed and that more than 160 layouts were found.
 */
package com.bridenia;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates, with the view classes it names, in the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before the loop, so every inflation resolves the theme attributes the
        // layouts refer to.
        activity.setTheme(R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        // This is a relative path, so the test must run with the module directory as the working
        // directory; otherwise list() returns null and the loop throws.
        String[] names = new File("src/main/res/layout").list();
        for (String file : names) {
            String name = file.replace(".xml", "");
            try {
                // Reflection maps the file name to its generated R.layout field, e.g.
                // activity_main.xml to activity_main; a file with no such field goes into failed.
                int id = R.layout.class.getField(name).getInt(null);
                // A parent is passed with attachToRoot false so the root's layout params resolve
                // without the view being attached.
                View view = LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), false);
                assertTrue(view != null);
            } catch (Exception | Error e) {
                failed.add(name + ": " + e);
            }
        }
        // The count floor keeps an empty or wrong directory from passing with zero failures.
        assertTrue(names.length + " layouts, failed: " + failed, failed.isEmpty() && names.length > 160);
    }
}
