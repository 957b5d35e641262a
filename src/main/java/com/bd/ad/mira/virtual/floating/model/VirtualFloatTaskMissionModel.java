/*
 * Describes one mission. Gson reads it from JSON through the SerializedName keys, and it crosses
 * processes as a Parcelable. realRequireNum has no JSON key, so it reaches another process only
 * through the Parcel. The reward's GiftPack is itself Parcelable and is written with
 * writeParcelable, so a null gift_pack comes back null. The Parcel constructor and writeToParcel
 * keep one field order that both sides must match.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.annotations.SerializedName;

/**
 * One mission of a game's play task: its condition, its reward and its state
 * (0 running, 1 reward waiting, 2 reward taken, 3 reward being sent).
 */
public class VirtualFloatTaskMissionModel implements Parcelable {

    @SerializedName("id")
    public int id;
    /**
     * A long, written with writeLong and read with readLong; changing its type means changing both
     * calls.
     */
    @SerializedName("game_id")
    public long game_id;
    @SerializedName("status")
    public int status;
    @SerializedName("condition_type")
    public int conditionType;
    /** Play time in seconds, counted from the start of the task, that completes the mission. */
    @SerializedName("condition_require_num")
    public int condition_require_num;
    /** Seconds of this mission alone, set on the client. */
    public int realRequireNum;
    /**
     * Award type and id go to the Parcel as an int and a string, after the two condition numbers.
     */
    @SerializedName("award_type")
    public int awardType;
    @SerializedName("award_id")
    public String awardId;
    @SerializedName("cd_key_code")
    public String cdKeyCode;
    /**
     * May be null. writeParcelable and readParcelable carry null through, so readers must check it
     * before using name or icon.
     */
    @SerializedName("gift_pack")
    public GiftPack gift_pack;

    public VirtualFloatTaskMissionModel() {
    }

    /**
     * Reads the ten fields in write order. gift_pack is loaded with GiftPack's class loader so its
     * CREATOR can be found.
     */
    protected VirtualFloatTaskMissionModel(Parcel in) {
        id = in.readInt();
        game_id = in.readLong();
        status = in.readInt();
        conditionType = in.readInt();
        condition_require_num = in.readInt();
        // realRequireNum sits right after condition_require_num, matching its place in
        // writeToParcel.
        realRequireNum = in.readInt();
        awardType = in.readInt();
        awardId = in.readString();
        cdKeyCode = in.readString();
        gift_pack = in.readParcelable(GiftPack.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(game_id);
        dest.writeInt(status);
        dest.writeInt(conditionType);
        dest.writeInt(condition_require_num);
        dest.writeInt(realRequireNum);
        dest.writeInt(awardType);
        dest.writeString(awardId);
        dest.writeString(cdKeyCode);
        // Written last; it is read last in the Parcel constructor.
        dest.writeParcelable(gift_pack, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also used by VirtualFloatTaskModel to rebuild its mission list with createTypedArrayList.
     */
    public static final Creator<VirtualFloatTaskMissionModel> CREATOR = new Creator<VirtualFloatTaskMissionModel>() {
        @Override
        public VirtualFloatTaskMissionModel createFromParcel(Parcel in) {
            return new VirtualFloatTaskMissionModel(in);
        }

        @Override
        public VirtualFloatTaskMissionModel[] newArray(int size) {
            return new VirtualFloatTaskMissionModel[size];
        }
    };

    /** The reward of a mission: its name and icon. */
    public static class GiftPack implements Parcelable {
        /**
         * The name and icon come from the JSON keys name and icon.
         */
        @SerializedName("name")
        public String name;
        @SerializedName("icon")
        public ImageBean icon;

        /**
         * No-argument constructor for building from JSON; the Parcel constructor below is for
         * crossing processes.
         */
        public GiftPack() {
        }

        /**
         * Reads name then icon, the order writeToParcel uses. The icon may come back null.
         */
        protected GiftPack(Parcel in) {
            name = in.readString();
            icon = in.readParcelable(ImageBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeParcelable(icon, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable uses this, through the class loader passed by the mission, to rebuild the
         * gift pack.
         */
        public static final Creator<GiftPack> CREATOR = new Creator<GiftPack>() {
            @Override
            public GiftPack createFromParcel(Parcel in) {
                return new GiftPack(in);
            }

            @Override
            public GiftPack[] newArray(int size) {
                return new GiftPack[size];
            }
        };
    }
}
