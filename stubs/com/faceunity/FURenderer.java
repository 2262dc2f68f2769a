// Stand-in for FaceUnity's demo helper module (com.faceunity, the beauty/effects wrapper over the Nama SDK), which no
// registry serves: there is no Nama engine, so the renderer keeps the beauty, filter, makeup and effect settings it
// is given and passes every frame through unchanged (it returns the texture it was handed).
package com.faceunity;

import android.content.Context;

import com.faceunity.entity.Effect;
import com.faceunity.entity.Filter;
import com.faceunity.entity.MakeupItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FURenderer implements OnFUControlListener {
    private final Map<String, Float> params = new HashMap<>();
    private final Map<Integer, MakeupItem> makeups = new HashMap<>();
    private int maxFaces;
    private int inputTextureType;
    private int inputImageOrientation;
    private int currentCameraType;
    private Effect effect;
    private Filter filter;
    private int cartoonFilterStyle = -1;

    private FURenderer(Builder builder) {
        this.maxFaces = builder.maxFaces;
        this.inputTextureType = builder.inputTextureType;
        this.inputImageOrientation = builder.inputImageOrientation;
        this.effect = builder.defaultEffect;
    }

    /**
     * Empty in this stub. The library's renderer loads the Nama items and beauty setup here, and
     * onSurfaceDestroyed releases them; nothing is loaded or released here.
     */
    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    /**
     * Returns the input texture unchanged and ignores img, w and h. The library draws the stored
     * beauty, filter, makeup and effect settings into a processed output texture.
     */
    public int onDrawFrame(byte[] img, int tex, int w, int h) {
        return tex;
    }

    public void onCameraChange(int currentCameraType) {
        this.currentCameraType = currentCameraType;
    }

    @Override
    public void onEffectSelected(Effect effect) {
        this.effect = effect;
    }

    @Override
    public void onFilterLevelSelected(float level) {
        params.put("filter_level", level);
    }

    @Override
    public void onFilterNameSelected(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onSkinDetectSelected(float isOpen) {
        params.put("skin_detect", isOpen);
    }

    @Override
    public void onHeavyBlurSelected(float isOpen) {
        params.put("heavy_blur", isOpen);
    }

    @Override
    public void onBlurLevelSelected(float level) {
        params.put("blur_level", level);
    }

    @Override
    public void onColorLevelSelected(float level) {
        params.put("color_level", level);
    }

    @Override
    public void onRedLevelSelected(float level) {
        params.put("red_level", level);
    }

    @Override
    public void onEyeBrightSelected(float level) {
        params.put("eye_bright", level);
    }

    @Override
    public void onToothWhitenSelected(float level) {
        params.put("tooth_whiten", level);
    }

    @Override
    public void onEyeEnlargeSelected(float level) {
        params.put("eye_enlarging", level);
    }

    @Override
    public void onCheekThinningSelected(float level) {
        params.put("cheek_thinning", level);
    }

    @Override
    public void onIntensityChinSelected(float level) {
        params.put("intensity_chin", level);
    }

    @Override
    public void onIntensityForeheadSelected(float level) {
        params.put("intensity_forehead", level);
    }

    @Override
    public void onIntensityNoseSelected(float level) {
        params.put("intensity_nose", level);
    }

    @Override
    public void onIntensityMouthSelected(float level) {
        params.put("intensity_mouth", level);
    }

    @Override
    public void onCartoonFilterSelected(int style) {
        this.cartoonFilterStyle = style;
    }

    @Override
    public void onMakeupSelected(MakeupItem makeupItem, float level) {
        makeupItem.setLevel(level);
        makeups.put(makeupItem.getType(), makeupItem);
    }

    @Override
    public void onMakeupLevelChanged(int makeupType, float level) {
        MakeupItem item = makeups.get(makeupType);
        if (item != null) {
            item.setLevel(level);
        }
    }

    @Override
    public void onMakeupBatchSelected(List<MakeupItem> makeupItems) {
        makeups.clear();
        for (MakeupItem item : makeupItems == null ? new ArrayList<MakeupItem>() : makeupItems) {
            makeups.put(item.getType(), item);
        }
    }

    /**
     * The Context, createEGLContext and needReadBackImage are kept by the builder but never reach
     * the renderer. build() passes on only maxFaces, texture type, orientation and the default
     * effect.
     */
    public static class Builder {
        private final Context context;
        private int maxFaces = 1;
        private int inputTextureType;
        private boolean createEGLContext;
        private boolean needReadBackImage;
        private Effect defaultEffect;
        private int inputImageOrientation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public Builder inputTextureType(int type) {
            this.inputTextureType = type;
            return this;
        }

        public Builder createEGLContext(boolean create) {
            this.createEGLContext = create;
            return this;
        }

        public Builder needReadBackImage(boolean need) {
            this.needReadBackImage = need;
            return this;
        }

        public Builder defaultEffect(Effect effect) {
            this.defaultEffect = effect;
            return this;
        }

        public Builder inputImageOrientation(int orientation) {
            this.inputImageOrientation = orientation;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
