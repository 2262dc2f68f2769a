/*
 * Runs a fixed setup order in onCreate for every activity. The steps are: optional enter
 * transition, intent extras, EventBus registration, cached context, tag and screen metrics, status
 * bar styling, the required layout with ButterKnife binding, then the onViewCreated and
 * initViewsAndEvents hooks. Subclasses steer each step through abstract and overridable methods.
 * finish and onDestroy undo the matching steps. Result events posted on EventBus reach
 * onEventComing on the main thread. Navigation helpers and an empty-data placeholder complete the
 * class.
 */
package net.pellara.pm.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.utils.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 的基类：布局、视图绑定、EventBus、状态栏、转场动画、页面跳转
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Static, so all activities share it; it holds the simple class name of whichever activity ran
     * onCreate most recently.
     */
    protected static String TAG_LOG = null;

    protected int mScreenWidth = 0;
    protected int mScreenHeight = 0;
    /**
     * Filled from the default display in onCreate; all three stay 0 until then.
     */
    protected float mScreenDensity = 0.0f;

    protected Context mContext = null;

    private Unbinder unbinder;

    private TextView emptyView;

    /**
     * 转场动画类型
     */
    public enum TransitionMode {
        BOTTOM, FADE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is requested only when the subclass opts in. With no mode chosen,
        // overrideTransition applies nothing.
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras are handed over before any layout exists, so getBundleExtras must not touch
            // views. It is skipped entirely when the intent carries no extras.
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            // Unregistering in onDestroy asks isBindEventBusHere again, so it must give the same
            // answer both times.
            EventBusHelper.register(this);
        }
        mContext = this;
        TAG_LOG = getClass().getSimpleName();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;

        // Status bar styling is applied to the window before the content view is set.
        applyStatusBar();
        // A layout id of 0 fails fast. getContentViewLayoutID is called twice, so it has to return
        // the same id each time.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // onViewCreated runs after layout and view binding but before initViewsAndEvents;
        // MvpBaseActivity uses this slot to create and attach its presenter.
        onViewCreated();
        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding is done in setContentView itself, so @BindView fields are usable as soon as the
        // layout is set, including in onViewCreated.
        unbinder = ButterKnife.bind(this);
    }

    private void applyStatusBar() {
        // LIGHT_STATUS_BAR needs API 23 (M), so older devices keep the theme's status bar
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = getWindow();
        if (isApplyStatusBarTranslucency()) {
            // Content is laid out behind a transparent status bar. setSystemUiVisibility replaces
            // the previous flag set rather than adding to it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(getStatusBarColor());
            if (isApplyDarkMode()) {
                // A light-status-bar flag gives dark icons, suited to the default white bar color;
                // it also replaces any other visibility flags.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private void overrideTransition(boolean entering) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == TransitionMode.BOTTOM) {
            // For BOTTOM, entering slides this activity up from the bottom while the previous one
            // stays still (0 means no animation). Leaving keeps the revealed activity still and
            // slides this one out downward.
            overridePendingTransition(entering ? R.anim.bottom_in : 0, entering ? 0 : R.anim.bottom_out);
        } else if (mode == TransitionMode.FADE) {
            // FADE uses the same fade pair in both directions; a null or other mode applies no
            // override.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish directly to replace the default closing
        // animation, which is why it comes after super.finish.
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isBindEventBusHere()) {
            EventBusHelper.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Result result) {
        // Null events are ignored before reaching the subclass.
        if (result != null) {
            onEventComing(result);
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle leaves the intent without extras, so a target built on this class skips
        // getBundleExtras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        // The target is started first and this activity finished afterwards, so its exit
        // transition (if enabled) plays.
        readyGo(clazz);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The requestCode comes back to this activity's onActivityResult when the target finishes.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 在 getLoadingTargetView() 的位置显示/隐藏空数据提示
     */
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        // The target must exist and have a ViewGroup parent, or this throws
        // (IllegalArgumentException or ClassCastException).
        View target = getLoadingTargetView();
        if (target == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (toggle) {
            // The placeholder is created once and inserted at the target's index with the target's
            // layout params, taking the same slot. Later calls only update its text and click
            // listener.
            if (emptyView == null) {
                emptyView = new TextView(this);
                emptyView.setGravity(Gravity.CENTER);
                parent.addView(emptyView, parent.indexOfChild(target), target.getLayoutParams());
            }
            emptyView.setText(msg);
            emptyView.setOnClickListener(onClickListener);
            // GONE, not INVISIBLE, so the placeholder gets the target's space.
            target.setVisibility(View.GONE);
        } else if (emptyView != null) {
            parent.removeView(emptyView);
            emptyView = null;
            target.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 布局与视图绑定完成，initViewsAndEvents() 之前
     */
    protected void onViewCreated() {
    }

    /**
     * The defaults give an opaque white status bar with dark icons and no custom transition.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    protected boolean isApplyDarkMode() {
        return true;
    }

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        // If toggleOverridePendingTransition returns true while this stays null, no animation is
        // overridden.
        return null;
    }

    /**
     * Called only when the intent has extras, and before the layout is set.
     */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    /**
     * Used only by toggleShowEmpty; returning null makes that method throw.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    /**
     * Read in both onCreate and onDestroy to decide registering and unregistering.
     */
    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComing(Result result);
}
