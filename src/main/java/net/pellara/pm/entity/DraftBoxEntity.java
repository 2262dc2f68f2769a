/*
 * Serializable record of a saved video draft: media and edit paths, cover frame, music choice,
 * text, topic JSON, school and add time. toValues turns it into ContentValues whose keys name the
 * stored columns, and it tags the row with the user id held by UserManager at the moment it is
 * called. id, isShow, isCheck and isLose stay on the object only, because toValues does not write
 * them.
 */
package net.pellara.pm.entity;

import android.content.ContentValues;

import java.io.Serializable;

import net.pellara.pm.controller.UserManager;

public class DraftBoxEntity implements Serializable {
    public int id; //草稿箱id
    public String videoPath;
    public String videoCoverPath;
    public String videoDraftTag;
    public String videoPathArray;
    public long videoCoverFrame;
    public boolean isNativePath;

    public String videoEditPath;

    public String musicId; //当前的音乐id
    public String musicPath;
    public String musicName; //音乐名字
    public int musicPosition; //音乐位置
    public int musicDuration;

    public long addTime;

    public String content;
    public String title;
    public String topicJson;
    /**
     * isShow, isCheck and isLose are neither written by toValues nor printed by toString.
     */
    public boolean isShow;
    public boolean isCheck;
    public String schoolName;
    public String schoolId;
    public boolean isLose;

    /**
     * Prints every persisted field plus id, but leaves out isShow, isCheck and isLose.
     */
    @Override
    public String toString() {
        return "DraftBoxEntity{"
                + "id=" + id
                + ", videoPath='" + videoPath + '\''
                + ", videoCoverPath='" + videoCoverPath + '\''
                + ", videoDraftTag='" + videoDraftTag + '\''
                + ", videoPathArray='" + videoPathArray + '\''
                + ", videoCoverFrame=" + videoCoverFrame
                + ", isNativePath=" + isNativePath
                + ", videoEditPath='" + videoEditPath + '\''
                + ", musicId='" + musicId + '\''
                + ", musicPath='" + musicPath + '\''
                + ", musicName='" + musicName + '\''
                + ", musicPosition=" + musicPosition
                + ", musicDuration=" + musicDuration
                + ", addTime=" + addTime
                + ", content='" + content + '\''
                + ", title='" + title + '\''
                + ", topicJson='" + topicJson + '\''
                + ", schoolName='" + schoolName + '\''
                + ", schoolId='" + schoolId + '\''
                + '}';
    }

    /**
     * Each key acts as a column name, so renaming a key here changes which column receives the
     * value; id is left out.
     */
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        // The owner id is read when this runs, so the draft is tagged with whatever user
        // UserManager holds at save time.
        values.put("userId", UserManager.getInstance().getUserId());
        values.put("videoPath", videoPath);
        values.put("videoCoverPath", videoCoverPath);
        values.put("videoDraftTag", videoDraftTag);
        values.put("videoPathArray", videoPathArray);
        values.put("videoCoverFrame", videoCoverFrame);
        values.put("videoEditPath", videoEditPath);
        // The boolean is stored as the integer 1 or 0.
        values.put("isNativePath", isNativePath ? 1 : 0);
        values.put("musicId", musicId);
        values.put("musicPath", musicPath);
        values.put("musicName", musicName);
        values.put("musicPosition", musicPosition);
        values.put("musicDuration", musicDuration);
        values.put("topicJson", topicJson);
        values.put("schoolName", schoolName);
        values.put("schoolId", schoolId);
        // addTime and videoCoverFrame are put as long values, keeping the full 64-bit range.
        values.put("addTime", addTime);
        values.put("content", content);
        values.put("title", title);
        return values;
    }

}
