/*
 * Supplies the two title-only tabs of the music detail video list, with no icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 音乐详情的视频标签：最热、最新
 */
public class MusicVideoListEntity {

    public static ArrayList<CustomTabEntity> buildList() {
        return TextTabEntity.buildTabEntity("最热", "最新");
    }
}
