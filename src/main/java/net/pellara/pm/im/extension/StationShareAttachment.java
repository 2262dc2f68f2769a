/*
 * Share message for a piece of content, made of four string fields stored under their own keys in
 * the data object. parseData reads each with getString, so missing or null keys become null;
 * packData writes all four back, with a null field written as JSON null.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;

/**
 * 作品/视频分享
 */
public class StationShareAttachment extends CustomAttachment {

    /**
     * These key names form the JSON both written and read here; renaming one stops earlier
     * messages from reading that field.
     */
    private static final String KEY_CONTENT_ID = "contentID";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_MESSAGE_TITLE = "messageTitle";
    private static final String KEY_MESSAGE_TYPE = "messageType";

    private String contentID;
    private String imageUrl;
    private String messageTitle;
    private String messageType;

    public StationShareAttachment() {
        super(CustomAttachmentType.StationShare);
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    protected void parseData(JsonObject data) {
        // Example: {"contentID":"7","imageUrl":null} gives contentID "7" and imageUrl null; a
        // numeric 7 would also read as "7" through getAsString.
        contentID = getString(data, KEY_CONTENT_ID);
        imageUrl = getString(data, KEY_IMAGE_URL);
        messageTitle = getString(data, KEY_MESSAGE_TITLE);
        messageType = getString(data, KEY_MESSAGE_TYPE);
    }

    @Override
    protected JsonObject packData() {
        JsonObject data = new JsonObject();
        // addProperty with a null String stores JSON null, which getString reads back as null.
        data.addProperty(KEY_CONTENT_ID, contentID);
        data.addProperty(KEY_IMAGE_URL, imageUrl);
        data.addProperty(KEY_MESSAGE_TITLE, messageTitle);
        data.addProperty(KEY_MESSAGE_TYPE, messageType);
        return data;
    }
}
