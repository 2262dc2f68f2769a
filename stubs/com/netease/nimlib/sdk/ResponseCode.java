// Stand-in for NetEase NIM SDK's ResponseCode, which no registry serves: the codes the stand-in services answer with.
package com.netease.nimlib.sdk;

public interface ResponseCode {

    int RES_SUCCESS = 200;
    int RES_ENONEXIST = 404;
    int RES_TEAM_ENOTEXIST = 803;
    int RES_EXCEPTION = 1000;
}
