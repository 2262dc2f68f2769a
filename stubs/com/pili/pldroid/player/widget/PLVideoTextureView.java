// Stand-in for PLDroidPlayer's PLVideoTextureView (com.pili.pldroid.player.widget), which no registry serves: a video view drawn on a TextureView;
// it decodes and draws nothing (see StandInVideoView).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends StandInVideoView {

    public PLVideoTextureView(Context context) {
        super(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
