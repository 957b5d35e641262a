/*
 * Parcelable wrapper for the second version of the ball ads: a show flag, a ban reason and a list
 * of FloatingBallAdSlot. Each slot is parcelled by its own CREATOR inside a typed list.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ads of the floating ball: whether they show, why not, and their places.
 */
public class FloatingBallAdV2Model implements Parcelable {

    @SerializedName("show_ad")
    private boolean showAd;
    @SerializedName("ban_ad_reason")
    private String banAdReason;
    @SerializedName("ad_slot_list")
    private List<FloatingBallAdSlot> adSlotList;

    protected FloatingBallAdV2Model(Parcel in) {
        showAd = in.readInt() == 1;
        banAdReason = in.readString();
        // createTypedArrayList returns null when a null list was written, so the list can be null
        // after a Parcel trip, as well as when the JSON lacks ad_slot_list.
        adSlotList = in.createTypedArrayList(FloatingBallAdSlot.CREATOR);
    }

    public boolean isShowAd() {
        return showAd;
    }

    public String getBanAdReason() {
        return banAdReason;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this model.
     */
    public List<FloatingBallAdSlot> getAdSlotList() {
        return adSlotList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showAd ? 1 : 0);
        dest.writeString(banAdReason);
        dest.writeTypedList(adSlotList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatingBallAdV2Model> CREATOR = new Creator<FloatingBallAdV2Model>() {
        @Override
        public FloatingBallAdV2Model createFromParcel(Parcel in) {
            return new FloatingBallAdV2Model(in);
        }

        @Override
        public FloatingBallAdV2Model[] newArray(int size) {
            return new FloatingBallAdV2Model[size];
        }
    };
}
