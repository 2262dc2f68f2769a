/*
 * Response base for music categories; the nested MusicCateEntity holds one category, and no field
 * of the outer class refers to it.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

/**
 * @Description 音乐分类
 */

public class PMusicCateEntity extends BaseEntity implements Serializable {

    /**
     * Unlike the outer class, this nested class is not Serializable.
     */
    public static class MusicCateEntity {
        public String id;
        public String name;
        public String addtime;
        public String logo;
        /**
         * Both constructors leave isMore false and moreLogoId 0.
         */
        public boolean isMore;
        public int moreLogoId;

        public MusicCateEntity() {
        }

        public MusicCateEntity(String id, String name,
                               String addtime, String logo) {
            this.id = id;
            this.name = name;
            this.addtime = addtime;
            this.logo = logo;
        }
    }
}
