// Stand-in for NetEase NIM SDK's FileAttachment, which no registry serves: a file's local path and its URL.
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.Gson;

public class FileAttachment implements MsgAttachment {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
