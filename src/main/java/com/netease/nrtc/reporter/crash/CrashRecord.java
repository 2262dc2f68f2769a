/*
 * Holds one stored crash hash and the report version it was saved under; rebuilt when stored
 * records are pruned.
 */
package com.netease.nrtc.reporter.crash;

class CrashRecord {
    private String md5;
    private int version;

    public CrashRecord(String md5, int version) {
        this.md5 = md5;
        this.version = version;
    }

    public String getMd5() {
        return md5;
    }

    public int getVersion() {
        return version;
    }
}
