/*
 * Robolectric tests that check the generated resource table and the app's launch activity. One
 * test walks every nested class of R by reflection and checks that each id maps back to its type
 * and entry name. It also loads colors, drawables and raw files, then pins a few config values.
 * The other test resolves the package's launch intent and builds MainActivity through its full
 * lifecycle. It then checks that the applied theme supplies the expected primary color, edit-text
 * background and title.
 */
package com.dorbelor.mobileimperial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdInRResolvesToItsResourceAndLoads() throws Exception {
    Resources res = context.getResources();
    // Each nested class of R is one resource type, such as color or raw, and its simple name is
    // the type name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String kind = type.getSimpleName(), name = field.getName();
        // Field names swap dots for underscores, so an entry named a.b is expected as field a_b.
        assertEquals(kind + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
        if (kind.equals("color")) res.getColor(id, null);
        if (kind.equals("drawable") || kind.equals("mipmap")) assertNotNull(name, res.getDrawable(id, null));
        if (kind.equals("raw")) {
          // Only the first four bytes are compared, and copyOf pads a shorter file with zeros.
          byte[] start = name.equals("keep") ? "<res".getBytes() : new byte[] {0, 1, 0, 0};
          assertArrayEquals(name, start, Arrays.copyOf(res.openRawResource(id).readAllBytes(), 4));
        }
      }
    }
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("mobileimperial", res.getString(R.string.app_name));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
  }

  @Test
  public void startsMainActivity() {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    TypedValue value = new TypedValue();
    // Passing true resolves references, so value.data holds the final color rather than an
    // attribute reference.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, true);
    assertEquals(R.drawable.rn_edit_text_material, value.resourceId);
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
  }
}
