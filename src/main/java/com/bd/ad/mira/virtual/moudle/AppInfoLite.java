/*
 * Carries a package name, a file path and a fast-open flag between components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: two strings,
 * then one byte for the boolean. Changing either side means changing the other to match.
 */
package com.bd.ad.mira.virtual.moudle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * @Desc 基本的app info
 */
public class AppInfoLite implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String packageName;
    public String path;
    // 是否是快速打开
    public boolean fastOpen;

    /**
     * Rebuilds instances from a Parcel. If the patch redirect reports that it handles the call,
     * its result is returned instead of reading the parcel.
     */
    public static final Creator<AppInfoLite> CREATOR = new Creator<AppInfoLite>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AppInfoLite createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1708);
            if (proxy.isSupported) {
                return (AppInfoLite) proxy.result;
            }
            return new AppInfoLite(in);
        }

        public AppInfoLite[] newArray(int size) {
            return new AppInfoLite[size];
        }
    };

    public AppInfoLite(String packageName, String path, boolean fastOpen) {
        this.packageName = packageName;
        this.path = path;
        this.fastOpen = fastOpen;
    }

    public AppInfoLite(Parcel in) {
        this.packageName = in.readString();
        this.path = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.fastOpen = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // When the redirect reports the call handled, the method returns before writing any field.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1709).isSupported) {
            return;
        }
        dest.writeString(this.packageName);
        dest.writeString(this.path);
        dest.writeByte(this.fastOpen ? (byte) 1 : 0);
    }
}
