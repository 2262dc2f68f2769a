/*
 * Tests UserManager's saved login and VideoRecordController's draft reset under Robolectric.
 * freshManager clears the static singleton by reflection, so the next getInstance builds a new
 * manager. That lets the first test see only what was saved through SpHelper, not what is held in
 * memory, which is why SpHelper.init runs before any save or load. The second test sets every
 * draft field that resetAll is expected to clear and checks each one afterwards.
 */
package net.pellara.pm.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved login (the login gates rest on it) and the recording state a draft brings in.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerStateTest {

    /** A new UserManager, as after the process was killed. */
    private static UserManager freshManager() throws Exception {
        // Reflection reaches the private static field, and setting a static field takes null as
        // its target object.
        Field field = UserManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        return UserManager.getInstance();
    }

    @Test
    public void savedLoginComesBackAfterRestartAndLogoutClearsIt() throws Exception {
        SpHelper.init(RuntimeEnvironment.getApplication());
        PLoginEntity.LoginInfo login = new PLoginEntity.LoginInfo();
        login.token = "token-1";
        login.info = new PLoginEntity.UserInfo();
        login.info.id = "1001";
        login.info.nickname = "小明";
        login.info.university_id = "9999";
        login.info.university_name = "其他学校";
        freshManager().saveLoginInfo(login);

        // The new manager starts logged out with user id "0" until loadLoginInfo reads the saved
        // entry back.
        UserManager manager = freshManager();
        assertFalse(manager.isLoggedIn());
        assertEquals("0", manager.getUserId());
        manager.loadLoginInfo();
        assertTrue(manager.isLoggedIn());
        assertEquals("1001", manager.getUserId());
        assertEquals("token-1", manager.getToken());
        assertEquals("小明", manager.getNickname());
        assertTrue(UserManager.isCurrentUser("1001"));
        assertFalse(manager.hasUniversity());           // "9999" is "other school", not a school
        assertFalse(manager.isValidUserId("9999"));

        // The restarted manager below loads nothing, which shows that clearLoginInfo removes the
        // stored entry as well as the in-memory state.
        manager.clearLoginInfo();
        UserManager restarted = freshManager();
        restarted.loadLoginInfo();
        assertFalse(restarted.isLoggedIn());
        assertNull(restarted.getUserInfo());
    }

    @Test
    public void resetAllForgetsTheDraftSoTheNextRecordingIsNew() {
        // Every field gets a non-default value first, so each assertion after resetAll shows a
        // real change.
        VideoRecordController.isFromDraft = true;
        VideoRecordController.isDraftLoaded = true;
        VideoRecordController.videoDraftTag = "1700000000000";
        VideoRecordController.musicPath = "/music/a.mp3";
        VideoRecordController.musicDuration = 12000;
        VideoRecordController.edited = true;

        VideoRecordController.resetAll();

        assertFalse(VideoRecordController.isFromDraft);
        assertFalse(VideoRecordController.isDraftLoaded);
        assertNull(VideoRecordController.videoDraftTag);
        assertNull(VideoRecordController.musicPath);
        assertEquals(0, VideoRecordController.musicDuration);
        assertFalse(VideoRecordController.edited);
    }
}
