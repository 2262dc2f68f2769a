/*
 * Holds the fixed option labels for chooser dialogs and builds the environment list. The first
 * environment entries come from dev, and the later ones come from ApiUrls.BASE_URLS, looked up by
 * index key. The simple builders return the shared static arrays themselves, not copies.
 */
package net.pellara.pm.entity;

import java.util.Map;

import net.pellara.pm.common.ApiUrls;
import net.pellara.pm.controller.PublishHelper;

public class DialogListEntity {
    public static String[] dev = new String[]{"正式环境", "2.0版预发布环境"};
    public static String[] photos = new String[]{"拍摄", "从相册中选择"};
    public static String[] speeds = new String[]{"极慢", "慢", "标准", "快", "极快"};
    public static String[] groupImages = new String[]{"拍照", "从手机相册选择", "使用默认头像"};
    public static String[] publishImgs = new String[]{"拍摄", "从相册选择"};
    public static String[] publishImgs2 = new String[]{"拍照", "从相册选择"};

    /**
     * 环境列表: 先取内置名称, 其余取自请求路径表, 最后一项标为旧版预发布环境
     */
    public static String[] buildDevArray() {
        Map<Integer, String> map = ApiUrls.BASE_URLS;
        // The result length follows the map size, not dev; for example, a 3-entry map with the 2
        // dev names gives dev[0], dev[1], then the prefixed map.get(2).
        String[] array = new String[map.size()];
        for (int i = 0; i < map.size(); i++) {
            if (dev.length > i) {
                array[i] = dev[i];
            } else {
                array[i] = map.get(i);
                // Only the final index gets the prefix, and only when it lies past the dev names,
                // so a map of 2 or fewer entries yields only dev labels.
                if (i == (map.size() - 1)) {
                    String provisional = map.get(i);
                    array[i] = String.format("旧版预发布环境:%s", provisional);
                }
            }
        }
        return array;
    }

    public static String getDevString(int position) {
        // A negative position clamps to 0 and returns the first dev name; a position past dev
        // reads the map by key, without the prefix buildDevArray adds.
        if (position < 0)
            position = 0;
        String[] array = dev;
        if (position < array.length) {
            return dev[position];
        } else {
            Map<Integer, String> map = ApiUrls.BASE_URLS;
            return map.get(position);
        }

    }

    public static String[] buildPhotoArray() {
        return photos;
    }

    public static String[] buildSpeedArray() {
        return speeds;
    }

    public static String[] buildGroupArray() {
        return groupImages;
    }

    public static String[] buildPublishArray() {
        // Chooses the label set by PublishHelper's image mode; the two sets differ only in their
        // first label.
        if (PublishHelper.getInstance().isImage()) {
            return publishImgs2;
        } else {
            return publishImgs;
        }
    }
}
