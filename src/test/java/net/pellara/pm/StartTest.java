package net.pellara.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.widget.LoginEditView;
import net.pellara.pm.widget.SuperBottomView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app from its launcher against the stand-in backend, as Android starts it. Prints each screen it
 * reaches with its texts and writes target/start.png of the last one; checks that it ends on MainActivity with its
 * tabs filled from the server and that the record, messages and me tabs ask a visitor to log in, who then logs in
 * on the login screen with a phone number and the code the server sends it.
 * Run: mvn -q -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Before
    public void firstRun() throws Exception {
        AppDriver.firstRun();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<Activity> stack = new ArrayDeque<>();
        // At most 20 screens are followed, so a screen that keeps restarting cannot hang the test.
        // The loop ends early when nothing leads on.
        for (int step = 0; step < 20 && intent != null; step++) {
            // An Intent with no component is Android's permission request, not a screen.
            if (intent.getComponent() == null) {
                // Android's permission dialog: the person allows what the app asks for
                String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(app).grantPermissions(names);
                System.out.println("== permissions allowed: " + Arrays.toString(names));
                // A result array of zeros means every permission was granted. The answer goes to
                // the screen on top, which is the one that asked.
                stack.peek().onRequestPermissionsResult(0, names, new int[names.length]);
            } else {
                stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get());
            }
            intent = run(stack.peek());
            // Finished screens are dropped so that peek always gives the live top screen.
            stack.removeIf(Activity::isFinishing);
            if (intent == null) {
                // A screen that settles without starting another may be the guide, which leads on
                // only after a tap on its last page.
                intent = leadOn(stack.peek());
            }
        }
        Activity activity = stack.peek();
        print(activity);
        draw(activity, new File("target/start.png"));

        assertEquals(MainActivity.class, activity.getClass());
        List<String> texts = AppDriver.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("圈子", "动态", "消息", "我的", "五道口篮球")));
        SuperBottomView2 tabs = activity.findViewById(R.id.tab_home);
        tabs.getTabView(1).performClick();      // the feed loads when it is shown
        run(activity);
        System.out.print("== tab 1: ");
        print(activity);
        draw(activity, new File("target/start-feed.png"));
        for (int tab = 2; tab < 5; tab++) {   // record, messages and me ask a visitor to log in
            tabs.getTabView(tab).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("== tab " + tab + " leads to " + next.getComponent().getShortClassName());
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The last tab's login Intent is kept and opens the login screen below.
            intent = next;
        }

        // the visitor logs in with a phone number and the code the server sends it
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        print(login);
        assertEquals(View.GONE, login.findViewById(R.id.ll_weChat).getVisibility());  // WeChat is not installed
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        LoginEditView phone = login.findViewById(R.id.item_login_phone);
        phone.setInputTxt("13800000001");
        login.findViewById(R.id.tv_verify_code).performClick();
        run(login);
        String sms = server.Server.sms("13800000001");
        System.out.println("== SMS: " + sms);
        ((LoginEditView) login.findViewById(R.id.item_login_pwd)).setInputTxt(sms.replaceAll("\\D", ""));
        login.findViewById(R.id.tv_login).performClick();
        Intent main = run(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    /** Lets the main looper and the server's answers run until the screen starts another one or settles. */
    private static Intent run(Activity activity) throws Exception {
        Intent next = AppDriver.run(activity);
        if (next != null) {
            print(activity);
        }
        return next;
    }

    /** The guide leads on from its last page: turns to it and taps it, as a person would. */
    private static Intent leadOn(Activity activity) throws Exception {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        // MainActivity pages its tabs with a ViewPager, so it is excluded here and its tabs are
        // not taken for the guide.
        if (pager == null || pager.getAdapter() == null || activity.getClass().getSimpleName().equals("MainActivity")) {
            return null;
        }
        // Jumping with no animation puts the last page in place after one idle.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager also keeps neighbouring pages as children. The page on screen is the one
            // whose left edge equals the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        return run(activity);
    }

    /**
     * Searches depth first and returns the first match in child order, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(activity));
    }

    private static void draw(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Each side is at least 1, because createBitmap throws on a zero width or height, as with
        // a screen that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file.getAbsolutePath());
    }
}
