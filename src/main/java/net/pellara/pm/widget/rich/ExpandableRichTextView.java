/*
 * Layout whose work is done in onMeasure: expand, collapse and toggle only set a flag and request
 * layout. Measuring checks the first child, if it is a TextView, at full length, then shows or
 * hides the optional button and cover, and measures again with a five-line cap when the text
 * overflows and is collapsed.
 */
package net.pellara.pm.widget.rich;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 可展开/收起的文本容器: 其中的文本超过 5 行时收起为 5 行, 并显示展开按钮和遮罩
 */
public class ExpandableRichTextView extends FrameLayout {
    private static final int COLLAPSED_LINES = 5;

    private boolean expanded;
    private ImageView moreView;
    private int expandIcon;
    private int collapseIcon;
    private View coverView;

    public ExpandableRichTextView(Context context) {
        super(context);
    }

    public ExpandableRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param moreView     展开/收起按钮
     * @param expandIcon   收起时按钮的图标 (点击展开)
     * @param collapseIcon 展开时按钮的图标 (点击收起)
     * @param coverView    收起时盖在文本末尾的遮罩
     */
    public void setMoreView(ImageView moreView, int expandIcon, int collapseIcon, View coverView) {
        this.moreView = moreView;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.coverView = coverView;
    }

    public void expand() {
        expanded = true;
        requestLayout();
    }

    public void collapse() {
        expanded = false;
        requestLayout();
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With any other first child, or none, it measures as a plain FrameLayout and leaves the
        // button and cover untouched.
        TextView textView = getChildCount() > 0 && getChildAt(0) instanceof TextView ? (TextView) getChildAt(0) : null;
        if (textView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Lifts the cap left by a previous collapsed pass, so the line count is taken on the full
        // text.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, eight collapsed lines show the button with expandIcon and the cover, then
        // cap at five; three lines hide both and keep the first measure.
        boolean overflow = textView.getLineCount() > COLLAPSED_LINES;
        if (moreView != null) {
            moreView.setVisibility(overflow ? VISIBLE : GONE);
            moreView.setImageResource(expanded ? collapseIcon : expandIcon);
        }
        if (coverView != null) {
            coverView.setVisibility(overflow && !expanded ? VISIBLE : GONE);
        }
        if (overflow && !expanded) {
            textView.setMaxLines(COLLAPSED_LINES);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
