/*
 * A ViewPager whose finger swiping can be switched off: while the noScroll flag is set, touch
 * events are neither intercepted nor handled, so pages change only through setCurrentItem calls.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {
    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called.
     */
    private boolean noScroll = true;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public BaseViewPager(Context context) {
        super(context);

    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false leaves the gesture to child views, and the pager never starts a drag.
        if (noScroll)

            return false;

        else

            return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (noScroll)

            return false;

        else

            return super.onTouchEvent(ev);

    }

    @Override

    public void scrollTo(int x, int y) {

        super.scrollTo(x, y);

    }

    @Override

    public void setCurrentItem(int item) {

        super.setCurrentItem(item);

    }

    @Override

    public void setCurrentItem(int item, boolean smoothScroll) {

        super.setCurrentItem(item, smoothScroll);

    }


}
