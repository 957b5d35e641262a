/*
 * Category id and name that Gson fills from JSON and that can be passed between components as a
 * Parcelable. It has no setters, so values are set only by the constructor, by Gson or by the
 * parcel.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * A game category: its id and name. Id -1 is the app's own "featured" tab.
 */
public class CategoryBean implements IGsonBean, Parcelable {
    private long id;
    private String name;

    public CategoryBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the id first and then the name, the same order writeToParcel writes them. Changing
     * only one side breaks both fields.
     */
    protected CategoryBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
