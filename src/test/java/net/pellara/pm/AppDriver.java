package net.pellara.pm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.pellara.pm.controller.PublishHelper;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.widget.LoginEditView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a person would, for the jobs' tests: the stand-in server (one per JVM, its store shared by all
 * tests), the main looper with the server's answers, the login screen, the texts a screen shows.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the stand-in server (once) and points the app at it, and the outside hosts the app names (the time host)
     * at it through the JVM's HTTP proxy; the loopback addresses of the API and the images bypass a proxy.
     */
    public static void startServer() throws Exception {
        System.setProperty("pellara.api.url", server.Server.start(0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.Server.outsidePort()));
    }

    /**
     * A first run against the stand-in server: the client pointed at it, no tokens, nothing chosen to publish, and a
     * new event bus (other tests leave their client, their tokens, their choice and their screens subscribed to the bus).
     */
    public static void firstRun() throws Exception {
        startServer();
        // Nulling EventBus's cached default instance makes the next getDefault build a fresh bus,
        // dropping subscribers other tests left.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        RetrofitClient.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearLoginInfo();
        // Both the user login and the tourist token are cleared, so no request carries a token
        // from an earlier test.
        UserManager.getInstance().setTouristToken("");
        PublishHelper.getInstance().reset();
    }

    /** Lets the main looper and the server's answers run until the screen starts another one or settles. */
    public static Intent run(Activity activity) throws Exception {
        // Each of the 100 rounds advances the looper 100 ms and sleeps 20 ms of real time for the
        // server's answers. That is at most 10 s of looper time and about 2 s of wall time. It
        // returns null if no screen was started.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets the main looper and the server's answers run until done (10 s at the most). */
    public static void until(BooleanSupplier done) throws Exception {
        // Gives up silently after 100 rounds, so the caller must assert done itself.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Opens the screen the intent names, as Android would, and lets it load. */
    public static Activity open(Intent intent) throws Exception {
        // setup() runs the create, start and resume steps, as a launch would.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        run(activity);
        return activity;
    }

    /**
     * Logs in on the login screen: agrees to the protocol, asks for the code, types the code the server's SMS
     * gives. Returns the screen the login leads to.
     */
    public static Intent logIn(String mobile) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        ((LoginEditView) login.findViewById(R.id.item_login_phone)).setInputTxt(mobile);
        login.findViewById(R.id.tv_verify_code).performClick();
        run(login);
        String sms = server.Server.sms(mobile);
        ((LoginEditView) login.findViewById(R.id.item_login_pwd)).setInputTxt(sms.replaceAll("\\D", ""));
        login.findViewById(R.id.tv_login).performClick();
        return run(login);
    }

    /** The texts the screen shows, in the order of its views. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The control that shows the text, as a person finds it to tap it: shown, with a size. */
    public static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the string, ignoring case, so the exact
        // equals check below picks the intended control. Every match is cast to TextView.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view.getWidth() > 0 && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError(text + " is not shown");
    }

    /** Whether a person sees the view: shown, with a size, and lying on the screen. */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View screen = view.getRootView();
        // Fully within the root view. For example, on a 1080-wide screen a view at x 1000 with
        // width 100 ends at 1100 and is not on screen.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight();
    }

    /** Taps the screen's bottom left corner, outside the dialog's window, as a person taps the dim beside a dialog. */
    public static void tapOutside(Dialog dialog) {
        View window = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        // Touch coordinates are relative to the dialog's window, so the window's screen offset is
        // subtracted. For example, with the window at (40, 600) and a display 1920 high, x = -39
        // and y = 1319, which lies left of the window.
        float x = 1 - at[0];
        float y = window.getResources().getDisplayMetrics().heightPixels - 1 - at[1];
        long now = SystemClock.uptimeMillis();
        // Both a down and an up are sent so the dialog sees a whole tap; idle then runs the
        // dismissal it posts.
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void texts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The walk is depth-first, so texts come in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
