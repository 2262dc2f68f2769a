/*
 * Holds the draft state of one publish action in a process-wide singleton: the target topic (id,
 * name and position), whether it is a topic post, and whether its content is images or video. The
 * selected media live in the picture library's ImagesObservable singleton, and this class only
 * appends to, replaces, reads or clears that list. Callers set the topic with setPostInfo, add
 * media, query isPost, isImage or isVideo, and call reset to empty both fields and selection.
 */
package net.pellara.pm.controller;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishHelper {

    private final String tag = this.getClass().getSimpleName();

    private String topicId;
    private String topicName;
    private int topicPosition;
    private PublishType publishType = PublishType.NONE;
    private PublishContent publishContent = PublishContent.NONE;

    private static PublishHelper instance;

    private PublishHelper() {

    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and later calls
     * return the existing object without synchronizing.
     */
    public static PublishHelper getInstance() {
        if (instance == null) {
            synchronized (PublishHelper.class) {
                if (instance == null) {
                    instance = new PublishHelper();
                }
            }
        }
        return instance;
    }

    private void setPublishContent(PublishContent publishContent) {
        this.publishContent = publishContent;
    }

    private void setPublishType(PublishType publishType) {
        this.publishType = publishType;
    }

    private void clearSelection() {
        com.luck.picture.lib.observable.ImagesObservable.getInstance().clearLocalMedia();
    }

    public void addImage(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType(1);
        media.setPictureType(com.luck.picture.lib.config.PictureMimeType.createImageType(path));
        com.luck.picture.lib.observable.ImagesObservable.getInstance().readLocalMedias().add(media);
        setPublishContent(PublishContent.IMAGE);
    }

    public void setPostInfo(String id, String name, int position) {
        this.topicId = id;
        this.topicName = name;
        this.topicPosition = position;
        setPublishType(PublishType.POST);
    }

    /**
     * The content flag is set to IMAGE even when the given list is empty.
     */
    public void setImages(List<LocalMedia> images) {
        replaceSelection(images);
        setPublishContent(PublishContent.IMAGE);
    }

    public List<LocalMedia> getSelectedMedia() {
        return com.luck.picture.lib.observable.ImagesObservable.getInstance().readLocalMedias();
    }

    /**
     * Mirrors addImage but uses mime type 2 and a video picture type. The content flag reflects
     * only the latest add, so adding a video after images reports VIDEO while the images stay in
     * the list.
     */
    public void addVideo(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType(2);
        media.setPictureType(com.luck.picture.lib.config.PictureMimeType.createVideoType(path));
        com.luck.picture.lib.observable.ImagesObservable.getInstance().readLocalMedias().add(media);
        setPublishContent(PublishContent.VIDEO);
    }

    public void replaceSelection(List<LocalMedia> selectedList) {
        com.luck.picture.lib.observable.ImagesObservable.getInstance().saveLocalMedia(selectedList);
    }

    public boolean isPost() {
        return publishType == PublishType.POST;
    }

    public boolean isImage() {
        return publishContent == PublishContent.IMAGE;
    }

    public boolean isVideo() {
        return publishContent == PublishContent.VIDEO;
    }

    public String getPostId() {
        return topicId;
    }

    public String getPostName() {
        return topicName;
    }

    public int getPostPosition() {
        return topicPosition;
    }

    public void resetContent() {
        setPublishContent(PublishContent.NONE);
    }

    public void resetType() {
        setPublishType(PublishType.NONE);
    }

    public void reset() {
        resetContent();
        resetType();
        clearSelection();
        // Before the first reset the topic fields are null and the position is 0; after reset they
        // are empty strings and the position is -1.
        this.topicId = "";
        this.topicPosition = -1;
        this.topicName = "";
    }

    public enum PublishContent {
        NONE,
        TEXT,
        IMAGE,
        VIDEO
    }

    public enum PublishType {
        NONE,
        POST,
        IMAGE,
        VIDEO;

    }
}
