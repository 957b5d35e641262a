/*
 * Holds the display data of one ad and carries it across Parcel boundaries: title, app name, icon,
 * description, cover image and its size, video link and length, app score and comment count.
 * Setters return the same object so values can be chained. writeToParcel and the Parcel
 * constructor must handle the eleven fields in the same order.
 */
package com.bd.ad.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdDescInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String adTitle;
    private String appName;
    private String iconUrl;
    private String description;
    private String coverUrl;
    private int coverWidth;
    private int coverHeight;
    private String videoUrl;
    private double videoDuration;
    private double appScore;
    private int appComment;

    /**
     * Strings stay null and numbers 0 until set; AdInfoModel.Builder uses this empty form when no
     * description is supplied.
     */
    public AdDescInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read, for example an int read where a string was
     * written.
     */
    public AdDescInfo(Parcel in) {
        adTitle = in.readString();
        appName = in.readString();
        iconUrl = in.readString();
        description = in.readString();
        coverUrl = in.readString();
        coverWidth = in.readInt();
        coverHeight = in.readInt();
        videoUrl = in.readString();
        videoDuration = in.readDouble();
        appScore = in.readDouble();
        appComment = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the contents flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the PatchProxy result reports isSupported, nothing is written here; otherwise every
        // field follows in the order the Parcel constructor expects.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 70).isSupported) {
            return;
        }
        dest.writeString(adTitle);
        dest.writeString(appName);
        dest.writeString(iconUrl);
        dest.writeString(description);
        dest.writeString(coverUrl);
        dest.writeInt(coverWidth);
        dest.writeInt(coverHeight);
        dest.writeString(videoUrl);
        dest.writeDouble(videoDuration);
        dest.writeDouble(appScore);
        dest.writeInt(appComment);
    }

    public String getAdTitle() {
        return adTitle;
    }

    /**
     * Setters return this, so a caller can write new AdDescInfo().setAdTitle(t).setAppName(n) in
     * one expression.
     */
    public AdDescInfo setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public AdDescInfo setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public AdDescInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public AdDescInfo setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public AdDescInfo setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
        return this;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public AdDescInfo setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public AdDescInfo setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public double getAppScore() {
        return appScore;
    }

    public AdDescInfo setAppScore(double appScore) {
        this.appScore = appScore;
        return this;
    }

    public int getAppComment() {
        return appComment;
    }

    public AdDescInfo setAppComment(int appComment) {
        this.appComment = appComment;
        return this;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public AdDescInfo setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    /**
     * Parcel uses this public static CREATOR to rebuild instances; AdInfoModel reads its nested
     * description through it.
     */
    public static final Creator<AdDescInfo> CREATOR = new Creator<AdDescInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AdDescInfo createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 69);
            if (result.isSupported) {
                // A supported PatchProxy result replaces normal construction and is cast to the
                // return type.
                return (AdDescInfo) result.result;
            }
            return new AdDescInfo(in);
        }

        @Override
        public AdDescInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcel expects when it reads
            // typed arrays.
            return new AdDescInfo[size];
        }
    };

    public AdDescInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppName() {
        return appName;
    }
}
