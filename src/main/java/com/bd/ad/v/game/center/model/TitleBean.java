/*
 * Pairs a title name with its IconBean and makes the pair Parcelable. The icon is parcelled as a
 * nested Parcelable, so this round trip relies on IconBean's own CREATOR and field order.
 * writeToParcel writes the name and then the icon, and the Parcel constructor reads them in that
 * order.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * A title a user holds, shown as an icon next to the name.
 */
public class TitleBean implements IGsonBean, Parcelable {
    private String name;
    private IconBean icon;

    protected TitleBean(Parcel in) {
        name = in.readString();
        // IconBean's class loader lets readParcelable find IconBean.CREATOR; an icon written as
        // null by writeParcelable reads back as null.
        icon = in.readParcelable(IconBean.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public IconBean getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(icon, flags);
    }

    public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
        @Override
        public TitleBean createFromParcel(Parcel in) {
            return new TitleBean(in);
        }

        @Override
        public TitleBean[] newArray(int size) {
            return new TitleBean[size];
        }
    };
}
