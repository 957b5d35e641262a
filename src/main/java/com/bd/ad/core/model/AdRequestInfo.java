/*
 * Describes one ad request: source, ad type, placement id, platform brand, running request count,
 * number of ads to ask for, target game package and extra Bundle parameters.
 * AdInfoModel.Builder.build reads it to fill the matching fields of the model it creates. The
 * object crosses Parcel boundaries with its fields in a fixed order. Setters return the same
 * object, so a request can be assembled in one chained expression.
 */
package com.bd.ad.core.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdRequestInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String source;
    private String adType;
    private String ritId; //广告位id
    private String brand; //平台code
    private int requestTotalTimes; //累计请求广告次数
    /**
     * Stored as given, even when 0 or negative; getRequestNum applies the lower bound of 1.
     */
    private int requestNum; //单次请求广告数量 默认为1
    private AdPackageInfo packageInfo;
    private Bundle extraInfo; //请求的额外参数

    public AdRequestInfo() {
    }

    /**
     * Reads in the order writeToParcel writes. packageInfo uses its own class's loader and may
     * come back null.
     */
    public AdRequestInfo(Parcel in) {
        source = in.readString();
        adType = in.readString();
        ritId = in.readString();
        brand = in.readString();
        requestTotalTimes = in.readInt();
        requestNum = in.readInt();
        packageInfo = in.readParcelable(AdPackageInfo.class.getClassLoader());
        extraInfo = in.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported PatchProxy result skips writing; otherwise the fields follow in constructor
        // order.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 80).isSupported) {
            return;
        }
        dest.writeString(source);
        dest.writeString(adType);
        dest.writeString(ritId);
        dest.writeString(brand);
        dest.writeInt(requestTotalTimes);
        dest.writeInt(requestNum);
        dest.writeParcelable(packageInfo, flags);
        dest.writeBundle(extraInfo);
    }

    public String getSource() {
        return source;
    }

    public AdRequestInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public AdRequestInfo setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public AdRequestInfo setRitId(String ritId) {
        this.ritId = ritId;
        return this;
    }

    public AdRequestInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public AdRequestInfo setRequestNum(int requestNum) {
        this.requestNum = requestNum;
        return this;
    }

    public AdRequestInfo setPackageInfo(AdPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        return this;
    }

    /**
     * Keeps the Bundle reference. build hands this same object to the model's requestExtraInfo, so
     * changes to it are seen there too.
     */
    public AdRequestInfo setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public AdRequestInfo setRequestTotalTimes(int requestTotalTimes) {
        this.requestTotalTimes = requestTotalTimes;
        return this;
    }


    public String getAdType() {
        return adType;
    }

    public String getRitId() {
        return ritId;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * build copies this unchanged into the model's requestTotalTimes.
     */
    public int getRequestTotalTimes() {
        return requestTotalTimes;
    }

    /**
     * Always reports at least one ad: an unset value (0) or -2 gives 1, while 3 stays 3. A
     * supported PatchProxy result is unboxed from Integer instead.
     */
    public int getRequestNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 79);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Math.max(1, requestNum);
    }

    public AdPackageInfo getPackageInfo() {
        return packageInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /**
     * Parcel uses this public static CREATOR to rebuild requests; the name and modifiers are fixed
     * by the Parcelable contract.
     */
    public static final Creator<AdRequestInfo> CREATOR = new Creator<AdRequestInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AdRequestInfo createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 78);
            if (result.isSupported) {
                return (AdRequestInfo) result.result;
            }
            return new AdRequestInfo(in);
        }

        @Override
        public AdRequestInfo[] newArray(int size) {
            return new AdRequestInfo[size];
        }
    };
}
