/*
 * Wraps a string-to-string map so it can travel in a Parcel. writeToParcel writes a size prefix
 * followed by alternating key and value strings, and the Parcel constructor reads them back into a
 * fresh HashMap. A null map is encoded as size -1, so it comes back as null rather than as an
 * empty map.
 */
package com.bd.ad.v.game.center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A game's report fields, carried between pages in an Intent.
 */
public class ReportsBean implements Parcelable {
    private final HashMap<String, String> reports;

    public ReportsBean(Map<String, String> reports) {
        // Copies the map, so later changes to the caller's map do not reach this bean; null stays
        // null, and getReports then returns null.
        this.reports = reports == null ? null : new HashMap<>(reports);
    }

    protected ReportsBean(Parcel in) {
        int size = in.readInt();
        // -1 is the null marker from writeToParcel; a size of 0 still builds an empty map, so an
        // empty input comes back as {} and not null.
        if (size < 0) {
            reports = null;
            return;
        }
        reports = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Key is read before value, matching the write order; getReports returns this same
            // HashMap instance.
            reports.put(in.readString(), in.readString());
        }
    }

    public Map<String, String> getReports() {
        return reports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (reports == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(reports.size());
        for (Map.Entry<String, String> entry : reports.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<ReportsBean> CREATOR = new Creator<ReportsBean>() {
        @Override
        public ReportsBean createFromParcel(Parcel in) {
            return new ReportsBean(in);
        }

        @Override
        public ReportsBean[] newArray(int size) {
            return new ReportsBean[size];
        }
    };
}
