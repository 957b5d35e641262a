/*
 * Carries a game's share request between screens as a Parcelable, so it can travel in an Intent.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, which is
 * the only way the values round-trip. There are no setters for the two video check flags. They
 * therefore start as true and change only when a parcel carries false.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a game shares into a community post: text, a file, workshop data, and the game's package.
 * A shared video is checked against the length and size limits unless the bean says otherwise.
 */
public class SDKShareBean implements Parcelable {
    /**
     * The share type number that ShareIntentUtil.buildShareBean is given; the strategy classes
     * each handle one value.
     */
    private int type;
    private String gamePkgName;
    private String content;
    private String keyContent;
    private String postInfo;
    private String filePath;
    /**
     * Defaults to true, so a newly built bean asks for both video checks.
     */
    private boolean checkVideoDuration = true;
    private boolean checkVideoSize = true;

    public SDKShareBean() {
    }

    /**
     * Parcels carry no field names, so this order must match writeToParcel field for field; a
     * field added in one place and not the other shifts every value read after it.
     */
    protected SDKShareBean(Parcel in) {
        type = in.readInt();
        gamePkgName = in.readString();
        content = in.readString();
        keyContent = in.readString();
        postInfo = in.readString();
        filePath = in.readString();
        // Booleans are stored as ints, and any non-zero value reads back as true.
        checkVideoDuration = in.readInt() != 0;
        checkVideoSize = in.readInt() != 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGamePkgName() {
        return gamePkgName;
    }

    public void setGamePkgName(String gamePkgName) {
        this.gamePkgName = gamePkgName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKeyContent() {
        return keyContent;
    }

    public void setKeyContent(String keyContent) {
        this.keyContent = keyContent;
    }

    public String getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(String postInfo) {
        this.postInfo = postInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isCheckVideoDuration() {
        return checkVideoDuration;
    }

    public boolean isCheckVideoSize() {
        return checkVideoSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(gamePkgName);
        dest.writeString(content);
        dest.writeString(keyContent);
        dest.writeString(postInfo);
        dest.writeString(filePath);
        dest.writeInt(checkVideoDuration ? 1 : 0);
        dest.writeInt(checkVideoSize ? 1 : 0);
    }

    /**
     * Android finds this static field by its name to rebuild the bean from an Intent, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<SDKShareBean> CREATOR = new Creator<SDKShareBean>() {
        @Override
        public SDKShareBean createFromParcel(Parcel in) {
            return new SDKShareBean(in);
        }

        @Override
        public SDKShareBean[] newArray(int size) {
            // Returns an array of nulls; the framework fills it.
            return new SDKShareBean[size];
        }
    };
}
