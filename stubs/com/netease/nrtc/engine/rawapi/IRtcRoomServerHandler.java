// Stand-in for NetEase NRTC, which no registry serves: the result of a room server request.
package com.netease.nrtc.engine.rawapi;

public interface IRtcRoomServerHandler {
    void onResult(int code, String message);
}
