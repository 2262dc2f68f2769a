// Stand-in for NetEase NRTC, which no registry serves: reports the device orientation in quarter turns (0..3) on the
// given handler, from OrientationEventListener.
package com.netease.nrtc.utility;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;

public abstract class OrientationDetector {
    private final OrientationEventListener listener;
    private int orientation = -1;

    public OrientationDetector(Context context, Handler handler) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                final int quarter = (degrees + 45) / 90 % 4;
                if (quarter != orientation) {
                    orientation = quarter;
                    handler.post(() -> OrientationDetector.this.onOrientationChanged(quarter));
                }
            }
        };
    }

    public abstract void onOrientationChanged(int orientation);

    public void enable() {
        listener.enable();
    }

    public void disable() {
        listener.disable();
    }
}
