/*
 * Follows the 本校 choice across two screens under Robolectric. A clicked tab starts the school list
 * for a result, and the list's first row is clicked. That list's result intent is then handed back
 * to the main activity by hand with receiveResult, since the two activities are built separately.
 * The test checks the question dialog this brings up, confirms it, and reads the school id the
 * user manager then holds.
 */
package net.pellara.pm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.ui.activity.SchoolListActivity;
import net.pellara.pm.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The circles tab's 本校: a user without a school picks one, is asked to keep it, and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCircleFragmentTest {
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void aUserWithoutSchoolWhoPicksOneIsAskedToKeepIt() throws Exception {
        AppDriver.logIn("13900000024");   // a new user, no school
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.run(main);
        ViewGroup tabs = main.findViewById(R.id.tab_contacts_list);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();   // 本校
        // The started intent is kept so that the same object can be matched to the pending request
        // when the result is delivered below.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        SchoolListActivity schools = Robolectric.buildActivity(SchoolListActivity.class, pick).setup().get();
        AppDriver.run(schools);
        ((RecyclerView) schools.findViewById(R.id.rl_school_list)).findViewHolderForAdapterPosition(0).itemView
                .performClick();   // 北京大学
        // Delivering RESULT_OK with the list's own result intent must leave the keep-it question
        // as the newest dialog, which is read next.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(schools).getResultIntent());

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("你已选择北京大学是否将设置为默认学校", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_confirm).performClick();
        AppDriver.run(main);
        assertEquals("1001", UserManager.getInstance().getUniversityId());   // as the server answered the update
    }
}
