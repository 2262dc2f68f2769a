/*
 * Writes one value of each supported type through SpHelper, after initialising it with the
 * Robolectric application, and reads each back with its typed getter. The package-name and
 * app-name checks first confirm that the test runs against this app's resources.
 */
package net.pellara.pm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import net.pellara.pm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

    @Test
    public void storesEachTypeUnderItsKeyAndDoublesAsTheirBits() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("net.pellara.pm", app.getPackageName());
        assertTrue(app.getString(R.string.app_name).length() > 0);
        SpHelper.init(app);

        SpHelper.put("name", "pellara");
        SpHelper.put("count", 3);
        SpHelper.put("time", 42L);
        SpHelper.put("agreed", true);
        SpHelper.putDouble("lat", 31.2304);

        assertEquals("pellara", SpHelper.getString("name", null));
        // An absent key comes back as an empty string, even though the default passed is null.
        assertEquals("", SpHelper.getString("missing", null));
        assertEquals(3, SpHelper.getInt("count", 0));
        assertEquals(42L, SpHelper.getLong("time", 0));
        assertTrue(SpHelper.getBoolean("agreed", false));
        // A delta of 0 demands that the stored double comes back exactly.
        assertEquals(31.2304, SpHelper.getDouble("lat", 0), 0);
    }
}
