// Stand-in for FaceUnity's demo helper module (com.faceunity, the beauty/effects wrapper over Nama), which no
// registry serves: the beauty, filter, makeup and effect controls the dialogs drive (FURenderer implements it).
package com.faceunity;

import com.faceunity.entity.Effect;
import com.faceunity.entity.Filter;
import com.faceunity.entity.MakeupItem;

import java.util.List;

public interface OnFUControlListener {
    void onEffectSelected(Effect effect);

    void onFilterLevelSelected(float level);

    void onFilterNameSelected(Filter filter);

    void onSkinDetectSelected(float isOpen);

    void onHeavyBlurSelected(float isOpen);

    void onBlurLevelSelected(float level);

    void onColorLevelSelected(float level);

    void onRedLevelSelected(float level);

    void onEyeBrightSelected(float level);

    void onToothWhitenSelected(float level);

    void onEyeEnlargeSelected(float level);

    void onCheekThinningSelected(float level);

    void onIntensityChinSelected(float level);

    void onIntensityForeheadSelected(float level);

    void onIntensityNoseSelected(float level);

    void onIntensityMouthSelected(float level);

    void onCartoonFilterSelected(int style);

    void onMakeupSelected(MakeupItem makeupItem, float level);

    void onMakeupLevelChanged(int makeupType, float level);

    void onMakeupBatchSelected(List<MakeupItem> makeupItems);
}
