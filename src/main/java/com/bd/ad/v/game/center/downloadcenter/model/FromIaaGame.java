/*
 * Value object that records a source IAA game: an int fromIAA value, the source game's id and its
 * name. It passes in a Parcel or through Java serialization, and the Parcel constructor reads the
 * fields in the order writeToParcel writes them.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

public class FromIaaGame implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These defaults, 0, 0 and an empty name, apply only to objects built by the no-argument
     * constructor.
     */
    public int fromIAA = 0;
    public long fromIAAGameId = 0;
    public String fromIAAGameName = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FromIaaGame> CREATOR = new Parcelable.Creator<FromIaaGame>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public FromIaaGame createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 18232);
            if (result.isSupported) {
                return (FromIaaGame) result.result;
            }
            return new FromIaaGame(parcel);
        }

        @Override
        public FromIaaGame[] newArray(int size) {
            return new FromIaaGame[size];
        }
    };

    public FromIaaGame() {
    }

    /**
     * Stores the arguments as given, so a null name stays null.
     */
    public FromIaaGame(int fromIAA, long fromIAAGameId, String fromIAAGameName) {
        this.fromIAA = fromIAA;
        this.fromIAAGameId = fromIAAGameId;
        this.fromIAAGameName = fromIAAGameName;
    }

    public FromIaaGame(Parcel in) {
        this.fromIAA = in.readInt();
        this.fromIAAGameId = in.readLong();
        // readString returns null when null was written, so after unparceling the name can be null
        // despite the empty-string default.
        this.fromIAAGameName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, long, string must match the Parcel constructor; moving one write shifts
        // every later field on read.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 18233).isSupported) {
            return;
        }
        dest.writeInt(this.fromIAA);
        dest.writeLong(this.fromIAAGameId);
        dest.writeString(this.fromIAAGameName);
    }

    public int getFromIAA() {
        return fromIAA;
    }

    public long getFromIAAGameId() {
        return fromIAAGameId;
    }

    public String getFromIAAGameName() {
        return fromIAAGameName;
    }
}
