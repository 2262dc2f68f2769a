/*
 * Builds a checkable tab whose icon and title sit centered in one inner layout that fills the tab.
 * The setters return the tab so calls chain. setTitle and setChecked both end in updateTitle,
 * which rereads the current style and the checked flag, so the title color follows whichever of
 * them ran last.
 */
package net.pellara.pm.widget.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竖向标签栏的一个标签: 标题按 TitleStyle 显示, 选中时用选中颜色; 内容的位置和边距按 IndicatorDivider
 */
public class QTabView extends TabView {
    /**
     * Horizontal by default, so the icon is laid out to the left of the title.
     */
    private final LinearLayout contentLayout;
    private final ImageView iconView;
    private final TextView titleView;
    /**
     * Starts as a default-built style, so updateTitle has a style even before setTitle is called.
     */
    private TitleStyle titleStyle = new TitleStyle.TitleStyleBuilder().build();
    private IndicatorStyle badgeStyle;
    private boolean checked;

    public QTabView(Context context) {
        super(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        // Starts hidden and nothing in this class shows it; callers that want an icon reach it
        // through getIconView.
        iconView.setVisibility(GONE);
        contentLayout.addView(iconView);
        titleView = new TextView(context);
        contentLayout.addView(titleView);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the default style at once; checked is still false here, so the unselected color
        // is used.
        updateTitle();
    }

    /**
     * Despite its name, this sizes and places the inner content layout, not the icon view. Width,
     * height, gravity and the left and top margins come from the divider, and one padding value
     * goes on all four sides. A null divider leaves the layout as it is.
     */
    public QTabView setIcon(IndicatorDivider divider) {
        if (divider != null) {
            LayoutParams lp = new LayoutParams(divider.getWidth(), divider.getHeight(), divider.getGravity());
            lp.leftMargin = divider.getMarginLeft();
            lp.topMargin = divider.getMarginTop();
            contentLayout.setLayoutParams(lp);
            contentLayout.setPadding(divider.getPadding(), divider.getPadding(), divider.getPadding(), divider.getPadding());
        }
        return this;
    }

    public QTabView setTitle(TitleStyle titleStyle) {
        // A null style keeps the previous one, but the title is still redrawn.
        if (titleStyle != null) {
            this.titleStyle = titleStyle;
        }
        updateTitle();
        return this;
    }

    public QTabView setBadge(IndicatorStyle badgeStyle) {
        this.badgeStyle = badgeStyle;
        return this;
    }

    public QTabView setTabBackground(int background) {
        // Zero is treated as no change, so any existing background stays.
        if (background != 0) {
            setBackgroundResource(background);
        }
        return this;
    }

    private void updateTitle() {
        titleView.setText(titleStyle.getText());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleStyle.getTextSize());
        titleView.setTextColor(checked ? titleStyle.getSelectedColor() : titleStyle.getUnselectedColor());
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // setSelected and refreshDrawableState let state-list drawables on this tab redraw for the
        // new state before the title color is swapped.
        setSelected(checked);
        refreshDrawableState();
        updateTitle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
