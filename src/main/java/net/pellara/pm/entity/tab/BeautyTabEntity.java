/*
 * Supplies the four title-only tabs of the beauty panel, made by TextTabEntity with no icons.
 */
package net.pellara.pm.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 美颜面板的标签：美肤、美型、美妆、滤镜
 */
public class BeautyTabEntity {

    public static ArrayList<CustomTabEntity> buildList() {
        return TextTabEntity.buildTabEntity("美肤", "美型", "美妆", "滤镜");
    }
}
