/*
 * Fixed catalog of makeup materials, each with a display name, a type, an icon resource and an
 * asset path. faceMakeup turns an entry into a new MakeupItem.
 */
package net.pellara.pm.video.entity;

import com.faceunity.entity.MakeupItem;

import net.pellara.pm.R;

/**
 * 美妆素材：类型 0 口红，1 腮红，2 眉毛，3 眼影，4 眼线，5 睫毛，6 美瞳
 */
public enum FaceMakeupEnum {

    /**
     * Type -1 and an empty path mark the remove-makeup entry, which reuses the lipstick icon.
     */
    MAKEUP_NONE("卸妆", -1, R.drawable.face_makeup_type_lipstick, ""),
    /**
     * Lipstick entries point at .json assets, while the other types use .png images.
     */
    LIPSTICK_01("口红1", 0, R.drawable.face_makeup_type_lipstick, "lipstick/mu_lip_01.json"),
    LIPSTICK_02("口红2", 0, R.drawable.face_makeup_type_lipstick, "lipstick/mu_lip_02.json"),
    BLUSHER_01("腮红1", 1, R.drawable.face_makeup_type_blusher, "blusher/mu_blush_01.png"),
    BLUSHER_02("腮红2", 1, R.drawable.face_makeup_type_blusher, "blusher/mu_blush_02.png"),
    EYEBROW_01("眉毛1", 2, R.drawable.face_makeup_type_eyebrow, "eyebrow/mu_eyebrow_01.png"),
    EYEBROW_02("眉毛2", 2, R.drawable.face_makeup_type_eyebrow, "eyebrow/mu_eyebrow_02.png"),
    EYE_SHADOW_01("眼影1", 3, R.drawable.face_makeup_type_eye_shadow, "eyeshadow/mu_eyeshadow_01.png"),
    EYE_SHADOW_02("眼影2", 3, R.drawable.face_makeup_type_eye_shadow, "eyeshadow/mu_eyeshadow_02.png"),
    EYE_LINER_01("眼线1", 4, R.drawable.face_makeup_type_eye_liner, "eyeliner/mu_eyeliner_01.png"),
    EYE_LINER_02("眼线2", 4, R.drawable.face_makeup_type_eye_liner, "eyeliner/mu_eyeliner_02.png"),
    EYELASH_01("睫毛1", 5, R.drawable.face_makeup_type_eyelash, "eyelash/mu_eyelash_01.png"),
    EYELASH_02("睫毛2", 5, R.drawable.face_makeup_type_eyelash, "eyelash/mu_eyelash_02.png"),
    EYE_PUPIL_01("美瞳1", 6, R.drawable.face_makeup_type_eye_pupil, "eyepupil/mu_eyepupil_01.png"),
    EYE_PUPIL_02("美瞳2", 6, R.drawable.face_makeup_type_eye_pupil, "eyepupil/mu_eyepupil_02.png");

    /**
     * This public field does not replace Enum.name(), which still returns the constant name, such
     * as LIPSTICK_01.
     */
    public final String name;
    public final int type;
    public final int iconId;
    public final String path;

    FaceMakeupEnum(String name, int type, int iconId, String path) {
        this.name = name;
        this.type = type;
        this.iconId = iconId;
        this.path = path;
    }

    /**
     * Creates a new MakeupItem on each call; the intensity is 0 for MAKEUP_NONE, the only negative
     * type, and 1.0 for every other entry.
     */
    public MakeupItem faceMakeup() {
        return new MakeupItem(name, type, iconId, path, type < 0 ? 0f : 1.0f);
    }
}
