/*
 * Holds one home-page banner record. The constructor does not take type, so type stays null unless
 * it is assigned directly.
 */
package net.pellara.pm.entity.dto;

/**
 * 首页轮播图数据实体
 */
public class PBannerResultEntity {


    public String id = null;
    public String groupId = null;
    public String type;
    public String universityId = null;
    public String imageUrl = null;

    public PBannerResultEntity() {
    }

    public PBannerResultEntity(String id, String groupId, String universityId, String imageUrl) {
        this.id = id;
        this.groupId = groupId;
        this.universityId = universityId;
        this.imageUrl = imageUrl;
    }


}
