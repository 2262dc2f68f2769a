/*
 * Builds the option lists for the beauty, makeup and filter panels as static factories, each
 * returning a new ArrayList on every call, so a caller can change its copy without touching what
 * other callers get. Skin and shape items pair a numeric id and a label with two float values and
 * an icon. Makeup items are picked from FaceMakeupEnum by type, with a leading "none" entry. The
 * filter list feeds FaceFilterDialog, which marks position 0 as selected at first.
 */
package net.pellara.pm.video;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.video.entity.BeautyEntity;
import net.pellara.pm.video.entity.FaceMakeupEnum;
import net.pellara.pm.video.entity.MakeupTabEntity;

public class BeautyDataSource {

    /**
     * Skin items use ids 1 and 3 to 7; the shape items in getShapeBeautyItems use ids 11 to 16, so
     * the two lists never share an id.
     */
    public static List<BeautyEntity> getSkinBeautyItems() {

        List<BeautyEntity> mBeautyItems = new ArrayList<>();

        mBeautyItems.add(new BeautyEntity(1, "精准美肤", 1.0f, 1.0f, R.drawable.face_beauty_all_blur));
        mBeautyItems.add(new BeautyEntity(3, "朦胧磨皮", 0.5f, 1.0f, R.drawable.face_beauty_blur));
        mBeautyItems.add(new BeautyEntity(4, "美白", 0.5f, 1.0f, R.drawable.face_beauty_color));
        mBeautyItems.add(new BeautyEntity(5, "红润", 0.5f, 1.0f, R.drawable.face_beauty_red));
        mBeautyItems.add(new BeautyEntity(6, "亮眼", 0.5f, 1.0f, R.drawable.face_beauty_bright_eyes));
        mBeautyItems.add(new BeautyEntity(7, "美牙", 1.0f, 1.0f, R.drawable.face_beauty_teeth));

        return mBeautyItems;
    }

    /**
     * Returns the "none" entry followed by every FaceMakeupEnum constant whose type field equals
     * the argument, in the enum's declared order; a type matched by no constant yields a
     * one-element list holding only the "none" entry.
     */
    public static List<com.faceunity.entity.MakeupItem> getMakeupsByType(int type) {
        FaceMakeupEnum[] values = FaceMakeupEnum.values();
        List<com.faceunity.entity.MakeupItem> makeupItems = new ArrayList<>(16);
        // The "none" entry is renamed and given the requested type so that it belongs to the tab
        // being built; for example, a call with type 3 returns a "none" item with type 3, followed
        // by the type-3 constants.
        com.faceunity.entity.MakeupItem noneMakeup = FaceMakeupEnum.MAKEUP_NONE.faceMakeup();
        noneMakeup.setName("无");
        noneMakeup.setType(type);
        makeupItems.add(noneMakeup);

        // Scans every enum constant on each call, so the cost grows with the size of the enum and
        // not with the size of the result.
        for (FaceMakeupEnum mMakeup : values) {
            if (mMakeup.type == type) {
                makeupItems.add(mMakeup.faceMakeup());
            }
        }
        return makeupItems;
    }

    public static List<BeautyEntity> getShapeBeautyItems() {
        List<BeautyEntity> mBeautyItems = new ArrayList<>();
        mBeautyItems.add(new BeautyEntity(11, "大眼", 0.7f, 1.0f, R.drawable.shape_beauty_eye_enlarge));
        mBeautyItems.add(new BeautyEntity(12, "瘦脸", 0.8f, 1.0f, R.drawable.shape_beauty_cheek_thinning));
        // Chin, forehead and mouth pass 0f and 0.5f as their two float values, unlike the other
        // shape items, which pass a nonzero first value with 1.0f.
        mBeautyItems.add(new BeautyEntity(13, "下巴", 0f, 0.5f, R.drawable.shape_beauty_intensity_chin));
        mBeautyItems.add(new BeautyEntity(14, "额头", 0f, 0.5f, R.drawable.shape_beauty_intensity_forehead));
        mBeautyItems.add(new BeautyEntity(15, "瘦鼻", 0.5f, 1.0f, R.drawable.shape_beauty_intensity_nose));
        mBeautyItems.add(new BeautyEntity(16, "嘴形", 0f, 0.5f, R.drawable.shape_beauty_intensity_mouth));
        return mBeautyItems;
    }

    /**
     * Each tab passes an integer from 0 to 6 that follows its place in the list, so index i of the
     * result carries the value i.
     */
    public static List<MakeupTabEntity> getMakeupTypes() {
        List<MakeupTabEntity> makeupTabEntities = new ArrayList<>();
        makeupTabEntities.add(new MakeupTabEntity("口红", 0, R.drawable.face_makeup_type_lipstick));
        makeupTabEntities.add(new MakeupTabEntity("腮红", 1, R.drawable.face_makeup_type_blusher));
        makeupTabEntities.add(new MakeupTabEntity("眉毛", 2, R.drawable.face_makeup_type_eyebrow));
        makeupTabEntities.add(new MakeupTabEntity("眼影", 3, R.drawable.face_makeup_type_eye_shadow));
        makeupTabEntities.add(new MakeupTabEntity("眼线", 4, R.drawable.face_makeup_type_eye_liner));
        makeupTabEntities.add(new MakeupTabEntity("睫毛", 5, R.drawable.face_makeup_type_eyelash));
        makeupTabEntities.add(new MakeupTabEntity("美瞳", 6, R.drawable.face_makeup_type_eye_pupil));
        return makeupTabEntities;
    }

    /**
     * 滤镜数据
     */
    public static List<com.faceunity.entity.Filter> getFilterItems() {
        // Order matters: FaceFilterDialog starts with selectedPosition 0, so the "origin" entry
        // appears selected until the user taps another one. Every entry passes 1 as its last
        // argument.
        List<com.faceunity.entity.Filter> filterItems = new ArrayList<>();
        filterItems.add(new com.faceunity.entity.Filter("origin", R.drawable.nature, R.string.origin_beauty, 1));
        filterItems.add(new com.faceunity.entity.Filter("ziran", R.drawable.origin, R.string.ziran, 1));
        filterItems.add(new com.faceunity.entity.Filter("danya", R.drawable.qingxin, R.string.danya, 1));
        filterItems.add(new com.faceunity.entity.Filter("fennen", R.drawable.shaonv, R.string.fennen, 1));
        filterItems.add(new com.faceunity.entity.Filter("qingxin", R.drawable.ziran, R.string.qingxin, 1));
        filterItems.add(new com.faceunity.entity.Filter("hongrun", R.drawable.hongrun, R.string.hongrun, 1));
        return filterItems;
    }
}
