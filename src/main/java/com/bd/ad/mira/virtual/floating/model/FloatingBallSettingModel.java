/*
 * Bundles one game's floating ball settings. Gson fills the SerializedName fields from server
 * JSON, the public fields are set in code, and the whole model crosses processes as a Parcelable.
 * Nested models travel through writeParcelable. AutoRecordingSetting is not Parcelable, so it is
 * written by hand behind a presence flag. Reader and writer must keep the same field order.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Floating ball settings of one game: its community circle, activity, recording and ads.
 */
public class FloatingBallSettingModel implements Parcelable {

    /** Set on the client: the game package these settings belong to. */
    public String pkgName;
    /**
     * JSON keys equal the field names here, and the getters keep the snake case.
     */
    @SerializedName("circle_id")
    private String circle_id;
    @SerializedName("enable_circle")
    private boolean enable_circle;
    @SerializedName("enable_community")
    private boolean enable_community;
    @SerializedName("community_grade")
    private int community_grade;
    /** Set on the client: whether the user follows the circle. */
    public boolean followed;
    /** Set on the client: whether the game was opened before. */
    public boolean OPen;
    @SerializedName("ugc_sharing_way")
    public String ugcSharingWay;
    @SerializedName("enable_both_ugc_sharing_way")
    private boolean enableBothUgcSharingWay;
    /**
     * The JSON key activity maps to a FloatingBallActModel for the menu, not to an Android
     * Activity.
     */
    @SerializedName("activity")
    private FloatingBallActModel activityModel;
    @SerializedName("auto_recording_setting")
    private AutoRecordingSetting autoRecordingSetting;
    @SerializedName("ad")
    private FloatingBallAdModel adModel;
    /**
     * ad_v2 lands in newAdModel beside the older ad key, so both ad versions can be present in one
     * model.
     */
    @SerializedName("ad_v2")
    private FloatingBallAdV2Model newAdModel;

    protected FloatingBallSettingModel(Parcel in) {
        pkgName = in.readString();
        circle_id = in.readString();
        enable_circle = in.readInt() == 1;
        enable_community = in.readInt() == 1;
        community_grade = in.readInt();
        followed = in.readInt() == 1;
        // OPen is parcelled although it has no getter; readers use the public field.
        OPen = in.readInt() == 1;
        ugcSharingWay = in.readString();
        enableBothUgcSharingWay = in.readInt() == 1;
        // readParcelable with the model's class loader gives back null when null was written, so
        // each nested model may come back null.
        activityModel = in.readParcelable(FloatingBallActModel.class.getClassLoader());
        // Presence flag: 1 means one int follows holding enableAutoRecording; 0 means nothing
        // follows and the setting stays null. Example: a setting with recording on writes 1 and
        // then 1.
        if (in.readInt() == 1) {
            autoRecordingSetting = new AutoRecordingSetting();
            autoRecordingSetting.enableAutoRecording = in.readInt() == 1;
        }
        adModel = in.readParcelable(FloatingBallAdModel.class.getClassLoader());
        newAdModel = in.readParcelable(FloatingBallAdV2Model.class.getClassLoader());
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public boolean isEnable_circle() {
        return enable_circle;
    }

    public boolean isEnable_community() {
        return enable_community;
    }

    public int getCommunity_grade() {
        return community_grade;
    }

    public boolean isFollowed() {
        return followed;
    }

    public String getUgcSharingWay() {
        return ugcSharingWay;
    }

    public boolean isEnableBothUgcSharingWay() {
        return enableBothUgcSharingWay;
    }

    public FloatingBallActModel getActivityModel() {
        return activityModel;
    }

    public AutoRecordingSetting getAutoRecordingSetting() {
        return autoRecordingSetting;
    }

    public FloatingBallAdModel getAdModel() {
        return adModel;
    }

    public FloatingBallAdV2Model getNewAdModel() {
        return newAdModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeString(circle_id);
        dest.writeInt(enable_circle ? 1 : 0);
        dest.writeInt(enable_community ? 1 : 0);
        dest.writeInt(community_grade);
        dest.writeInt(followed ? 1 : 0);
        dest.writeInt(OPen ? 1 : 0);
        dest.writeString(ugcSharingWay);
        dest.writeInt(enableBothUgcSharingWay ? 1 : 0);
        // The flags passed in are handed on unchanged to each nested model.
        dest.writeParcelable(activityModel, flags);
        // Writes the flag before the value so the reader knows whether to read an int; leaving it
        // out would misalign the ad models that follow.
        dest.writeInt(autoRecordingSetting == null ? 0 : 1);
        if (autoRecordingSetting != null) {
            dest.writeInt(autoRecordingSetting.enableAutoRecording ? 1 : 0);
        }
        dest.writeParcelable(adModel, flags);
        dest.writeParcelable(newAdModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatingBallSettingModel> CREATOR = new Creator<FloatingBallSettingModel>() {
        @Override
        public FloatingBallSettingModel createFromParcel(Parcel in) {
            return new FloatingBallSettingModel(in);
        }

        @Override
        public FloatingBallSettingModel[] newArray(int size) {
            return new FloatingBallSettingModel[size];
        }
    };

    /** Whether the game is recorded on its own. */
    public static class AutoRecordingSetting {
        /**
         * The nested setting's only field. Gson fills it from enable_auto_recording, and the outer
         * model parcels it by hand because this class is not Parcelable.
         */
        @SerializedName("enable_auto_recording")
        private boolean enableAutoRecording;

        public boolean isEnableAutoRecording() {
            return enableAutoRecording;
        }
    }
}
