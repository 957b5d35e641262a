/*
 * Holds an icon's url, pixel width and height, and a placeholder colour string, and lets it cross
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor move the four
 * fields in one fixed order (url, width, height, color), and CREATOR sends unparcelling through
 * that constructor. getColor turns the stored string into a colour int on each call.
 */
package com.bd.ad.v.game.center.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * A small picture: its address, size in pixels and the colour shown while it loads.
 */
public class IconBean implements IGsonBean, Parcelable {
    private String url;
    private int width;
    private int height;
    private String color;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so reordering either side would shift every later value.
     */
    protected IconBean(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        color = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The colour as an int, or defaultColor when it is missing or not a colour. */
    public int getColor(int defaultColor) {
        // Null and "" both return the default without calling parseColor.
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", so "#FF0000" gives
            // 0xFFFF0000; a string it cannot parse throws IllegalArgumentException, which is
            // caught below to fall back to the default.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(color);
    }

    public static final Creator<IconBean> CREATOR = new Creator<IconBean>() {
        @Override
        public IconBean createFromParcel(Parcel in) {
            return new IconBean(in);
        }

        @Override
        public IconBean[] newArray(int size) {
            return new IconBean[size];
        }
    };
}
