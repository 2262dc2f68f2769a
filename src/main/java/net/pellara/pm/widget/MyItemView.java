/*
 * A settings-style row. The constructor caches its styled attributes in fields and recycles the
 * TypedArray. initView then inflates view_my_item into this view, binds the children and applies
 * each value through a setter. The optional icon, title, content text, arrow and divider all live
 * in those children. Clicks on the whole row go to an optional OnViewClickListener, and the public
 * setters change text, colour and arrow afterwards.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundRelativeLayout;

import net.pellara.pm.R;
import net.pellara.pm.utils.DensityUtils;

/**
 * Description : 我的页面 每个条目
 */

public class MyItemView extends RelativeLayout implements View.OnClickListener {

    private String title;
    private int titleColor;
    private float titleSize;
    private String content;
    private int contentColor;
    private int arrowVisibility;
    /**
     * Integer.MAX_VALUE means no resource was given: setIcon then hides the icon, and setArrowIcon
     * keeps the layout's own arrow image.
     */
    private int iconRes;
    private int pressBackgroundColor;
    private boolean lineVisible;
    private int arrowIcon;
    private boolean pressEffectEnabled;

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    private OnViewClickListener itemClickListener;

    @BindView(R.id.rl_parent)
    RoundRelativeLayout rlParent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.v_line)
    View vLine;

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the styleable array; with null attrs every read
        // returns its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyItemView);
        iconRes = array.getResourceId(4, Integer.MAX_VALUE);
        title = array.getString(9);
        titleColor = array.getColor(10, ContextCompat.getColor(context,
                R.color.color_666666));
        // The value is in pixels either way: getDimension returns px and the 14dp default goes
        // through dp2px, matching COMPLEX_UNIT_PX in setTitleSize.
        titleSize = array.getDimension(11, DensityUtils.dp2px(context, 14));
        content = array.getString(2);
        contentColor = array.getColor(3, ContextCompat.getColor(context,
                R.color.color_999999));
        arrowVisibility = array.getInt(1, VISIBLE);
        arrowIcon = array.getResourceId(0, Integer.MAX_VALUE);
        lineVisible = array.getBoolean(7, true);
        pressEffectEnabled = array.getBoolean(5, true);
        pressBackgroundColor = array.getColor(8,
                ContextCompat.getColor(context, R.color.common_press_color));
        // Recycled after the last read; the values wait in fields because the child views don't
        // exist until initView inflates them.
        array.recycle();
        initView();
    }

    private void initView() {
        // Binding must follow inflation so the @BindView fields are non-null before the setters
        // below use them.
        inflate(getContext(), R.layout.view_my_item, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setLineVisibility(lineVisible);
        setIcon(iconRes);
        setTitle(title);
        setTitleColor(titleColor);
        setTitleSize(titleSize);
        setContent(content);
        setContentColor(contentColor);
        setArrowVisibility(arrowVisibility);
        // Applied only when pressEffectEnabled; otherwise the RoundRelativeLayout keeps whatever
        // press colour it already has.
        setPressBackgroundColor(pressBackgroundColor);
        setArrowIcon(arrowIcon);
    }

    private void setLineVisibility(boolean lineVisible) {
        vLine.setVisibility(lineVisible ? VISIBLE : GONE);
    }

    private void setArrowIcon(int arrowIcon) {
        if (Integer.MAX_VALUE != arrowIcon) {
            ivArrow.setImageResource(arrowIcon);
        }
    }

    private void setIcon(int iconRes) {
        if (Integer.MAX_VALUE != iconRes) {
            ivIcon.setImageResource(iconRes);
        } else {
            ivIcon.setVisibility(GONE);
        }
    }

    private void setPressBackgroundColor(int pressBackgroundColor) {
        if (pressEffectEnabled) {
            rlParent.getDelegate().setBackgroundPressColor(pressBackgroundColor);
        }
    }

    private void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    private void setTitleSize(float textSize) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onClick(View view) {
        // The row is its own click listener, so view is this item; with no listener set, the click
        // is dropped.
        if (null != itemClickListener) {
            itemClickListener.onViewClick(view);
        }
    }

    /**
     * Takes View visibility constants, and Integer.MAX_VALUE leaves the arrow unchanged. GONE also
     * gives the content text a 14dp right margin where the arrow used to sit.
     */
    public void setArrowVisibility(int arrowVisibility) {
        if (Integer.MAX_VALUE != arrowVisibility) {
            ivArrow.setVisibility(arrowVisibility);
        }
        if (arrowVisibility == GONE) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
            lp.rightMargin = DensityUtils.dp2px(getContext(), 14);
        }
    }

    public void setContent(int contentResId) {
        setContent(getResources().getString(contentResId));
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * The argument is a colour int, not a resource id: it goes straight to setTextColor, like the
     * constructor's contentColor.
     */
    public void setContentColor(int contentColorResId) {
        tvContent.setTextColor(contentColorResId);
    }

    public void setOnMyItemViewClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Throws Resources.NotFoundException for an unknown id, as setContent(int) does.
     */
    public void setTitle(int titleResId) {
        setTitle(getResources().getString(titleResId));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

}
