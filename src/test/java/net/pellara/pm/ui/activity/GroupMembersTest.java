/*
 * Walks a circle's member screens as its owner. Each test starts from openCircleAsOwner and moves
 * on by clicking a view, then building the next activity from the intent that click queued. One
 * test checks the member grid's cells and a search by name. The other checks which member screen
 * each setting item opens, makes a member an admin, then counts each name on three screens.
 */
package net.pellara.pm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.SearchItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A circle's member screens, as its owner (小周, 北大摄影社) reaches them from the circle's page. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void memberSearchFindsByName() throws Exception {
        GroupInfoActivity info = openCircleAsOwner();
        info.findViewById(R.id.tv_group_member_count).performClick();
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AppDriver.run(members);
        RecyclerView grid = members.findViewById(R.id.rv_group_member);       // five to a row
        // Only the cells the RecyclerView has laid out are checked; each must show its name at or
        // below its avatar and keep the admin-remove icon hidden.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            View avatar = cell.findViewById(R.id.iv_member_img);
            View name = cell.findViewById(R.id.tv_member_name);
            assertTrue(AppDriver.onScreen(name) && name.getTop() >= avatar.getBottom());   // the name under its avatar
            assertFalse(cell.findViewById(R.id.iv_remove_admin).isShown());               // no remove on the grid
        }
        // The select-user row opens the member search, built from the intent that click queued.
        members.findViewById(R.id.rll_select_user).performClick();
        FindGroupMemberActivity find = Robolectric.buildActivity(FindGroupMemberActivity.class,
                shadowOf(members).getNextStartedActivity()).setup().get();

        EditText input = ((SearchItemView) find.findViewById(R.id.item_search)).getEditText();
        input.setText("Lina");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(find);

        BaseQuickAdapter found = (BaseQuickAdapter) ((RecyclerView) find.findViewById(R.id.rv_group_member)).getAdapter();
        // A single hit is expected, identified by its userId rather than by the text shown.
        assertEquals(1, found.getData().size());
        assertEquals("10001", ((PmGroupMemberEntity) found.getItem(0)).userId);
        assertEquals(View.GONE, find.findViewById(R.id.tv_search_empty).getVisibility());
    }

    @Test
    public void removeTransferAndAddAdminOpenTheirOwnScreensAndANewAdminIsListedOnce() throws Exception {
        GroupInfoActivity info = openCircleAsOwner();
        info.findViewById(R.id.iv_setting).performClick();
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        AppDriver.run(setting);

        setting.findViewById(R.id.item_delete_member).performClick();
        // memberScreen builds every member-picking intent as GroupTransferActivity, so remove,
        // transfer and add-admin share one class; only the title, and the delete button in remove
        // mode, tell them apart.
        Activity remove = memberScreen(shadowOf(setting).getNextStartedActivity());
        assertEquals("圈子成员", title(remove));
        assertEquals(View.VISIBLE, remove.findViewById(R.id.tv_delete).getVisibility());
        // getNextStartedActivity takes the oldest intent not yet read, so each click is followed
        // at once by its read to keep clicks and screens paired.
        setting.findViewById(R.id.item_transfer_group).performClick();
        assertEquals("圈子转让", title(memberScreen(shadowOf(setting).getNextStartedActivity())));
        setting.findViewById(R.id.item_setting_admin).performClick();
        GroupAdminActivity admins = Robolectric.buildActivity(GroupAdminActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        admins.findViewById(R.id.tv_add_admin).performClick();
        Activity add = memberScreen(shadowOf(admins).getNextStartedActivity());
        assertEquals("添加管理员", title(add));

        AppDriver.run(add);
        // AppDriver.shown returns a view showing the name; the loop climbs to the RecyclerView's
        // direct child, the whole row, so the click reaches the row rather than the text. With no
        // RecyclerView above it, the loop fails with an exception.
        View lina = AppDriver.shown(add.getWindow().getDecorView(), "Lina");
        while (!(lina.getParent() instanceof RecyclerView)) {
            lina = (View) lina.getParent();
        }
        lina.performClick();   // Lina becomes an admin
        AppDriver.run(add);
        // Reopening builds a fresh GroupInfoActivity, so the checks read the circle after the
        // admin change rather than the first instance.
        info = openCircleAsOwner();   // its member preview, the member list, the transfer screen: each person once
        info.findViewById(R.id.tv_group_member_count).performClick();
        Activity members = AppDriver.open(shadowOf(info).getNextStartedActivity());
        // Started from info, so the transfer screen's intent is the next one read from info, after
        // the member list's.
        ActivityLauncher.openGroupTransferAsOwner(info, 1, "20001");
        for (Activity screen : new Activity[] {info, members, AppDriver.open(shadowOf(info).getNextStartedActivity())}) {
            List<String> texts = AppDriver.texts(screen);
            // Each of the three screens must list the owner and the new admin exactly once, so a
            // member who is also an admin is not shown twice; the collected texts are the failure
            // message.
            assertEquals(texts.toString(), Arrays.asList(1, 1),
                    Arrays.asList(Collections.frequency(texts, "小周"), Collections.frequency(texts, "Lina")));
        }
    }

    /**
     * Shared start for both tests: logs in as the owner, opens the circle's info page through
     * ActivityLauncher and runs it before returning.
     */
    private static GroupInfoActivity openCircleAsOwner() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.logIn("13800000004")).setup().get();
        ActivityLauncher.openGroupInfo(main, "30001", "20001", false);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppDriver.run(info);
        return info;
    }

    /**
     * Built as GroupTransferActivity whichever setting item queued the intent.
     */
    private static Activity memberScreen(Intent intent) {
        return Robolectric.buildActivity(GroupTransferActivity.class, intent).setup().get();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }
}
