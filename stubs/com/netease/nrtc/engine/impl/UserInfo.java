// Stand-in for NetEase NRTC, which no registry serves: a user in the channel.
package com.netease.nrtc.engine.impl;

class UserInfo {
    long uid;
    int protocolVersion;
    int clientType;
    int energy;
    long joinTime;
}
