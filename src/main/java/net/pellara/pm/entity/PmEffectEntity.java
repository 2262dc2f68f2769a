/*
 * Serializable effect description built either from packaged resources or from network data. The
 * db, path and JSON fields are filled separately from the network fields. The two paths share
 * parentId as a String, so entries from either source compare the same way.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PmEffectEntity implements Serializable {
    public String id;
    public String parentId; //分组id
    public String name; //名字
    public String url;
    public String tips; //提示文字
    public String bundleUrl; //下载链接
    public String bundleName; //名字
    public String createTime;
    public String updateTime;
    public boolean isDelete; //是否可以删除
    public boolean isDownload; //是不已下载完成

    public int maxFace; //最大人脸数
    //=====================================
    //=====     以下使用于内置数据      =====
    //=====================================
    public int dbId;
    public String bundlePath;  //解压目录
    public int resId;          //内置资源

    public long addTime;       //添加时间
    public String effectJson;  //params 数据

    /**
     * 内置数据构建
     */
    public PmEffectEntity(String bundleName, int resId, String bundlePath, int maxFace, int parentId, String tips) {
        // The packaged form uses name, resId and bundlePath to identify the effect; id, url and
        // bundleUrl stay null.
        this.bundleName = bundleName;
        this.resId = resId;
        this.bundlePath = bundlePath;
        this.maxFace = maxFace;
        // parentId is stored as text, so 3 becomes "3", matching the String that the network form
        // receives.
        this.parentId = String.valueOf(parentId);
        this.tips = tips;
    }


    /**
     * 数据来源于网络
     */
    public PmEffectEntity(String id, String parentId, String name, String url, String tips, String bundleUrl, String bundleName, String createTime, String updateTime, int maxFace) {
        // The network form leaves resId and dbId at 0, and bundlePath, addTime and effectJson at
        // their defaults.
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.url = url;
        this.tips = tips;
        this.bundleUrl = bundleUrl;
        this.bundleName = bundleName;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.maxFace = maxFace;
    }

    /**
     * No-arg form; all fields keep their defaults.
     */
    public PmEffectEntity() {
    }
}
