/*
 * Drives the message-record search under Robolectric from a logged-in main screen: the launcher's
 * started intent builds FindMessageRecordActivity, and search types a key, fires the keyboard's
 * search action and returns the first result block. One key must match a contact's nickname and
 * another a circle's name, each read from a PMessageRecordListEntity.
 */
package net.pellara.pm.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.SearchItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The message search from the messages tab: a contact and a shared circle, found by name from the first match. */
@RunWith(RobolectricTestRunner.class)
public class FindMessageRecordActivityTest {
    /**
     * Runs before each test, so each test starts after a fresh AppDriver.firstRun.
     */
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void findsAContactAndACircleByName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppDriver.logIn("13800000001")).setup().get();
        ActivityLauncher.openFindMessageRecord(main);
        // Robolectric records started intents without launching them, so the search screen is
        // built by hand from the one the launcher call queued.
        FindMessageRecordActivity find = Robolectric.buildActivity(FindMessageRecordActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals("阿杰", search(find, "阿杰").entities.get(0).nickname);   // Lina's contact
        // Checked after a search that has a match: the no-data view must then stay hidden.
        assertEquals(View.GONE, find.findViewById(R.id.tv_data_null).getVisibility());
        assertEquals("五道口篮球", search(find, "篮球").entities.get(0).name);   // a circle Lina is in
    }

    /** Searches as the keyboard's search key does; returns the first block of the results list. */
    private static PMessageRecordListEntity search(FindMessageRecordActivity find, String key) throws Exception {
        EditText input = ((SearchItemView) find.findViewById(R.id.item_search)).getEditText();
        input.setText(key);
        // Goes through the editor action, as the keyboard's search key does, so the activity's own
        // search handler runs.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(find);
        RecyclerView records = find.findViewById(R.id.rv_message_record);
        return (PMessageRecordListEntity) ((BaseQuickAdapter) records.getAdapter()).getItem(0);
    }
}
