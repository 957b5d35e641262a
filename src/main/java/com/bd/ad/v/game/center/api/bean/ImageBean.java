/*
 * Carries one image's id, address, pixel width and height, color string and a size value. Gson
 * fills it from JSON by the @SerializedName keys, and Android moves it between components through
 * the Parcel methods. The parcel constructor and writeToParcel must keep the same field order, and
 * CREATOR builds instances through the parcel constructor. getColor(int) turns the stored color
 * string into a color int, with a fallback.
 */
package com.bd.ad.v.game.center.api.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 图片信息
 */
public class ImageBean implements Parcelable, Serializable {
    /**
     * Static hook; the proxied methods return the hook's result when it reports isSupported and
     * skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("id")
    public long id;
    @SerializedName("url")
    public String url;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("color")
    public String color;
    /**
     * Stored under the JSON key size, not originalSize.
     */
    @SerializedName("size")
    public int originalSize;

    /**
     * createFromParcel and newArray forward to helper methods; parseFromParcel goes through the
     * hook before calling the parcel constructor.
     */
    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ImageBean createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return createArray(size);
        }

        public ImageBean parseFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6179);
            return proxy.isSupported ? (ImageBean) proxy.result : new ImageBean(parcel);
        }

        public ImageBean[] createArray(int size) {
            return new ImageBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: long, String, int, int, String, int.
     * Reordering either side would shift every later value.
     */
    public ImageBean(Parcel parcel) {
        id = parcel.readLong();
        url = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
        color = parcel.readString();
        originalSize = parcel.readInt();
    }

    /**
     * Gives Gson a no-argument constructor to call; it leaves id, width, height and originalSize
     * at 0 and the strings null.
     */
    public ImageBean() {
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the hook handles the call, nothing is written here, so the hook must write the fields
        // itself for the parcel constructor to read them back.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6182).isSupported) {
            return;
        }
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(color);
        dest.writeInt(originalSize);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(int originalSize) {
        this.originalSize = originalSize;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6181);
        return proxy.isSupported ? (String) proxy.result : "ImageBean{id=" + this.id + ", url='" + this.url + '\'' + ", width=" + this.width + ", height=" + this.height + ", color='" + this.color + '\'' + ", originalSize=" + this.originalSize + '}';
    }

    /**
     * Returns the fallback defaultColor when color is null, empty, or rejected by
     * Color.parseColor. For example, "#FF0000" parses, while "xyz" is logged and gives back
     * defaultColor. The method never throws for bad input.
     */
    public int getColor(int defaultColor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(defaultColor)}, this, changeQuickRedirect, false, 6180);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String color = this.color;
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(this.color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return defaultColor;
        }
    }
}
