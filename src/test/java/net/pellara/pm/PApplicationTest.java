/*
 * Checks that calling the Application's onCreate again restores a login saved to preferences into
 * UserManager and logs that account in to NIM. The test saves a login and wipes only the in-memory
 * copy by reflection, so just the saved copy remains. It then runs onCreate and reads the user id,
 * token and NIM account back.
 */
package net.pellara.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.nim.uikit.api.NimUIKit;

import java.lang.reflect.Field;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the Application gets the preferences ready, restores the saved login and logs it in to NIM.
 */
@RunWith(RobolectricTestRunner.class)
public class PApplicationTest {

    /**
     * Nulls the private loginInfo field on the UserManager singleton so isLoggedIn turns false,
     * while whatever saveLoginInfo stored stays; the lookup depends on the field keeping this
     * exact name.
     */
    private static void forgetLoginInMemory() throws Exception {
        Field field = UserManager.class.getDeclaredField("loginInfo");
        field.setAccessible(true);
        field.set(UserManager.getInstance(), null);
    }

    @Test
    public void startRestoresTheSavedLoginAndLogsItInToNim() throws Exception {
        PApplication app = (PApplication) RuntimeEnvironment.getApplication();
        assertSame(app, PApplication.getInstance());
        assertEquals("1.0", PApplication.versionName);
        SpHelper.put("first_launch", false);          // the preferences are ready at start

        PLoginEntity.LoginInfo saved = new PLoginEntity.LoginInfo();
        saved.token = "user-token";
        saved.info = new PLoginEntity.UserInfo();
        saved.info.id = "42";
        UserManager.getInstance().saveLoginInfo(saved);
        forgetLoginInMemory();                          // as after the process was killed
        assertFalse(UserManager.getInstance().isLoggedIn());

        // Called a second time by hand: Robolectric already ran onCreate when it built the
        // application, before this login was saved.
        app.onCreate();

        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("42", UserManager.getInstance().getUserId());
        assertEquals("user-token", UserManager.getInstance().getToken());
        assertEquals("42", NimUIKit.getAccount());
    }
}
