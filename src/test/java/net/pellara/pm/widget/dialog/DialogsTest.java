/*
 * Robolectric tests of the app's dialogs on a live activity. They read the share menu from menu
 * resources, click through a share dialog, an alert and a list dialog, and check that a loading
 * dialog outlives a tap beside it and that an animated dialog closes only after time passes. Views
 * are found by walking the dialog window's view tree with two recursive helpers, findText and
 * findList, so the tests rely on visible texts and not on view ids.
 */
package net.pellara.pm.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pellara.pm.AppDriver;
import net.pellara.pm.R;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.widget.dialog.list.ListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The share menu built from menu resources, and the dialogs on the one dialog base: an alert's buttons, a list's
 * actions, a loading dialog that a tap beside it leaves open, an animated dialog's dismissal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void shareDialogOffersTheItemsOfItsMenus() {
        // readMenu turns a menu resource into entities in menu order; the ids are compared index
        // by index, so that order matters.
        List<ShareItemEntity> group = ShareDialog.readMenu(activity, R.menu.menu_share_group);
        int[] ids = {R.id.friends_or_group, R.id.wechat, R.id.moments, R.id.qq, R.id.qzone};
        assertEquals(ids.length, group.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], group.get(i).getId());
        }
        assertEquals("PM好友/群", group.get(0).getTitle());
        assertEquals(R.drawable.icon_share_wechat, group.get(1).getIcon());

        List<Integer> shared = new ArrayList<>();
        List<Integer> actions = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(activity);
        // Each addMenu pairs a menu with its own listener. A click on an item should reach only
        // the listener of the menu that holds it: 朋友圈 goes to shared and 删除 goes to actions.
        dialog.setTitle(R.string.share_title)
            .setColumns(5)
            .addMenu(R.menu.menu_share_feed, item -> shared.add(item.getId()))
            .addMenu(R.menu.menu_function_mine, item -> actions.add(item.getId()))
            .show();
        assertTrue(dialog.isShowing());
        // The share dialog's views are read from the latest dialog Robolectric saw shown.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findText(root, "分享到") != null);
        // findText hands back the clickable parent cell when there is one, so performClick reaches
        // the item's listener and not just its label.
        findText(root, "朋友圈").performClick();
        findText(root, "删除").performClick();
        assertEquals(Arrays.asList(R.id.moments), shared);
        assertEquals(Arrays.asList(R.id.copy_delete), actions);
        dialog.dismissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertDialogRunsItsButtonsAndCloses() {
        List<String> clicks = new ArrayList<>();
        CommonAlertDialog dialog = new CommonAlertDialog(activity);
        dialog.setContent("确认删除？").setButtonTexts("取消", "确认");
        // The listeners are given in the same order as the texts: the cancel action first, then
        // the confirm action.
        dialog.setButtonListeners(() -> clicks.add("cancel"), () -> clicks.add("confirm"));
        dialog.show();
        // Running the main looper's pending work lets the dialog finish showing before text and
        // screen positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认删除？", dialog.tvContent.getText().toString());
        int[] question = new int[2];
        int[] cancel = new int[2];
        int[] confirm = new int[2];
        dialog.tvContent.getLocationOnScreen(question);
        dialog.tvCancel.getLocationOnScreen(cancel);
        dialog.tvConfirm.getLocationOnScreen(confirm);   // the question, then 取消 and 确定 side by side under it
        // Three checks: the question's bottom is at or above the buttons' top; both buttons share
        // one y; and cancel's right edge is at or left of confirm's left edge.
        assertTrue(question[1] + dialog.tvContent.getHeight() <= cancel[1] && cancel[1] == confirm[1]
            && cancel[0] + dialog.tvCancel.getWidth() <= confirm[0]);

        // Confirm runs only its own runnable and is expected to close the dialog.
        dialog.tvConfirm.performClick();
        assertEquals(Arrays.asList("confirm"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLoadingDialogStaysOnATapBesideIt() {
        LoadingDialog loading = new LoadingDialog(activity);
        loading.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must still be showing after AppDriver.tapOutside.
        AppDriver.tapOutside(loading);
        assertTrue(loading.isShowing());
    }

    @Test
    public void listDialogRunsTheChosenAction() {
        List<String> done = new ArrayList<>();
        // Labels and runnables are paired by index, and showList also shows the dialog.
        ListDialog dialog = ListDialog.showList(activity, new String[]{"置顶", "删除"},
            Arrays.asList(() -> done.add("top"), () -> done.add("delete")));
        assertTrue(dialog.isShowing());
        ListView list = findList(dialog.getWindow().getDecorView());
        // Clicking row 1 runs the second runnable and is expected to close the dialog.
        shadowOf(list).performItemClick(1);
        assertEquals(Arrays.asList("delete"), done);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void animatedDialogClosesAfterItsExitAnimation() {
        EndGuideVideoDialog dialog = new EndGuideVideoDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // dismiss() alone must leave the dialog showing; only after the main looper has run one
        // second of delayed work, covering the exit animation, is it closed.
        dialog.dismiss();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text. It returns
     * that view's direct parent instead when the parent has click listeners, and null when nothing
     * matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.getParent() instanceof View && ((View) view.getParent()).hasOnClickListeners()
                ? (View) view.getParent() : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first ListView under the given view, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
