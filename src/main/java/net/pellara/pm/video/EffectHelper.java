package net.pellara.pm.video;

import net.pellara.pm.entity.PmEffectEntity;

/**
 * 道具的类型：道具的分组 id 即 FaceUnity 的道具类型（0 无，1 普通，2 AR，3 表情，4 背景分割，5 手势，6 Animoji，
 * 7 换脸，8 人像驱动），未知分组按普通道具处理
 */
public class EffectHelper {

    private static final int EFFECT_TYPE_NORMAL = 1;
    private static final int EFFECT_TYPE_MAX = 8;

    public static int getEffectType(int groupId) {
        return groupId >= 0 && groupId <= EFFECT_TYPE_MAX ? groupId : EFFECT_TYPE_NORMAL;
    }

    public static PmEffectEntity getNoneEffect() {
        return new PmEffectEntity("none", 0, "none", 1, 0, "");
    }
}
