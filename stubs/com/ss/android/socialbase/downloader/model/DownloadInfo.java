// Stands in for the download engine's task record: one row of the "downloader" table, kept by task id.
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.List;

public class DownloadInfo implements Parcelable {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PREPARE = 1;
    public static final int STATUS_RUNNING = 4;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_SUCCESSFUL = -3;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_CANCELED = -4;

    int id;
    String url;
    String name;
    String savePath;
    String title;
    String packageName;
    String iconUrl;
    String mimeType;
    String md5;
    volatile int status;
    volatile long curBytes;
    long totalBytes;
    long downloadTime;
    volatile double downloadSpeed;
    List<String> backUpUrls;

    public DownloadInfo(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    public DownloadInfo(Cursor c) {
        id = c.getInt(c.getColumnIndexOrThrow("_id"));
        url = c.getString(c.getColumnIndexOrThrow("url"));
        name = c.getString(c.getColumnIndexOrThrow("name"));
        savePath = c.getString(c.getColumnIndexOrThrow("savePath"));
        title = c.getString(c.getColumnIndexOrThrow("title"));
        packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
        iconUrl = c.getString(c.getColumnIndexOrThrow("iconUrl"));
        mimeType = c.getString(c.getColumnIndexOrThrow("mimeType"));
        md5 = c.getString(c.getColumnIndexOrThrow("md5"));
        status = c.getInt(c.getColumnIndexOrThrow("status"));
        curBytes = c.getLong(c.getColumnIndexOrThrow("curBytes"));
        totalBytes = c.getLong(c.getColumnIndexOrThrow("totalBytes"));
        downloadTime = c.getLong(c.getColumnIndexOrThrow("downloadTime"));
    }

    public ContentValues toContentValues() {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("url", url);
        v.put("name", name);
        v.put("savePath", savePath);
        v.put("title", title);
        v.put("packageName", packageName);
        v.put("iconUrl", iconUrl);
        v.put("mimeType", mimeType);
        v.put("md5", md5);
        v.put("status", status);
        v.put("curBytes", curBytes);
        v.put("totalBytes", totalBytes);
        v.put("downloadTime", downloadTime);
        return v;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getRealStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void addDownloadTime(long ms) {
        downloadTime += ms;
    }

    // Speed of the running task in MB/s.
    public double getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(double downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public List<String> getBackUpUrls() {
        return backUpUrls;
    }

    public void setBackUpUrls(List<String> backUpUrls) {
        this.backUpUrls = backUpUrls;
    }

    // Percent done, 0 to 100.
    public int getDownloadProcess() {
        return totalBytes <= 0 ? 0 : (int) Math.min(100, curBytes * 100 / totalBytes);
    }

    public File getTargetFile() {
        return new File(savePath, name);
    }

    public File getTempFile() {
        return new File(savePath, name + ".tp");
    }

    public boolean isFinished() {
        return status == STATUS_SUCCESSFUL;
    }

    public boolean isActive() {
        return status == STATUS_PREPARE || status == STATUS_RUNNING;
    }

    @Override
    public String toString() {
        return "DownloadInfo{id=" + id + ", url=" + url + ", name=" + name + ", status=" + status
                + ", " + curBytes + "/" + totalBytes + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(id);
        p.writeString(url);
        p.writeString(name);
        p.writeString(savePath);
        p.writeString(title);
        p.writeString(packageName);
        p.writeString(iconUrl);
        p.writeString(mimeType);
        p.writeString(md5);
        p.writeInt(status);
        p.writeLong(curBytes);
        p.writeLong(totalBytes);
        p.writeLong(downloadTime);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel p) {
            DownloadInfo i = new DownloadInfo(p.readInt(), p.readString(), p.readString(), p.readString());
            i.title = p.readString();
            i.packageName = p.readString();
            i.iconUrl = p.readString();
            i.mimeType = p.readString();
            i.md5 = p.readString();
            i.status = p.readInt();
            i.curBytes = p.readLong();
            i.totalBytes = p.readLong();
            i.downloadTime = p.readLong();
            return i;
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
