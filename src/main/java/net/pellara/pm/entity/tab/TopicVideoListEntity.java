/*
 * Supplies the two title-only tabs of the topic video list, with no icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 话题的视频标签：最热、最新
 */
public class TopicVideoListEntity {

    public static ArrayList<CustomTabEntity> buildList() {
        return TextTabEntity.buildTabEntity("最热", "最新");
    }
}
