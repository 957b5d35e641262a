/*
 * Holds the result of claiming a mission reward. Gson fills it from JSON, using the SerializedName
 * keys for the reward fields, and it crosses processes as a Parcelable. The Parcel constructor and
 * writeToParcel must keep one field order. The nested Item and Sku are not Parcelable, so their
 * fields are written inline, each group behind a 1 or 0 presence flag.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to claiming a mission reward: the reward (an item, a gift code or a sku) or the error.
 * Award types: 0 item, 1 gift code, 2 sku.
 */
public class VirtualFloatReceiveResponse implements Parcelable {

    public int code;
    public String errorMsg;
    public int missionId;
    @SerializedName("award_type")
    public int awardType;
    @SerializedName("num")
    public int num;
    @SerializedName("cd_key_code")
    public String cdKeyCode;
    @SerializedName("item")
    public Item item;
    @SerializedName("sku")
    public Sku sku;

    public VirtualFloatReceiveResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A flag of 1 means the nested fields follow;
     * any other value leaves that object null.
     */
    protected VirtualFloatReceiveResponse(Parcel in) {
        code = in.readInt();
        errorMsg = in.readString();
        missionId = in.readInt();
        awardType = in.readInt();
        num = in.readInt();
        cdKeyCode = in.readString();
        if (in.readInt() == 1) {
            item = new Item();
            item.name = in.readString();
            item.image = in.readParcelable(ImageBean.class.getClassLoader());
        }
        if (in.readInt() == 1) {
            sku = new Sku();
            sku.id = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(errorMsg);
        dest.writeInt(missionId);
        dest.writeInt(awardType);
        dest.writeInt(num);
        dest.writeString(cdKeyCode);
        // The flag lets a null item come back as null: writing 0 and skipping its fields keeps the
        // reader aligned with the sku flag that follows.
        dest.writeInt(item == null ? 0 : 1);
        if (item != null) {
            dest.writeString(item.name);
            // writeParcelable also carries a null image. The reader loads the image with
            // ImageBean's class loader.
            dest.writeParcelable(item.image, flags);
        }
        // Same flag scheme as the item; only the id is carried for a sku.
        dest.writeInt(sku == null ? 0 : 1);
        if (sku != null) {
            dest.writeString(sku.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle readers rebuild instances through this, which calls the Parcel
     * constructor.
     */
    public static final Creator<VirtualFloatReceiveResponse> CREATOR = new Creator<VirtualFloatReceiveResponse>() {
        @Override
        public VirtualFloatReceiveResponse createFromParcel(Parcel in) {
            return new VirtualFloatReceiveResponse(in);
        }

        @Override
        public VirtualFloatReceiveResponse[] newArray(int size) {
            return new VirtualFloatReceiveResponse[size];
        }
    };

    /** An item reward. */
    public static class Item {
        @SerializedName("name")
        public String name;
        @SerializedName("image")
        public ImageBean image;
    }

    /** A sku reward. */
    public static class Sku {
        @SerializedName("id")
        public String id;
    }
}
