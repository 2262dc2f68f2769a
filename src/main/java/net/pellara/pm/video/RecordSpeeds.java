/*
 * Recording speed multipliers, from slowest to fastest, with 1.0 as normal speed.
 */
package net.pellara.pm.video;

/**
 * 录制速度：极慢、慢、标准、快、极快
 */
public class RecordSpeeds {

    public static final double[] SPEED_VALUES = {0.5, 0.75, 1.0, 1.5, 2.0};
}
