/*
 * Describes a plugin as a status code, the path of its APK and its bundled PackageInfo, in a form
 * that can cross a Parcel. The Parcel constructor and writeToParcel must agree on the order: int
 * status, then string path, then the nested PackageInfo parcelable.
 */
package com.bd.ad.pvp;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class Plugin implements Parcelable {
    /**
     * Values that mStatus can hold, numbered 0 through 6.
     */
    public static final int STATUS_UNINSTALL = 0;
    public static final int STATUS_INSTALLING = 1;
    public static final int STATUS_INSTALLED = 2;
    public static final int STATUS_RESOLVING = 3;
    public static final int STATUS_RESOLVED = 4;
    public static final int STATUS_LAUNCHING = 5;
    public static final int STATUS_RUNNING = 6;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 插件的标记
     */
    public int mStatus;
    /**
     * 插件的apk存放目录
     */
    public String mApkPath;
    /**
     * 插件的内置apk信息
     */
    public PackageInfo mPackageInfo;

    public Plugin(Parcel in) {
        this.mStatus = in.readInt();
        this.mApkPath = in.readString();
        // The nested PackageInfo is unmarshalled with the class loader of PackageInfo itself. A
        // null written by writeParcelable comes back as null here.
        this.mPackageInfo = in.readParcelable(PackageInfo.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // When the patch redirect reports the call handled, no field is written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1780).isSupported) {
            return;
        }
        dest.writeInt(this.mStatus);
        dest.writeString(this.mApkPath);
        // The caller's flags are passed on, so the nested PackageInfo is written under the same
        // write context as this object.
        dest.writeParcelable(this.mPackageInfo, flags);
    }

    public static final Creator<Plugin> CREATOR = new Creator<Plugin>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Defers to the patch redirect when it reports the call supported; otherwise it reads
        // through the Parcel constructor.
        public Plugin createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1779);
            if (proxy.isSupported) {
                return (Plugin) proxy.result;
            }
            return new Plugin(in);
        }

        public Plugin[] newArray(int size) {
            return new Plugin[size];
        }
    };
}
