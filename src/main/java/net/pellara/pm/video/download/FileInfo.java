/*
 * Describes one download (source url, file name, target path, byte counts, speed and status) and
 * carries it between components as a Parcelable or into database rows through toContentValues. The
 * status is an int that MainThreadListener sets on each callback and FileInfoDao stores; speed is
 * written to parcels but not to database rows.
 */
package net.pellara.pm.video.download;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
public class FileInfo implements Parcelable {
    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    private String url;
    private String name;
    private String path;
    private int totalBytes;
    private int loadBytes;
    private int speed;
    private int status;

    /**
     * Reads fields in exactly the order writeToParcel writes them (url, name, totalBytes,
     * loadBytes, speed, status, path); changing one order without the other mixes up the values.
     */
    protected FileInfo(Parcel in) {
        this.url = in.readString();
        this.name = in.readString();
        this.totalBytes = in.readInt();
        this.loadBytes = in.readInt();
        this.speed = in.readInt();
        this.status = in.readInt();
        this.path = in.readString();
    }

    /**
     * A new download starts with status 0, zero byte counts and zero speed, and takes its path
     * from DownloadManager.getDownloadPath(); FileInfoDao overwrites that path with the stored one
     * when it reads a row.
     */
    public FileInfo(String url, String name) {
        this.url = url;
        this.name = name;
        this.status = 0;

        this.totalBytes = 0;
        this.loadBytes = 0;
        this.speed = 0;
        this.path = DownloadManager.getDownloadPath();
    }

    public String getUrl() {
        return url;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return name;
    }

    public void setLoadBytes(int loadBytes) {
        this.loadBytes = loadBytes;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getLoadBytes() {
        return loadBytes;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    /**
     * Keys match the file_info columns that DatabaseHelper creates; speed and the autoincrement id
     * are left out, so a row read back has speed 0.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("url", getUrl());
        values.put("name", getFileName());
        values.put("path", getPath());
        values.put("loadBytes", getLoadBytes());
        values.put("totalBytes", getTotalBytes());
        values.put("status", getStatus());
        return values;
    }

    @Override
    public String toString() {
        return "FileInfo{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", totalBytes=" + totalBytes +
                ", loadBytes=" + loadBytes +
                ", speed=" + speed +
                ", status=" + status +
                ", path='" + path + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.totalBytes);
        dest.writeInt(this.loadBytes);
        dest.writeInt(this.speed);
        dest.writeInt(this.status);
        dest.writeString(this.path);
    }
}
