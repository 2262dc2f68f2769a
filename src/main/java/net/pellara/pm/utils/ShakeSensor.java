/*
 * Detects shakes from the device's default accelerometer. start gets the SensorManager, calls stop
 * to remove any earlier listener, and registers a listener that passes each event to the current
 * filter. setShakeListener installs an AccelerationFilter that calls back through dispatchShake,
 * so it works whether it is called before or after start. The filter keeps a short history of how
 * much the summed axis values change and fires when the average reaches a threshold. vibrate is
 * separate from detection.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import java.util.ArrayList;

public class ShakeSensor {
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private ShakeFilter filter;
    private SensorEventListener sensorListener;

    /**
     * Minimum gap in milliseconds that dispatchShake requires between now and lastShakeTime before
     * it forwards a shake.
     */
    private long shakeIntervalMs = 1000;
    private long lastShakeTime = 0;

    public interface ShakeListener {
        void onShake(SensorEvent event);
    }

    abstract static class ShakeFilter {
        protected ShakeListener listener;

        public ShakeFilter(ShakeListener listener) {
            this.listener = listener;
        }

        abstract void filter(SensorEvent event);
    }

    static class AccelerationFilter extends ShakeFilter {
        private float lastX, lastY, lastZ;
        /**
         * windowMs / 100 gives 5. That one value sets the history length, the averaging divisor
         * and the minimum number of milliseconds between processed events.
         */
        private long windowMs = 500;
        private long threshold = 17;
        ArrayList<Float> history = new ArrayList<>((int) (windowMs / 100));
        private long lastUpdateTime = 0;

        public AccelerationFilter(ShakeListener listener) {
            super(listener);
        }

        private long getWindowSize() {
            return windowMs / 100;
        }

        @Override
        public void filter(SensorEvent event) {
            try {
                // getWindowSize() returns 5, so events within 5 ms of the last processed one are
                // dropped.
                if (System.currentTimeMillis() - lastUpdateTime > getWindowSize()) {
                    lastUpdateTime = System.currentTimeMillis();
                } else {
                    return;
                }

                float[] values = event.values;

                // 限制历史记录的长度
                if (history.size() > (int) getWindowSize()) {
                    history.remove(0);
                }

                // Each axis is cut to its integer part before summing, so 9.81 becomes 9.0 and any
                // change smaller than that truncation is lost.
                float curX = (int) values[0];
                float curY = (int) values[1];
                float curZ = (int) values[2];
                float curTotal = curX + curY + curZ;
                // The last values start at zero, so the first event is compared against 0. A phone
                // lying flat with Z near 9.81 records a diff of 9.
                float lastTotal = lastX + lastY + lastZ;
                float diff = Math.abs(curTotal - lastTotal);

                history.add(diff);
                lastX = curX;
                lastY = curY;
                lastZ = curZ;

                // 计算历史平均值
                float totalChangeRate = 0;
                for (Float d : history) {
                    totalChangeRate = totalChangeRate + d;
                }
                // The sum is divided by 5 no matter how many entries there are. Six diffs of 15
                // give 90 / 5 = 18, which reaches 17 and fires. Five diffs of 15 give 75 / 5 = 15,
                // which does not.
                float averageChangeRate = totalChangeRate / (int) getWindowSize();

                if (averageChangeRate >= threshold) {
                    if (listener != null)
                        listener.onShake(event);

                    LogUtils.logError("ShakeUtil","摇一摇");
                    // Clearing the history means the next shake must build up fresh diffs before
                    // the average can reach the threshold again.
                    history.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册事件
     *
     * @param context
     */
    public void start(Context context) {
        // The SensorManager is taken from the first context passed in and then reused.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
        }

        // Unregistering first keeps repeated start calls from leaving the old listener registered
        // alongside the new one.
        stop();

        this.sensorListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
                // Events are ignored until setShakeListener has installed a filter.
                if (filter != null) {
                    filter.filter(event);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        if (sensorManager != null) {
            Sensor sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // A device without an accelerometer registers nothing and gives no error.
            if (sensor != null) {
                sensorManager.registerListener(sensorListener, sensor,
                        SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    private void dispatchShake(ShakeListener listener, SensorEvent event) {
        if (System.currentTimeMillis() - lastShakeTime < shakeIntervalMs) {
            return;
        }

        listener.onShake(event);
    }

    /**
     * 设置摇一摇监听
     *
     * @param listener
     */
    public void setShakeListener(final ShakeListener listener) {
        // Each call builds a new filter with empty history, replacing the previous listener.
        filter = new AccelerationFilter(event -> dispatchShake(listener, event));
    }

    public void vibrate(Context context) {
        if (vibrator == null) {
            vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Returns quietly when there is no vibrator service or no vibrator hardware; otherwise it
        // vibrates for 100 ms.
        if (vibrator == null) {
            return;
        }
        if (!vibrator.hasVibrator()) {
            return;
        }
        vibrator.vibrate(100);
    }

    /**
     * 取消注册
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this.sensorListener);
        }
    }
}
