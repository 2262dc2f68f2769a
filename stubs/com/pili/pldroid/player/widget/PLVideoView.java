// Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget), which no registry serves: a video view drawn on a SurfaceView;
// it decodes and draws nothing (see StandInVideoView).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoView extends StandInVideoView {

    public PLVideoView(Context context) {
        super(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
