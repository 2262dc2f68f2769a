/*
 * Holds an app-version check result: title, description, new and forced flags, download address
 * and version string.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmNewVersionEntity implements Serializable  {

    public String title;
    public String descr;
    public boolean newFlag;
    public boolean forceFlag;
    public String downloadUrl;
    public String version;


    /**
     * The only constructor, so all six fields are supplied at once.
     */
    public PmNewVersionEntity(String title, String descr, boolean newFlag, boolean forceFlag, String downloadUrl, String version) {
        this.title = title;
        this.descr = descr;
        this.newFlag = newFlag;
        this.forceFlag = forceFlag;
        this.downloadUrl = downloadUrl;
        this.version = version;
    }
}
