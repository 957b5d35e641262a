/*
 * Mutable Parcelable describing one ad place. It is filled by Gson from the SerializedName keys or
 * by its setters, and sent between processes by Parcel. Unlike FloatingBallAdModel and
 * FloatingBallAdV2Model, it has a public no-argument constructor.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One ad place of the floating ball ("FEED" inside the menu or "OUTSIDE" beside the ball) and how
 * often it is shown.
 */
public class FloatingBallAdSlot implements Parcelable {

    @SerializedName("ad_scene")
    private String adScene;
    @SerializedName("ad_slot_id")
    private String adSlotId;
    @SerializedName("vertical_ad_slot_id")
    private String verticalAdSlotId;
    @SerializedName("ad_slot_style")
    private int adSlotStyle;
    /**
     * The JSON key ad_pull_cnt is held as adPullCount.
     */
    @SerializedName("ad_pull_cnt")
    private int adPullCount;
    @SerializedName("repeat_threshold")
    private int repeatThreshold;
    /** Seconds between two ads. */
    @SerializedName("ad_interval")
    private long adInterval;
    /**
     * The JSON key ad_show_cnt is held as maxShowCnt and reached through getMaxShowCnt and
     * setMaxShowCnt.
     */
    @SerializedName("ad_show_cnt")
    private int maxShowCnt;

    /**
     * Lets a slot be built in code and filled through the setters; until then the strings are null
     * and the numbers 0.
     */
    public FloatingBallAdSlot() {
    }

    /**
     * Read order must match writeToParcel: three strings, three ints, the long interval, then the
     * show count. adInterval is the only long, so reading it as an int would shift the last read.
     */
    protected FloatingBallAdSlot(Parcel in) {
        adScene = in.readString();
        adSlotId = in.readString();
        verticalAdSlotId = in.readString();
        adSlotStyle = in.readInt();
        adPullCount = in.readInt();
        repeatThreshold = in.readInt();
        adInterval = in.readLong();
        maxShowCnt = in.readInt();
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public String getVerticalAdSlotId() {
        return verticalAdSlotId;
    }

    public void setVerticalAdSlotId(String verticalAdSlotId) {
        this.verticalAdSlotId = verticalAdSlotId;
    }

    public int getAdSlotStyle() {
        return adSlotStyle;
    }

    public void setAdSlotStyle(int adSlotStyle) {
        this.adSlotStyle = adSlotStyle;
    }

    public int getAdPullCount() {
        return adPullCount;
    }

    public void setAdPullCount(int adPullCount) {
        this.adPullCount = adPullCount;
    }

    public int getRepeatThreshold() {
        return repeatThreshold;
    }

    public void setRepeatThreshold(int repeatThreshold) {
        this.repeatThreshold = repeatThreshold;
    }

    public long getAdInterval() {
        // Returned as stored, in seconds per the field note; a caller wanting milliseconds
        // multiplies, so 30 becomes 30000.
        return adInterval;
    }

    public void setAdInterval(long adInterval) {
        this.adInterval = adInterval;
    }

    public int getMaxShowCnt() {
        return maxShowCnt;
    }

    public void setMaxShowCnt(int maxShowCnt) {
        this.maxShowCnt = maxShowCnt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adScene);
        dest.writeString(adSlotId);
        dest.writeString(verticalAdSlotId);
        dest.writeInt(adSlotStyle);
        dest.writeInt(adPullCount);
        dest.writeInt(repeatThreshold);
        dest.writeLong(adInterval);
        dest.writeInt(maxShowCnt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Lists all eight fields in the same order as the parcel.
        return "FloatingBallAdSlot{adScene=" + adScene + ", adSlotId=" + adSlotId + ", verticalAdSlotId="
                + verticalAdSlotId + ", adSlotStyle=" + adSlotStyle + ", adPullCount=" + adPullCount
                + ", repeatThreshold=" + repeatThreshold + ", adInterval=" + adInterval + ", maxShowCnt=" + maxShowCnt + "}";
    }

    public static final Creator<FloatingBallAdSlot> CREATOR = new Creator<FloatingBallAdSlot>() {
        @Override
        public FloatingBallAdSlot createFromParcel(Parcel in) {
            return new FloatingBallAdSlot(in);
        }

        @Override
        public FloatingBallAdSlot[] newArray(int size) {
            return new FloatingBallAdSlot[size];
        }
    };
}
