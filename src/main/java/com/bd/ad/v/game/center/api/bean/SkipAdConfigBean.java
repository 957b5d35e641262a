/*
 * Holds the skip-ad setting: an enable flag and a list of ShieldDetector entries, each an id with
 * a name. Gson reads it from JSON, and Parcel passes it between Android components. Both classes
 * write their fields in one order and read them back in that order, either into a new object
 * through the parcel constructor or CREATOR, or into an existing one through readFromParcel.
 * equals and hashCode use the same fields, so instances with equal flags and equal detector lists
 * in the same order compare equal.
 */
package com.bd.ad.v.game.center.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 跳过广告配置
 */
public class SkipAdConfigBean implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("enable")
    public boolean enable;
    @SerializedName("shield_detector")
    public List<ShieldDetector> shield_detector;

    /**
     * A fixed id lets Java serialization read back streams written by earlier builds as long as
     * the serialized fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Marked transient, so neither Java serialization nor Gson's default settings carry it, and
     * the parcel methods, equals and hashCode ignore it; it is null after any of those round
     * trips.
     */
    transient public String skipAdConfigBeanStr;

    public static final Parcelable.Creator<SkipAdConfigBean> CREATOR = new Parcelable.Creator<SkipAdConfigBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SkipAdConfigBean createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public SkipAdConfigBean[] newArray(int size) {
            return createArray(size);
        }

        public SkipAdConfigBean parseFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6190);
            return proxy.isSupported ? (SkipAdConfigBean) proxy.result : new SkipAdConfigBean(parcel);
        }

        public SkipAdConfigBean[] createArray(int size) {
            return new SkipAdConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6199).isSupported) {
            return;
        }
        // The flag travels as one byte, and the read side treats any non-zero byte as true.
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        // writeTypedList stores a null list as a -1 count, which createTypedArrayList turns back
        // into null, so null and empty lists stay distinct.
        dest.writeTypedList(this.shield_detector);
    }

    /**
     * Refills this object from a parcel in the same order as the parcel constructor, replacing the
     * list rather than merging into it.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6196).isSupported) {
            return;
        }
        this.enable = source.readByte() != 0;
        this.shield_detector = source.createTypedArrayList(ShieldDetector.CREATOR);
    }

    public SkipAdConfigBean() {
    }

    public SkipAdConfigBean(Parcel parcel) {
        this.enable = parcel.readByte() != 0;
        this.shield_detector = parcel.createTypedArrayList(ShieldDetector.CREATOR);
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6198);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == o) {
            return true;
        }
        // The getClass comparison makes any subclass instance unequal to a plain SkipAdConfigBean.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SkipAdConfigBean skipAdConfigBean = (SkipAdConfigBean) o;
        // List equality compares element by element, in order, with ShieldDetector.equals, so the
        // same detectors in another order are unequal; two null lists are equal.
        return this.enable == skipAdConfigBean.enable && Objects.equals(this.shield_detector, skipAdConfigBean.shield_detector);
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6197);
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Objects.hash(Boolean.valueOf(this.enable), this.shield_detector);
    }

    /**
     * One detector entry; it is written as an int then a String, and both its constructor and
     * readFromParcel read it back in that order.
     */
    public static class ShieldDetector implements Parcelable, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        private static final long serialVersionUID = 1L;

        public static final Parcelable.Creator<ShieldDetector> CREATOR = new Parcelable.Creator<ShieldDetector>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ShieldDetector createFromParcel(Parcel parcel) {
                return parseFromParcel(parcel);
            }

            @Override
            public ShieldDetector[] newArray(int size) {
                return createArray(size);
            }

            public ShieldDetector parseFromParcel(Parcel parcel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6191);
                return proxy.isSupported ? (ShieldDetector) proxy.result : new ShieldDetector(parcel);
            }

            public ShieldDetector[] createArray(int size) {
                return new ShieldDetector[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6195).isSupported) {
                return;
            }
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public void readFromParcel(Parcel source) {
            if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6192).isSupported) {
                return;
            }
            this.id = source.readInt();
            this.name = source.readString();
        }

        public ShieldDetector() {
        }

        public ShieldDetector(Parcel parcel) {
            this.id = parcel.readInt();
            this.name = parcel.readString();
        }

        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6194);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ShieldDetector shieldDetector = (ShieldDetector) o;
            // Matches on both id and name; a null name equals only another null name.
            return this.id == shieldDetector.id && Objects.equals(this.name, shieldDetector.name);
        }

        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6193);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : Objects.hash(Integer.valueOf(this.id), this.name);
        }
    }
}
