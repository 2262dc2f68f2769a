// Stand-in for NetEase NRTC, which no registry serves: a callback per user id.
package com.netease.nrtc.base.callback;

public interface UidVisitor {
    void visit(long uid);
}
