/*
 * Vertical tab bar inside a ScrollView. A single vertical strip (IndicatorLayout) holds one
 * TabView per entry and draws a colored indicator bar beside the selected tab. setTabAdapter
 * builds a QTabView for each data source index and wires its click to setTabSelected. Selection is
 * posted to the view's queue; it then unchecks the old tab, checks the new one, animates the
 * indicator, scrolls toward the tab and notifies listeners. The strip must exist before tabs are
 * added, which onFinishInflate or setTabAdapter ensures, and the indicator's look, side, tab mode
 * and height come from XML attributes read once.
 */
package net.pellara.pm.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.widget.util.DimensionUtil;
import net.pellara.pm.widget.util.IndicatorDataSource;
import net.pellara.pm.widget.util.QTabView;
import net.pellara.pm.widget.util.TabView;

public class VerticalTabLayout extends ScrollView {

    /**
     * Tab modes compared in applyTabParams: fixed tabs share the viewport height by weight,
     * scrollable tabs keep their own height.
     */
    public static int MODE_FIXED = 10;
    public static int MODE_SCROLLABLE = 11;
    private int tabCount;
    /**
     * Which side the indicator is drawn on: Gravity.LEFT, RIGHT or FILL; the inner strip reads and
     * writes it too.
     */
    private int gravity;
    private int indicatorColor;
    /**
     * Indicator thickness in pixels; in FILL mode updateSize overwrites it with the strip width,
     * and IndicatorLayout keeps the old value in savedPadding.
     */
    private int indicatorWidth;
    private float indicatorRadius;
    private int tabPadding;
    private int tabHeight;
    private List<OnTabSelectedListener> listeners;
    private Context context;
    private IndicatorLayout tabStrip;
    /**
     * Currently checked tab; null after removeAllTabs until another tab is added.
     */
    private TabView selectedTab;
    private int tabMode;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        listeners = new ArrayList<>();
        // Attributes are read by index within R.styleable.VerticalTabLayout, so each index must
        // match the attribute order in that styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTabLayout);
        indicatorColor = typedArray.getColor(0, context.getResources().getColor(R.color.colorAccent));
        // The default width is 3dp converted to pixels.
        indicatorWidth = (int) typedArray.getDimension(3, DimensionUtil.dp2px(context, 3));
        indicatorRadius = typedArray.getDimension(1, 0);
        gravity = typedArray.getInteger(2, Gravity.LEFT);
        if (gravity == Gravity.LEFT) {
            gravity = Gravity.LEFT;
        } else if (gravity == Gravity.RIGHT) {
            gravity = Gravity.RIGHT;
        } else if (gravity == Gravity.FILL) {
            gravity = Gravity.FILL;
        }
        tabPadding = (int) typedArray.getDimension(5, 0);
        tabMode = typedArray.getInteger(6, MODE_FIXED);
        // Without the attribute, the tab height falls back to the WRAP_CONTENT layout-param
        // constant instead of a pixel size.
        tabHeight = (int) typedArray.getDimension(4, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.recycle();

    }

    /**
     * Defers the selection through post so it runs after the current event has finished, with the
     * same animate and notify flags.
     */
    private void postSelectTab(final int position, final boolean anim, final boolean notify) {
        post(new Runnable() {
            @Override
            public void run() {
                dispatchSelectTab(position, anim, notify);
            }
        });
    }

    private void onTabClicked(View v) {
        // A clicked tab's position is its index among the strip's children.
        final int position = tabStrip.indexOfChild(v);
        setTabSelected(position);
    }

    /**
     * Only the two known modes change the params; any other tabMode leaves them as built and skips
     * setFillViewport. Fill-viewport makes the strip at least as tall as the scroll view, so
     * weighted fixed tabs can stretch to fill it.
     */
    private void applyTabParams(LinearLayout.LayoutParams tabParams) {
        if (tabMode == MODE_FIXED) {
            tabParams.height = tabHeight;
            tabParams.weight = 1;
        } else if (tabMode == MODE_SCROLLABLE) {
            tabParams.height = tabHeight;
            tabParams.weight = 0;
        } else {
            return;
        }
        tabParams.setMargins(0, 0, 0, 0);
        setFillViewport(true);
    }

    private void initTabStrip() {
        tabStrip = new IndicatorLayout(context);
        addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Scrolls so the tab's center lines up with the viewport center, with y being the tab center
     * measured from the visible top. Example: viewport 600, tab top 900, height 100 and scrollY 0
     * give y 950 and a scroll of 650, which the ScrollView limits to its scroll range.
     */
    private void scrollToTab(int newPos) {
        TabView tab = getTabAt(newPos);
        int scrollY = getScrollY();
        float y = tab.getTop() + tab.getHeight() / 2 - scrollY;
        if (y > getHeight() / 2 || y < getHeight() / 2) {
            smoothScrollBy(0, (int) (y - getHeight() / 2));
        }
    }

    private void selectTab(final int position, boolean anim, boolean notify) {
        final TabView tab = getTabAt(position);
        // True only when the position points to a tab other than the current one; otherwise the
        // call counts as a reselection.
        final boolean selected = tab != selectedTab;
        if (selected) {
            if (selectedTab != null) {
                selectedTab.setChecked(false);
            }
            tab.setChecked(true);
            if (anim) {
                // animateToTab must run before selectedTab changes, because it derives the
                // direction from getSelectedTabPosition, which must still return the old index.
                tabStrip.animateToTab(position);
            }
            selectedTab = tab;
            scrollToTab(position);
        }
        // Listeners run in the order added; each gets onTabSelected for a change or
        // onTabReselected when the same tab is picked again.
        if (notify) {
            for (int i = 0; i < listeners.size(); i++) {
                OnTabSelectedListener listener = listeners.get(i);
                if (listener != null) {
                    if (selected) {
                        listener.onTabSelected(tab, position);
                    } else {
                        listener.onTabReselected(tab, position);
                    }
                }
            }
        }
    }

    /**
     * Every tab after index 0 gets a 3-pixel-tall child LinearLayout in the divider color with
     * bottom gravity. The first tab in an empty strip becomes checked and selected without
     * notifying listeners.
     */
    private void addTabView(TabView tabView, int pos) {
        LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lp_div = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3);
        applyTabParams(lp_tab);
        LinearLayout mLinearLayout = new LinearLayout(getContext());
        mLinearLayout.setGravity(Gravity.BOTTOM);
        mLinearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f2f2f2));
        if (pos > 0) {
            tabView.addView(mLinearLayout, lp_div);
        }
        tabStrip.addView(tabView, lp_tab);
        if (tabStrip.indexOfChild(tabView) == 0) {
            tabView.setChecked(true);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            tabView.setLayoutParams(lp);
            selectedTab = tabView;
            // Positioning waits for a post because the tab has no top or bottom until the strip
            // has laid it out.
            tabStrip.post(new Runnable() {
                @Override
                public void run() {
                    updateIndicator();
                }
            });
        }
    }

    /**
     * Places the indicator at tab 0 without animation.
     */
    private void updateIndicator() {
        tabStrip.moveIndicator(0);
    }

    private void dispatchSelectTab(int position, boolean anim, boolean notify) {
        selectTab(position, anim, notify);
    }

    /**
     * getChildAt returns null for a position outside the strip, so callers such as selectTab need
     * a valid index.
     */
    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    /**
     * Clears the strip and the selection; listeners and tabCount are left unchanged.
     */
    public void removeAllTabs() {
        tabStrip.removeAllViews();
        selectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Throws IllegalStateException for a null tab; the click listener routes taps to
     * setTabSelected through onTabClicked.
     */
    public void addTab(TabView tabView, int position) {
        if (tabView == null) {
            throw new IllegalStateException("tabview can't be null");
        }
        addTabView(tabView, position);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(v);
            }
        });
    }

    /**
     * Falls back to 0 when selectedTab is not in the strip, including when it is null.
     */
    public int getSelectedTabPosition() {
        int index = tabStrip.indexOfChild(selectedTab);
        return index == -1 ? 0 : index;
    }

    /**
     * Animates the indicator to the first tab and reports onTabSelected to the first listener with
     * a null tab and position 0, without changing selectedTab or the checked state.
     */
    public void getmTabStrip() {
        tabStrip.animateToTab(0);
        OnTabSelectedListener listener = listeners.get(0);
        if (listener != null) {
            listener.onTabSelected(null, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML are dropped, so the indicator strip is the scroll view's only
        // child.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        initTabStrip();
    }

    /**
     * Callbacks for tab selection and reselection
     */
    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    /**
     * Rebuilds all tabs: creates the strip if inflation never did, clears it, then adds one
     * QTabView per index from 0 to getCount() - 1, configured from the data source. With a null
     * source the bar stays empty and tabCount keeps its old value.
     */
    public void setTabAdapter(IndicatorDataSource dataSource) {
        if (tabStrip == null) {
            initTabStrip();
        }
        removeAllTabs();
        if (dataSource != null) {
            tabCount = dataSource.getCount();
            for (int i = 0; i < tabCount; i++) {
                TabView tabView = new QTabView(context).setIcon(dataSource.getIndicatorDivider(i)).setTitle(dataSource.getTitleStyle(i)).setBadge(dataSource.getIndicatorStyle(i)).setTabBackground(dataSource.getTitleMode(i));
                addTab(tabView, i);
            }
        }
    }

    /**
     * Animates and notifies; the work is posted, so nothing changes until the queued runnable
     * runs.
     */
    public void setTabSelected(int position) {
        postSelectTab(position, true, true);
    }

    /**
     * Vertical LinearLayout that holds the tabs and paints the indicator from indicatorLeft,
     * indicatorTop, indicatorBottom and the outer indicatorWidth. Those edges move instantly
     * through moveIndicator or by animation through animateToTab.
     */
    private class IndicatorLayout extends LinearLayout {

        private Paint paint;
        private RectF rect;
        private float indicatorLeft;
        private float indicatorTop;
        private float indicatorBottom;
        private AnimatorSet animatorSet;
        private int savedPadding;

        public IndicatorLayout(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default, and the indicator is painted there.
            setWillNotDraw(false);
            setOrientation(LinearLayout.VERTICAL);
            paint = new Paint();
            paint.setAntiAlias(true);
            // Writes the outer gravity field, turning a zero gravity into LEFT before padding is
            // applied.
            gravity = gravity == 0 ? Gravity.LEFT : gravity;
            rect = new RectF();
            applyPadding();
        }

        /**
         * Moves the indicator edges in two 100 ms steps. Going down (direction > 0), the bottom
         * edge moves first and the top follows, so the bar stretches across before shrinking onto
         * the target; going up, the top leads. Example: from tab 1 to tab 3 the direction is 2, so
         * the bottom goes to tab 3's bottom, then the top to tab 3's top. A direction of 0 starts
         * nothing.
         */
        private void animateIndicator(int direction, float bottom, float top) {
            ValueAnimator anim_top = null;
            ValueAnimator anim_bottom = null;
            if (direction > 0) {
                anim_bottom = ValueAnimator.ofFloat(indicatorBottom, bottom).setDuration(100);
                anim_bottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        updateBottom(animation);
                    }
                });
                anim_top = ValueAnimator.ofFloat(indicatorTop, top).setDuration(100);
                anim_top.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        updateTopReversed(animation);
                    }
                });

            } else if (direction < 0) {
                anim_top = ValueAnimator.ofFloat(indicatorTop, top).setDuration(100);
                anim_top.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        updateTop(animation);
                    }
                });
                anim_bottom = ValueAnimator.ofFloat(indicatorBottom, bottom).setDuration(100);
                anim_bottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        updateBottomReversed(animation);
                    }
                });
            }
            if (anim_top != null) {
                animatorSet = new AnimatorSet();
                // the edge on the moving side leads, the other follows
                if (direction > 0) {
                    animatorSet.play(anim_top).after(anim_bottom);
                } else {
                    animatorSet.play(anim_bottom).after(anim_top);
                }
                animatorSet.start();
            }
        }

        private void updateBottomReversed(ValueAnimator animation) {
            Object value = animation.getAnimatedValue();
            // The animated Float is converted through its string form into the bottom edge.
            indicatorBottom = Float.parseFloat(value.toString());
            invalidate();
        }

        /**
         * Runs after layout, once getWidth is known: RIGHT puts the bar against the right edge,
         * and FILL keeps the configured width in savedPadding and widens the bar to the whole
         * strip.
         */
        private void updateSize() {
            if (gravity == Gravity.RIGHT) {
                indicatorLeft = getWidth() - indicatorWidth;
            } else if (gravity == Gravity.FILL) {
                savedPadding = indicatorWidth;
                indicatorWidth = getWidth();
            }
            invalidate();
        }


        /**
         * Interpolates the edges between tab floor(position) and the next tab. Example: 1.5 puts
         * the top halfway between the tops of tabs 1 and 2. At the last tab, or when the position
         * rounds up to 0, the edges match a single tab.
         */
        private void updateIndicatorOffset(float positionOffset) {
            int left = (int) Math.floor(positionOffset);
            View tabView = getChildAt(left);

            if (Math.floor(positionOffset) != getChildCount() - 1 && Math.ceil(positionOffset) != 0) {
                View nextView = getChildAt(left + 1);
                indicatorTop = tabView.getTop() + (nextView.getTop() - tabView.getTop()) * (positionOffset - left);
                indicatorBottom = tabView.getBottom() + (nextView.getBottom() - tabView.getBottom()) * (positionOffset - left);
            } else {
                indicatorTop = tabView.getTop();
                indicatorBottom = tabView.getBottom();
            }
        }

        private void updateTop(ValueAnimator animation) {
            Object value = animation.getAnimatedValue();
            indicatorTop = Float.parseFloat(value.toString());
            invalidate();
        }

        private void updateTopReversed(ValueAnimator animation) {
            Object value = animation.getAnimatedValue();
            indicatorTop = Float.parseFloat(value.toString());
            invalidate();
        }

        private void updateBottom(ValueAnimator animation) {
            Object value = animation.getAnimatedValue();
            indicatorBottom = Float.parseFloat(value.toString());
            invalidate();
        }

        /**
         * Reserves room for the bar: LEFT pads the left side by the indicator width, RIGHT pads
         * the right side, and FILL uses no padding because the bar spans the strip. LEFT and RIGHT
         * first restore a width saved by FILL.
         */
        protected void applyPadding() {
            if (gravity == Gravity.LEFT) {
                indicatorLeft = 0;
                if (savedPadding != 0) {
                    indicatorWidth = savedPadding;
                }
                setPadding(indicatorWidth, 0, 0, 0);
            } else if (gravity == Gravity.RIGHT) {
                if (savedPadding != 0) {
                    indicatorWidth = savedPadding;
                }
                setPadding(0, 0, indicatorWidth, 0);
            } else if (gravity == Gravity.FILL) {
                indicatorLeft = 0;
                setPadding(0, 0, 0, 0);
            }
            // updateSize needs the measured width, so it is posted.
            post(new Runnable() {
                @Override
                public void run() {
                    updateSize();
                }
            });
        }

        /**
         * Jumps the indicator to a position with no animation and redraws.
         */
        protected void moveIndicator(float position) {
            updateIndicatorOffset(position);
            invalidate();
        }

        /**
         * The direction is the new position minus the selected one, so a positive value means
         * moving down.
         */
        public void animateToTab(int newPosition) {
            int direction = (newPosition - getSelectedTabPosition());
            View targetView = getChildAt(newPosition);
            // Only the first tabCount children get the unselected background, and the target
            // becomes white.
            for (int i = 0; i < tabCount; i++) {
                getChildAt(i).setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFF6F6F6));
            }
            targetView.setBackgroundColor(Color.WHITE);
            final float targetTop = targetView.getTop();
            final float targetBottom = targetView.getBottom();
            // Skips the animation when the indicator already covers the target tab.
            if (indicatorTop == targetTop && indicatorBottom == targetBottom) {
                return;
            }
            // Ending a running animation snaps the edges to its final values, so the new animation
            // starts from there.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.end(); // Immediately set the views to their end 'states'
            }
            // The new animators read indicatorTop and indicatorBottom when this posted runnable
            // runs.
            post(new Runnable() {
                @Override
                public void run() {
                    animateIndicator(direction, targetBottom, targetTop);
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setColor(indicatorColor);
            rect.left = indicatorLeft;
            rect.top = indicatorTop;
            rect.right = indicatorLeft + indicatorWidth;
            rect.bottom = indicatorBottom;
            // A zero radius draws a plain rectangle; otherwise the corners are rounded by
            // indicatorRadius.
            if (indicatorRadius != 0)
                canvas.drawRoundRect(rect, indicatorRadius, indicatorRadius, paint);
            else
                canvas.drawRect(rect, paint);
        }
    }

}
