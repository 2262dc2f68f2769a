/*
 * Builds a row of equal-width tabs from CustomTabEntity data and keeps one of them selected. Each
 * tab is a FrameLayout holding a vertical icon-and-title column at child 0 and a badge TextView at
 * child 1. updateSelection and getBadge rely on that layout, and on each child's index equalling
 * its tab's index. A click on another tab selects it and calls onTabSelect. A click on the current
 * tab calls onTabReselect, and also onDoubleClick when the previous click on the bar came less
 * than 300 ms earlier.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 首页底部的标签栏: 每个标签一个图标和标题, 可显示未读数或小红点; 连点同一标签两次回调双击
 */
public class SuperBottomView2 extends LinearLayout {
    private static final long DOUBLE_CLICK_TIME = 300;

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * Starts at 0, so the first tab shows as selected after setTabData. setTabData does not reset
     * it.
     */
    private int currentTab;
    /**
     * Time of the last click on any tab; it is 0 before the first click.
     */
    private long lastClickTime;
    private OnTabSelectListener tabSelectListener;
    private OnDoubleClickListener doubleClickListener;

    public SuperBottomView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabs.clear();
        tabs.addAll(tabData);
        // Old tab views are dropped so the children match the new list one to one.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // A width of 0 with weight 1 splits the bar evenly among the tabs.
            addView(createTab(tabs.get(i)), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateSelection();
    }

    private View createTab(CustomTabEntity entity) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        content.addView(icon);
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // A null or empty title is hidden, so the icon stands alone in the centre.
        title.setVisibility(entity.getTabTitle() == null || entity.getTabTitle().isEmpty() ? GONE : VISIBLE);
        content.addView(title);
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        background.setCornerRadius(8 * density);
        badge.setBackground(background);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The badge is anchored top-centre and then shifted 14 dp right and 2 dp down, which
        // places it beside the upper part of the icon.
        badgeParams.leftMargin = (int) (14 * density);
        badgeParams.topMargin = (int) (2 * density);
        tab.addView(badge, badgeParams);
        // The handler finds its position through indexOfChild at click time, not at creation.
        tab.setOnClickListener(this::onTabClick);
        return tab;
    }

    private void onTabClick(View tab) {
        int position = indexOfChild(tab);
        long now = System.currentTimeMillis();
        if (position == currentTab) {
            // Example: a tap at t = 1000 selects tab 2, and a second tap on tab 2 at t = 1200
            // gives 200 < 300, so onDoubleClick fires and then onTabReselect.
            if (now - lastClickTime < DOUBLE_CLICK_TIME && doubleClickListener != null) {
                doubleClickListener.onDoubleClick(tab, position);
            }
            if (tabSelectListener != null) {
                tabSelectListener.onTabReselect(position);
            }
        } else {
            currentTab = position;
            updateSelection();
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelect(position);
            }
        }
        // This is recorded on every click, so a click that switches tabs also opens the
        // double-click window for the new tab.
        lastClickTime = now;
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // The casts depend on the view layout built by createTab. The selected tab gets the
            // selected icon and dark text; every other tab gets the unselected icon and grey text.
            LinearLayout content = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = tabs.get(i);
            boolean selected = i == currentTab;
            ((ImageView) content.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) content.getChildAt(1)).setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public View getTabView(int position) {
        return getChildAt(position);
    }

    /**
     * 在标签上显示未读数, count 不大于 0 时显示小红点
     */
    public void showBadge(int position, int count) {
        // A position with no tab gives a null badge, and the call does nothing.
        TextView badge = getBadge(position);
        if (badge == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (count > 0) {
            // Counts above 99 are capped, so 150 shows "99+". A positive count gives a padded pill
            // at least 16 dp in size. Otherwise the badge is an empty 8 dp dot.
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setMinWidth((int) (16 * density));
            badge.setMinHeight((int) (16 * density));
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        } else {
            badge.setText("");
            badge.setMinWidth((int) (8 * density));
            badge.setMinHeight((int) (8 * density));
            badge.setPadding(0, 0, 0, 0);
        }
        badge.setVisibility(VISIBLE);
    }

    /**
     * 去掉标签上的未读标记
     */
    public void setBadge(int position) {
        // Hides the badge at that position; a position with no tab is ignored.
        TextView badge = getBadge(position);
        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    private TextView getBadge(int position) {
        View tab = getChildAt(position);
        // getChildAt returns null for an out-of-range position, so the result is null too.
        return tab == null ? null : (TextView) ((FrameLayout) tab).getChildAt(1);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(View v, int position);
    }
}
