/*
 * Share data for a music item: id, name, share image, the use count as text, and an H5 page URL.
 */
package net.pellara.pm.entity;

public class PmMusicShareEntity extends BaseEntity {

    public String musicId;          //音乐id
    public String musicName;        //音乐名字
    public String musicImageUrl;    //音乐分享图片
    public String useCount;         //使用量
    public String htmlUrl;          //H5页面
}
