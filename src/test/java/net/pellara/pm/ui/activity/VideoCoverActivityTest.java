/*
 * Checks the cover picker's frame strip and its tap handling with no login or first-run setup;
 * every expected size derives from the screen width divided by eight.
 */
package net.pellara.pm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import net.pellara.pm.R;
import net.pellara.pm.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking a cover: the strip shows eight frames, each an eighth of the screen wide, and a tap on the strip moves
 * the selector there, shading what lies left and right of it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCoverActivityTest {

    @Test
    public void theFrameStripFillsTheScreenAndATapMovesTheSelector() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCoverActivity.class);
        intent.putExtra("key_common_string", "/sdcard/video.mp4");
        VideoCoverActivity activity = Robolectric.buildActivity(VideoCoverActivity.class, intent).setup().get();
        // Runs what setup queued on the main thread before the strip is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // Integer division: a 1080 px screen gives 135 px frames, and 1085 px also gives 135, with
        // the remainder dropped.
        int frameWidth = screenWidth / 8;

        RecyclerView strip = activity.findViewById(R.id.rv_frame);
        assertEquals(8, strip.getAdapter().getItemCount());
        assertEquals(frameWidth, strip.getLayoutManager().getChildAt(0).getLayoutParams().width);

        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, at x = 3 frames (405 px on a 1080 px screen) and y = 10.
        MotionEvent tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 3 * frameWidth, 10, 0);
        strip.dispatchTouchEvent(tap);
        View selector = activity.findViewById(R.id.fl_cover_select);
        assertEquals(3 * frameWidth, (int) selector.getX());
        // The left shade spans everything before the selector and the right shade everything after
        // the fourth frame: at 1080 px these are 405 px and 1080 - 540 = 540 px, leaving one frame
        // for the selector.
        assertEquals(3 * frameWidth, activity.findViewById(R.id.v_left_bg).getLayoutParams().width);
        assertEquals(screenWidth - 4 * frameWidth, activity.findViewById(R.id.v_right_bg).getLayoutParams().width);
    }
}
