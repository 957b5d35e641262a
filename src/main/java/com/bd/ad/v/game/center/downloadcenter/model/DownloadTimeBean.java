/*
 * Measures how long a download actually runs, excluding pauses. startTime opens an interval and
 * collectTime closes it, adding the interval's length to downloadTime. The downloading flag makes
 * a repeated call to either method do nothing. The bean travels in a Parcel or through Java
 * serialization with all three fields, so an interval that is still open survives the trip.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

public class DownloadTimeBean implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Builds instances through the Parcel constructor, which must read fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<DownloadTimeBean> CREATOR = new Creator<DownloadTimeBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public DownloadTimeBean createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 18102);
            if (result.isSupported) {
                return (DownloadTimeBean) result.result;
            }
            return new DownloadTimeBean(in);
        }

        @Override
        public DownloadTimeBean[] newArray(int size) {
            return new DownloadTimeBean[size];
        }
    };

    private long startDownloadTime;
    private long downloadTime;
    /**
     * True only between startTime and collectTime; it stops a second start from moving the
     * interval start and stops one interval from being counted twice.
     */
    private boolean downloading;

    public long getDownloadTime() {
        return downloadTime;
    }

    public void collectTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18105).isSupported) {
            return;
        }
        if (downloading) {
            downloading = false;
            // Example: an interval started at 10,000 ms and collected at 13,500 ms adds 3,500 ms
            // to the total.
            downloadTime += System.currentTimeMillis() - startDownloadTime;
        }
    }

    public void startTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18104).isSupported) {
            return;
        }
        if (!downloading) {
            startDownloadTime = System.currentTimeMillis();
            downloading = true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 18103).isSupported) {
            return;
        }
        dest.writeLong(this.startDownloadTime);
        dest.writeLong(this.downloadTime);
        // The boolean goes as one byte, 1 or 0, and the Parcel constructor reads any nonzero byte
        // as true.
        dest.writeByte(this.downloading ? (byte) 1 : 0);
    }

    public DownloadTimeBean() {
    }

    public DownloadTimeBean(Parcel in) {
        this.startDownloadTime = in.readLong();
        this.downloadTime = in.readLong();
        this.downloading = in.readByte() != 0;
    }
}
