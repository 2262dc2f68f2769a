/*
 * LinearLayoutManager subclass adding only a context constructor; CutMusicRecycleView asks it for
 * the first visible position.
 */
package net.pellara.pm.video.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 裁剪音乐列表的布局管理器，CutMusicRecycleView 由它换算滚动位置
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
