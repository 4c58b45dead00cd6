/*
 * Robolectric tests check that every generated resource ID resolves to the resource it names, and
 * that the main layout and menu inflate with their expected text. The first test walks each R
 * class's nested type classes by reflection, matches every field's type and entry name against
 * Resources, then loads the resource; the second inflates the layout and menu.
 */
package com.pelsavex.littlepainter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * One application context is shared by both tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfTheFiveRClassesReachesTheResourceItNames() throws Exception {
        Resources resources = context.getResources();
        Class<?>[] rClasses = {R.class, com.example.an_billing.R.class, com.example.an_social.R.class,
                com.example.androidnative.R.class, com.google.android.gms.plus.R.class};
        for (Class<?> rClass : rClasses) {
            for (Class<?> type : rClass.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String where = type.getName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    // Field names use underscores where resource names have dots, so an entry such
                    // as Theme.Base must match field Theme_Base.
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                    if (type.getSimpleName().equals("style")) {
                        // A style is loaded by applying it to a new theme rather than reading it
                        // as a single value.
                        resources.newTheme().applyStyle(id, true);
                    } else {
                        // Passing true follows references to the final value, so a dangling
                        // reference fails here.
                        resources.getValue(id, new TypedValue(), true);
                    }
                }
            }
        }
    }

    @Test
    public void mainLayoutAndMenuInflate() {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        assertEquals("Hello world!", view.getText().toString());

        // The popup serves only as a host to inflate the menu resource.
        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(R.menu.main);
        assertEquals("Settings", popup.getMenu().findItem(R.id.action_settings).getTitle().toString());
    }
}
