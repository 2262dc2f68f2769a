/*
 * Describes a version entry: title, descr, downloadUrl and version strings plus three Boolean
 * flags newFlag, forceFlag and varNewFlag, each mapped by Gson to the JSON key of the same name.
 * Strings start null and all three flags start false, so JSON without a flag key leaves it false.
 * Every field has a plain setter and a same-named chaining method that returns this; strings are
 * read with getX and the flags with isX. equals and hashCode compare all seven fields, and
 * toString prints them in declaration order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("title")
    private String title = null;

    @SerializedName("descr")
    private String descr = null;

    @SerializedName("newFlag")
    private Boolean newFlag = false;

    @SerializedName("forceFlag")
    private Boolean forceFlag = false;

    @SerializedName("downloadUrl")
    private String downloadUrl = null;

    /**
     * Kept as a plain string; nothing here parses or orders version values, so equals compares it
     * character by character.
     */
    @SerializedName("version")
    private String version = null;

    /**
     * Like the other two flags, a Boolean wrapper: it can be set to null, and unboxing that null
     * in a condition throws NullPointerException.
     */
    @SerializedName("varNewFlag")
    private Boolean varNewFlag = false;

    /**
     * Null prints as the word null; a multi-line descr has four spaces added after each newline so
     * its lines stay indented in toString output.
     */
    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public VersionInfo descr(String descr) {
        
        this.descr = descr;
        return this;
    }

    public VersionInfo downloadUrl(String downloadUrl) {
        
        this.downloadUrl = downloadUrl;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) o;
        // All seven fields must match; Objects.equals counts two nulls as equal, so two freshly
        // built objects are equal.
        return Objects.equals(this.title, versionInfo.title) &&
            Objects.equals(this.descr, versionInfo.descr) &&
            Objects.equals(this.newFlag, versionInfo.newFlag) &&
            Objects.equals(this.forceFlag, versionInfo.forceFlag) &&
            Objects.equals(this.downloadUrl, versionInfo.downloadUrl) &&
            Objects.equals(this.version, versionInfo.version) &&
            Objects.equals(this.varNewFlag, versionInfo.varNewFlag);
    }

    public VersionInfo forceFlag(Boolean forceFlag) {
        
        this.forceFlag = forceFlag;
        return this;
    }

    public String getDescr() {
        return descr;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Uses the seven fields of equals in the same order, keeping equal objects at equal hash
        // codes.
        return Objects.hash(title, descr, newFlag, forceFlag, downloadUrl, version, varNewFlag);
    }

    /**
     * Returns the stored wrapper, which is null only if null was set.
     */
    public Boolean isForceFlag() {
        return forceFlag;
    }

    public Boolean isNewFlag() {
        return newFlag;
    }

    public Boolean isVarNewFlag() {
        return varNewFlag;
    }

    public VersionInfo newFlag(Boolean newFlag) {
        
        this.newFlag = newFlag;
        return this;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceFlag(Boolean forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setNewFlag(Boolean newFlag) {
        this.newFlag = newFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVarNewFlag(Boolean varNewFlag) {
        this.varNewFlag = varNewFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public VersionInfo title(String title) {
        
        this.title = title;
        return this;
    }

    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class VersionInfo {\n");
        
        sb.append("    title: ").append(formatValue(title)).append("\n");
        sb.append("    descr: ").append(formatValue(descr)).append("\n");
        sb.append("    newFlag: ").append(formatValue(newFlag)).append("\n");
        sb.append("    forceFlag: ").append(formatValue(forceFlag)).append("\n");
        sb.append("    downloadUrl: ").append(formatValue(downloadUrl)).append("\n");
        sb.append("    version: ").append(formatValue(version)).append("\n");
        sb.append("    varNewFlag: ").append(formatValue(varNewFlag)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public VersionInfo varNewFlag(Boolean varNewFlag) {
        
        this.varNewFlag = varNewFlag;
        return this;
    }

    public VersionInfo version(String version) {
        
        this.version = version;
        return this;
    }

}
