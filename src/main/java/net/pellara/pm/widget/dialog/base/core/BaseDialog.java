/*
 * Dialog base that wraps the subclass's view in contentLayout, centred in a full-window
 * FrameLayout, and applies size, dim, modality and auto-dismiss settings each time the dialog
 * starts. onCreate builds the view once and calls the five creation hooks in order. onStart
 * reapplies the window attributes, calls the four pre-show hooks and restarts the auto-dismiss
 * timer. Width and height scale take effect only on a later start, and maxHeight is fixed at
 * creation, while the dim and modal setters reapply at once if the dialog is showing. dismiss goes
 * through superDismiss, which cancels the timer and runs the three closing hooks before the window
 * closes.
 */
package net.pellara.pm.widget.dialog.base.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 对话框基类: 子类在 createView() 中给出内容视图, 其余钩子按需覆盖
 * (创建后: onViewCreated/initView/bindView/onContentViewReady/onViewReady(View);
 * 每次显示前: onSetup/onViewReady/beforeShow/onLayoutReady; 关闭时: onHide/onDismissed/onDetach)
 */
public class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    private static final long AUTO_DISMISS_DELAY = 1500;

    protected Context context;
    /**
     * Both fields hold the same context.
     */
    protected Context mContext;
    /** 内容视图的容器, 位于整个窗口的 FrameLayout 中 */
    protected FrameLayout contentLayout;
    /**
     * Screen height times heightScale, or the full screen height when the scale is 0. Example:
     * 2000 px * 0.6 = 1200 px.
     */
    protected float maxHeight;
    /**
     * Read by BaseAnimDialog as the length of its view animations.
     */
    protected long animDuration = 300;

    private final boolean popupStyle;
    /**
     * 1 or more means match parent. Example: 0.8 on a 1080 px screen gives a width of 864 px.
     */
    private float widthScale = 1f;
    /**
     * 0 means the window wraps its content height.
     */
    private float heightScale;
    private boolean autoDismiss;
    private boolean dimEnabled = true;
    private float dimAmount = 0.5f;
    private boolean modal = true;
    private boolean backCancelable = true;
    /**
     * Routing through dismiss means an automatic close also runs the closing hooks and any
     * subclass override of dismiss.
     */
    private final Runnable autoDismissRunnable = this::dismiss;

    public BaseDialog(Context context) {
        this(context, false);
    }

    /**
     * @param popupStyle 弹出菜单样式: 宽度随内容, 背景不变暗, 用 showAt 指定位置
     */
    public BaseDialog(Context context, boolean popupStyle) {
        super(context);
        this.context = context;
        this.mContext = context;
        this.popupStyle = popupStyle;
        if (popupStyle) {
            dimEnabled = false;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The default chain ends in createContentView, which throws, so a subclass must override one
     * of the two.
     */
    public View createView() {
        return createContentView();
    }

    public View createContentView() {
        throw new IllegalStateException(getClass().getName() + " does not create its view");
    }

    public void onViewCreated(View view) {
    }

    public void initView(View view) {
    }

    public void bindView(View view) {
    }

    public void onContentViewReady(View view) {
    }

    public void onViewReady(View view) {
    }

    public void onSetup() {
    }

    public void onViewReady() {
    }

    public void beforeShow() {
    }

    public void onLayoutReady() {
    }

    public void onHide() {
    }

    public void onDismissed() {
    }

    public void onDetach() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        maxHeight = heightScale > 0 ? dm.heightPixels * heightScale : dm.heightPixels;
        FrameLayout root = new FrameLayout(getContext());
        contentLayout = new FrameLayout(getContext());
        View view = createView();
        // A view that already has a parent is detached first, since addView refuses a child that
        // has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentLayout.addView(view);
        // contentLayout fills the width, wraps its height and is centred in the window.
        root.addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // The window background is made transparent so only the content view draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onViewCreated(view);
        initView(view);
        bindView(view);
        onContentViewReady(view);
        onViewReady(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, so setter changes made while the dialog was hidden apply on the
        // next show.
        applyWindowAttributes();
        onSetup();
        onViewReady();
        beforeShow();
        onLayoutReady();
        if (contentLayout != null) {
            // The old timer is cancelled first, so each show gets a full 1500 ms before closing.
            contentLayout.removeCallbacks(autoDismissRunnable);
            if (autoDismiss) {
                contentLayout.postDelayed(autoDismissRunnable, AUTO_DISMISS_DELAY);
            }
        }
    }

    private void applyWindowAttributes() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (popupStyle) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = widthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (dm.widthPixels * widthScale);
        }
        // Uses maxHeight from onCreate. A height scale set after creation changes whether the
        // height is fixed, but not the value.
        lp.height = heightScale > 0 ? (int) maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = dimAmount;
        window.setAttributes(lp);
        // Zeroing the decor padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (modal) {
            // Modal windows take touches outside them. With FLAG_NOT_TOUCH_MODAL set, those
            // touches go to the windows below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    /**
     * 在窗口中的指定位置显示 (弹出菜单样式)
     */
    public void showAtGravity(int gravity, int x, int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // x and y are offsets from the edge or edges that the gravity picks.
            lp.gravity = gravity;
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
        show();
    }

    public void showAt(int gravity, int x, int y) {
        showAtGravity(gravity, x, y);
    }

    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    /**
     * 显示后经过一段时间自动关闭
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setDimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        if (isShowing()) {
            applyWindowAttributes();
        }
    }

    public void dimEnabled(boolean dimEnabled) {
        setDimEnabled(dimEnabled);
    }

    /**
     * 加载中对话框是否以变暗的背景遮住下层界面
     */
    public void setShowLoading(boolean showLoading) {
        // Only toggles the dimmed background.
        setDimEnabled(showLoading);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        if (isShowing()) {
            applyWindowAttributes();
        }
    }

    /**
     * 非模态时窗口外的触摸交给下层界面
     */
    public void setModal(boolean modal) {
        this.modal = modal;
        if (isShowing()) {
            applyWindowAttributes();
        }
    }

    /**
     * 只决定返回键能否关闭; 点击内容以外能否关闭由 setCanceledOnTouchOutside 决定
     */
    @Override
    public void setCancelable(boolean cancelable) {
        // The flag is only stored and super is not called; onBackPressed reads it.
        backCancelable = cancelable;
    }

    @Override
    public void onBackPressed() {
        if (backCancelable) {
            super.onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        superDismiss();
    }

    /**
     * 直接关闭 (不经过子类的 dismiss, 供关闭动画结束时调用)
     */
    protected void superDismiss() {
        // contentLayout is null if the dialog was never created.
        if (contentLayout != null) {
            contentLayout.removeCallbacks(autoDismissRunnable);
        }
        onHide();
        onDismissed();
        onDetach();
        // The hooks run before the window actually closes.
        super.dismiss();
    }
}
