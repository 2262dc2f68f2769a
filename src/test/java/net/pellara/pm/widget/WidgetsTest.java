/*
 * Robolectric tests that drive three custom widgets on a live activity through their public calls.
 * They drive the letter index bar with direct touch events, the bottom tab bar with view clicks
 * and badge calls, and the title bar both when built in code and when inflated from a page layout.
 * Each test gathers the widget's callbacks in a list and compares the whole list, so the number
 * and the order of callbacks are both checked.
 */
package net.pellara.pm.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The side bar's letter choice, the main tab bar's selection, double tap and badges, the title bar's actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void sideBarReportsTheLetterUnderTheFinger() {
        SideBar sideBar = new SideBar(activity, new String[]{"A", "B", "C"});
        // Measuring and laying out to exactly 40 by 300 px gives the bar the height from which the
        // letter under a touch's y is worked out.
        sideBar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        sideBar.layout(0, 0, 40, 300);
        List<String> letters = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(letters::add);

        // Expected trace: y 150 gives B and y 160 adds nothing (still B). y 299 gives C, and y
        // 500, below the 300 px bar, adds nothing. After ACTION_UP, a new ACTION_DOWN at y 10
        // gives A.
        touch(sideBar, MotionEvent.ACTION_DOWN, 150);
        touch(sideBar, MotionEvent.ACTION_MOVE, 160);
        touch(sideBar, MotionEvent.ACTION_MOVE, 299);
        touch(sideBar, MotionEvent.ACTION_MOVE, 500);
        touch(sideBar, MotionEvent.ACTION_UP, 500);
        touch(sideBar, MotionEvent.ACTION_DOWN, 10);
        // With two letters over 300 px, y 200 lies in the lower half, so Y is expected and not a
        // letter of the old three.
        sideBar.setSetText(new String[]{"X", "Y"});
        touch(sideBar, MotionEvent.ACTION_DOWN, 200);

        assertEquals(java.util.Arrays.asList("B", "C", "A", "Y"), letters);
    }

    /**
     * Calls onTouchEvent directly, not dispatchTouchEvent, so no parent can intercept. x is fixed
     * at 10, inside the 40 px width, and recycle returns the event to the pool once the view has
     * handled it.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void mainTabBarSelectsDoubleTapsAndShowsBadges() {
        // A null AttributeSet builds the bar in code with no XML attributes.
        SuperBottomView2 tabBar = new SuperBottomView2(activity, null);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Three tabs; the third has an empty title and is the one used below for the badge.
        for (String title : new String[]{"圈子", "动态", ""}) {
            tabs.add(new CustomTabEntity() {
                public String getTabTitle() {
                    return title;
                }

                public int getTabSelectedIcon() {
                    return R.drawable.icon_arrow_back_black;
                }

                public int getTabUnselectedIcon() {
                    return R.drawable.icon_arrow_back_write;
                }
            });
        }
        tabBar.setTabData(tabs);
        List<String> events = new ArrayList<>();
        tabBar.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });
        tabBar.setDoubleClickListener((v, position) -> events.add("double " + position));

        // The second click on the already selected tab 1 is expected to fire the double-tap
        // listener and then onTabReselect, in that order. A click on tab 0 then gives a plain
        // select.
        tabBar.getTabView(1).performClick();
        tabBar.getTabView(1).performClick();
        tabBar.getTabView(0).performClick();
        assertEquals(java.util.Arrays.asList("select 1", "double 1", "reselect 1", "select 0"), events);

        // Assumes each tab view is a FrameLayout whose second child, at index 1, is the badge
        // TextView.
        TextView badge = (TextView) ((FrameLayout) tabBar.getTabView(2)).getChildAt(1);
        tabBar.showBadge(2, 5);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        // Counts over 99 are capped in the text: 120 shows as "99+", while 5 above shows as is.
        tabBar.showBadge(2, 120);
        assertEquals("99+", badge.getText().toString());
        // setBadge with only a position is expected to hide the badge, not to show it.
        tabBar.setBadge(2);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void titleBarReportsItsActions() {
        CommonTitleBar titleBar = new CommonTitleBar(activity);
        List<Integer> actions = new ArrayList<>();
        // Only the action code is kept; the view and the extra argument are ignored.
        titleBar.setListener((v, action, extra) -> actions.add(action));
        titleBar.setCenterViewText("圈子");

        titleBar.getLeftImageButton().performClick();
        titleBar.getRightTextView().performClick();
        titleBar.getRightImageButton().performClick();

        assertEquals(java.util.Arrays.asList(CommonTitleBar.ACTION_LEFT_BUTTON, CommonTitleBar.ACTION_RIGHT_TEXT,
            CommonTitleBar.ACTION_RIGHT_BUTTON), actions);
        // Pins the constant's raw value, so any change to it fails here even if the listener still
        // gets the constant.
        assertEquals(2, CommonTitleBar.ACTION_LEFT_BUTTON);
        assertEquals("圈子", titleBar.getCenterTextView().getText().toString());
        assertEquals(View.VISIBLE, titleBar.getLeftImageButton().getVisibility());
        // A title bar built in code has no left custom view.
        assertNull(titleBar.getLeftCustomView());

        // Inflated with a null root; this page's title bar is expected to carry custom left and
        // right views. With a left custom view set there, its left image button is expected GONE.
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_meeting_circle, null);
        CommonTitleBar circleBar = page.findViewById(R.id.title_bar);
        assertTrue(circleBar.getLeftCustomView().findViewById(R.id.tab_contacts_list) instanceof MyGroupPostingsTabLayout);
        assertTrue(circleBar.getRightCustomView().findViewById(R.id.iv_select_school) instanceof ImageView);
        assertEquals(View.GONE, circleBar.getLeftImageButton().getVisibility());
    }
}
