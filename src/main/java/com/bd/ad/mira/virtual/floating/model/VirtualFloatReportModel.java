/*
 * Carries the floating-ball and menu event fields between processes as a Parcelable and turns them
 * into event Bundles. toBundle puts the nine shared fields, and toOpenBundle starts from that
 * bundle and adds the four menu fields. The public constructor takes only launch_hash; callers set
 * the other fields directly. writeToParcel and the Parcel constructor list all thirteen fields in
 * one fixed order, and a new field must go in at the same position in both.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event fields of the floating ball and its menu, sent from the game process to the app.
 */
public class VirtualFloatReportModel implements Parcelable {

    /** Hash of the current game launch. */
    public String launch_hash;
    public String pkg_name;
    public String game_id;
    public String game_name;
    public String screen_type;
    public String location;
    public int height;
    public int screen_height;
    public String show_type;
    public String show_way;
    public int reward_num;
    public String game_circle_id;
    public boolean isCircleFollowed;

    public VirtualFloatReportModel(String launchHash) {
        this.launch_hash = launchHash;
    }

    /** Fields of the ball events (show, move, click). */
    public Bundle toBundle() {
        // Every key is put even when its value is null or zero, so the receiver always gets all
        // nine keys.
        Bundle bundle = new Bundle();
        bundle.putString("launch_hash", launch_hash);
        bundle.putString("pkg_name", pkg_name);
        bundle.putString("game_id", game_id);
        bundle.putString("game_name", game_name);
        bundle.putString("screen_type", screen_type);
        bundle.putString("location", location);
        bundle.putInt("height", height);
        bundle.putInt("screen_height", screen_height);
        bundle.putString("show_type", show_type);
        return bundle;
    }

    /** Fields of the menu open event. */
    public Bundle toOpenBundle() {
        // Builds on toBundle so the open event carries the same base keys; the menu keys are added
        // afterwards.
        Bundle bundle = toBundle();
        bundle.putString("show_way", show_way);
        bundle.putInt("reward_num", reward_num);
        bundle.putString("game_circle_id", game_circle_id);
        // Sent as the string "1" or "0", while the Parcel form carries the same flag as an int.
        bundle.putString("is_circle_followed", isCircleFollowed ? "1" : "0");
        return bundle;
    }

    /**
     * Must read in the same order writeToParcel writes. A mismatch shifts every later field.
     */
    protected VirtualFloatReportModel(Parcel in) {
        launch_hash = in.readString();
        pkg_name = in.readString();
        game_id = in.readString();
        game_name = in.readString();
        screen_type = in.readString();
        location = in.readString();
        height = in.readInt();
        screen_height = in.readInt();
        show_type = in.readString();
        show_way = in.readString();
        reward_num = in.readInt();
        game_circle_id = in.readString();
        // Any value other than 1 reads as not followed; writeToParcel only writes 1 or 0.
        isCircleFollowed = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(launch_hash);
        dest.writeString(pkg_name);
        dest.writeString(game_id);
        dest.writeString(game_name);
        dest.writeString(screen_type);
        dest.writeString(location);
        dest.writeInt(height);
        dest.writeInt(screen_height);
        dest.writeString(show_type);
        dest.writeString(show_way);
        dest.writeInt(reward_num);
        dest.writeString(game_circle_id);
        dest.writeInt(isCircleFollowed ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Bundle readers rebuild the model through the Parcel constructor.
     */
    public static final Creator<VirtualFloatReportModel> CREATOR = new Creator<VirtualFloatReportModel>() {
        @Override
        public VirtualFloatReportModel createFromParcel(Parcel in) {
            return new VirtualFloatReportModel(in);
        }

        @Override
        public VirtualFloatReportModel[] newArray(int size) {
            return new VirtualFloatReportModel[size];
        }
    };
}
