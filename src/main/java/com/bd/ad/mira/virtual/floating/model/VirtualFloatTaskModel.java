/*
 * Holds a game's task. Gson fills missions, play_time and douyin_share_count from JSON, and the
 * task crosses processes as a Parcelable. The mission list is written as a typed list and rebuilt
 * with the mission CREATOR. The countdown field has no JSON key, so it crosses only through the
 * Parcel.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's play-time task: its missions and how long the player has played.
 */
public class VirtualFloatTaskModel implements Parcelable {

    @SerializedName("missions")
    public List<VirtualFloatTaskMissionModel> missions;
    /** Seconds played since the task started. */
    @SerializedName("play_time")
    public int play_time;
    @SerializedName("douyin_share_count")
    public int douyinShareCount;
    /** Milliseconds left until the running mission completes, set on the client. */
    public long remain_countdown_mills;

    public VirtualFloatTaskModel() {
    }

    protected VirtualFloatTaskModel(Parcel in) {
        // createTypedArrayList gives null when a null list was written, so a null missions field
        // stays null after a round trip.
        missions = in.createTypedArrayList(VirtualFloatTaskMissionModel.CREATOR);
        play_time = in.readInt();
        douyinShareCount = in.readInt();
        remain_countdown_mills = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as null so the reader gets null back; a non-null list is written
        // from a copy, in list order.
        dest.writeTypedList(missions == null ? null : new ArrayList<>(missions));
        dest.writeInt(play_time);
        dest.writeInt(douyinShareCount);
        dest.writeLong(remain_countdown_mills);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle readers rebuild the task, and with it its missions, through this.
     */
    public static final Creator<VirtualFloatTaskModel> CREATOR = new Creator<VirtualFloatTaskModel>() {
        @Override
        public VirtualFloatTaskModel createFromParcel(Parcel in) {
            return new VirtualFloatTaskModel(in);
        }

        @Override
        public VirtualFloatTaskModel[] newArray(int size) {
            return new VirtualFloatTaskModel[size];
        }
    };
}
