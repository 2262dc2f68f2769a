/*
 * Checks what BaseActivity provides through Screen, a minimal subclass that records its extra,
 * whether its layout inflated and the code of each EventBus Result it receives. One test follows a
 * Screen through setup, a posted event and destruction; the other checks readyGoThenKill.
 */
package net.pellara.pm.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.utils.ActivityStack;
import net.pellara.pm.utils.EventBusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What every screen gets from its base: the extras, EventBus events while alive, the activity stack, readyGoThenKill.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Public and static so Robolectric can create it by reflection; the loading dialog layout
     * serves only as a view holding load_tips.
     */
    public static class Screen extends BaseActivity {
        final List<Integer> events = new ArrayList<>();
        String extra;
        boolean viewsReady;

        @Override
        protected void getBundleExtras(Bundle extras) {
            extra = extras.getString("key_common_string");
        }

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.dialog_loading;
        }

        @Override
        protected View getLoadingTargetView() {
            return null;
        }

        @Override
        protected void initViewsAndEvents() {
            // True only if the layout was set before this runs.
            viewsReady = findViewById(R.id.load_tips) != null;
        }

        @Override
        protected boolean isBindEventBusHere() {
            // Returning true asks the base to register this screen with EventBus.
            return true;
        }

        @Override
        protected void onEventComing(Result result) {
            events.add(result.getCode());
        }

        void goOn() {
            readyGoThenKill(Screen.class);
        }
    }

    @Test
    public void screenGetsItsExtrasAndEventsWhileAliveAndSitsOnTheActivityStack() {
        Intent intent = new Intent().putExtra("key_common_string", "group-7");
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, intent).setup();
        Screen screen = controller.get();
        assertEquals("group-7", screen.extra);
        assertTrue(screen.viewsReady);
        assertSame(screen, ActivityStack.getInstance().top());

        EventBusHelper.post(new Result(10004));
        // Checked right after post returns, so the event must reach the subscriber on the posting
        // thread before then.
        assertEquals(1, screen.events.size());
        assertEquals(10004, (int) screen.events.get(0));

        // After destroy the second event must not arrive, so the list stays at one, and the screen
        // must be off the top of the stack.
        controller.pause().stop().destroy();
        EventBusHelper.post(new Result(10006));
        assertEquals(1, screen.events.size());
        assertNotSame(screen, ActivityStack.getInstance().top());
    }

    @Test
    public void readyGoThenKillStartsTheNextScreenAndFinishes() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.goOn();
        // Screen starts its own class, so the queued intent's component names Screen.
        assertEquals(Screen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
