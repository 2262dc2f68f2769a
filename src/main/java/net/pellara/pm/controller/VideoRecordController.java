/*
 * Holds the state of one video record-and-publish flow in static fields, so any screen can read or
 * write it without passing objects around. The fields form groups that can be cleared separately:
 * the main recording (path, cover, music, topic and flags), temporary edit values, draft identity
 * and size, and extra text. resetAll clears those groups and then every remaining field, leaving
 * each field null, false or zero except comeMode, which becomes NONE.
 */
package net.pellara.pm.controller;

public class VideoRecordController {

    public enum ComeMode {
        NONE, TOPIC, MUSIC, DRAFT
    }

    /**
     * Stays null until a reset runs; resetMain and resetAll set it to NONE.
     */
    public static ComeMode comeMode;
    public static String videoPath;
    public static String coverPath;
    public static String videoName;
    public static String topicTitle;
    public static boolean edited;
    public static String musicId;
    public static boolean musicSelected;
    public static String musicName;
    public static long duration;
    public static String draftId;
    public static String draftTitle;
    public static String draftPath;
    public static int width;
    public static int height;
    public static String tempPath;
    public static String tempTitle;
    public static String tempCover;
    public static String tempTopic;
    public static String tempDesc;
    public static String extraText;
    public static String extraTag;

    public static boolean recordingDone;
    public static boolean uploading;

    public static String videoDraftTag;
    public static String videoPathArray;
    public static String videoEditPath;
    public static boolean isNativePath;
    public static String musicPath;
    public static int musicPosition;
    public static int musicDuration;
    public static String title;
    public static String content;
    public static String topicJson;
    public static String topicId;
    public static String topicName;
    public static String topicSchoolId;
    public static String topicSchoolName;
    public static String schoolId;
    public static String schoolName;
    public static boolean isFromDraft;
    public static boolean isDraftLoaded;

    /**
     * Clears the recording and its music and topic choices. It keeps the temp, draft and extra
     * values, and also the publish fields such as title, musicPath and topicId.
     */
    public static void resetMain() {
        videoPath = null;
        videoName = null;
        coverPath = null;
        duration = 0;

        musicId = null;
        musicName = null;

        topicTitle = null;
        edited = false;

        recordingDone = false;
        uploading = false;

        comeMode = ComeMode.NONE;

        musicSelected = false;
    }

    public static void resetTemp() {
        tempTitle = null;
        tempCover = null;
        tempTopic = null;
        tempDesc = null;
        tempPath = null;
    }

    /**
     * Width and height are cleared here together with the draft, not in resetMain.
     */
    public static void resetDraft() {
        draftId = null;
        draftTitle = null;
        draftPath = null;
        height = 0;
        width = 0;
    }

    public static void resetExtra() {
        extraText = null;
        extraTag = null;
    }

    /**
     * Calls the four group resets first, then clears the fields that no group reset touches.
     */
    public static void resetAll() {
        resetMain();
        resetTemp();
        resetDraft();
        resetExtra();
        videoDraftTag = null;
        videoPathArray = null;
        videoEditPath = null;
        isNativePath = false;
        musicPath = null;
        musicPosition = 0;
        musicDuration = 0;
        title = null;
        content = null;
        topicJson = null;
        topicId = null;
        topicName = null;
        topicSchoolId = null;
        topicSchoolName = null;
        schoolId = null;
        schoolName = null;
        isFromDraft = false;
        isDraftLoaded = false;
    }
}
