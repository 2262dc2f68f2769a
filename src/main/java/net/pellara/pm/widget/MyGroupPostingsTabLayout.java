/*
 * CommonTabLayout subclass that adds only the inflation constructor and no behavior of its own.
 */
package net.pellara.pm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * 圈子页标题栏中的 "全国/本校" 标签
 */
public class MyGroupPostingsTabLayout extends CommonTabLayout {

    public MyGroupPostingsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
