// Stand-in for NetEase NIM SDK's LocalAntiSpamResult, which no registry serves: operator 0 = no word matched,
// 1 = content replaced, 2 = blocked locally, 3 = to be checked by the server.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {

    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
