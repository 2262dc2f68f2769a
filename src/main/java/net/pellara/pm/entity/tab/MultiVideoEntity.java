/*
 * Supplies the two title-only tabs of the upload screen, made by TextTabEntity with no icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 上传的标签：视频、图片
 */
public class MultiVideoEntity {

    public static ArrayList<CustomTabEntity> buildList() {
        return TextTabEntity.buildTabEntity("视频", "图片");
    }
}
