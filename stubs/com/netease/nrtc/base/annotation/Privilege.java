// Stand-in for NetEase NRTC, which no registry serves: who may touch a parameter.
package com.netease.nrtc.base.annotation;

public enum Privilege {
    PUBLIC, PROTECTED
}
