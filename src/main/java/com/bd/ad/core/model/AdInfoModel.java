/*
 * Describes one loaded ad as it moves through showing and reporting: ids, source and type,
 * placement ids, brand, request and show counters, video completion, and nested package, position,
 * description and download data. The no-argument constructor is private, so outside the class new
 * instances come from Builder.build, which merges builder values with an AdRequestInfo, or from
 * the Parcel constructor. After building, adShowed, adBackShowed and videoPlayEnd update counters
 * and flags in place, and setExtraInfo merges more keys into the extra Bundle. The Parcel form
 * covers most fields but not scene, showReason or showTime.
 */
package com.bd.ad.core.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdInfoModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields are not written to the Parcel, and field initialisers run before the
     * Parcel constructor body. A model read back from a Parcel therefore has an empty scene, and
     * showReason and showTime read "normal".
     */
    private String scene = "";
    /**
     * 广告展示原因
     * */
    private String showReason = "normal";
    /**
     * 广告展示时间
     * */
    private String showTime = "normal";
    /**
     * The caller passes this value to build; it is stored as given and never computed here.
     */
    private int adHashCode;
    private String adId;
    private String source; //ad来源
    private String adType;
    private String ritId; //广告位id
    private String groMoreRitId;
    private String brand;
    private int requestTotalTimes; //累计请求广告次数
    private int showCount; //当前广告被展示的次数
    /**
     * Incremented by adBackShowed, separately from showCount.
     */
    private int backShowCount;
    private Bundle requestExtraInfo; //请求的额外参数
    private boolean videoCompleted; //视频是否播放结束；
    private AdPackageInfo packageInfo;
    private PositionInfo positionInfo;
    private AdDescInfo adDescInfo;
    private AdAppDownloadInfo adAppDownloadInfo; //app下载相关信息
    private Bundle extraInfo;
    private String from;

    private AdInfoModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Changing either side alone misaligns every
     * later field.
     */
    public AdInfoModel(Parcel in) {
        adHashCode = in.readInt();
        adId = in.readString();
        source = in.readString();
        adType = in.readString();
        ritId = in.readString();
        groMoreRitId = in.readString();
        brand = in.readString();
        requestTotalTimes = in.readInt();
        showCount = in.readInt();
        backShowCount = in.readInt();
        requestExtraInfo = in.readBundle();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        videoCompleted = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be found;
        // it comes back null if null was written.
        packageInfo = in.readParcelable(AdPackageInfo.class.getClassLoader());
        positionInfo = in.readParcelable(PositionInfo.class.getClassLoader());
        adDescInfo = in.readParcelable(AdDescInfo.class.getClassLoader());
        adAppDownloadInfo = in.readParcelable(AdAppDownloadInfo.class.getClassLoader());
        extraInfo = in.readBundle();
        from = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported PatchProxy result skips writing. Otherwise the fields go out in the order
        // the Parcel constructor reads them.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 75).isSupported) {
            return;
        }
        dest.writeInt(adHashCode);
        dest.writeString(adId);
        dest.writeString(source);
        dest.writeString(adType);
        dest.writeString(ritId);
        dest.writeString(groMoreRitId);
        dest.writeString(brand);
        dest.writeInt(requestTotalTimes);
        dest.writeInt(showCount);
        dest.writeInt(backShowCount);
        dest.writeBundle(requestExtraInfo);
        dest.writeByte((byte) (videoCompleted ? 1 : 0));
        dest.writeParcelable(packageInfo, flags);
        dest.writeParcelable(positionInfo, flags);
        dest.writeParcelable(adDescInfo, flags);
        dest.writeParcelable(adAppDownloadInfo, flags);
        dest.writeBundle(extraInfo);
        dest.writeString(from);
    }

    public static final Creator<AdInfoModel> CREATOR = new Creator<AdInfoModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AdInfoModel createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 71);
            if (result.isSupported) {
                return (AdInfoModel) result.result;
            }
            return new AdInfoModel(in);
        }

        @Override
        public AdInfoModel[] newArray(int size) {
            return new AdInfoModel[size];
        }
    };

    public int getAdHashCode() {
        return adHashCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public int getRequestTotalTimes() {
        return requestTotalTimes;
    }

    public AdPackageInfo getPackageInfo() {
        return packageInfo;
    }

    public PositionInfo getPositionInfo() {
        return positionInfo;
    }

    public AdDescInfo getAdDescInfo() {
        return adDescInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getBackShowCount() {
        return backShowCount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public void adShowed() {
        // Counts shows in place; past Integer.MAX_VALUE the int would wrap to a negative number.
        ++showCount;
    }

    public void adBackShowed() {
        ++backShowCount;
    }

    public String getAdId() {
        return adId;
    }

    public AdAppDownloadInfo getAdAppDownloadInfo() {
        return adAppDownloadInfo;
    }

    public boolean isVideoCompleted() {
        return videoCompleted;
    }

    public void videoPlayEnd() {
        // A one-way flag: nothing in this class sets it back to false.
        this.videoCompleted = true;
    }

    public void setPositionInfo(PositionInfo positionInfo) {
        this.positionInfo = positionInfo;
    }

    public Bundle getRequestExtraInfo() {
        return requestExtraInfo;
    }

    public void setPackageInfo(AdPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Merges rather than replaces. The first call keeps the given Bundle object itself, and later
     * calls copy their keys into it with putAll, so a key present in both takes the new value. For
     * example, {a=1} then {a=2,b=3} leaves {a=2,b=3} in that first Bundle.
     */
    public void setExtraInfo(Bundle extraInfo) {
        if (PatchProxy.proxy(new Object[]{extraInfo}, this, changeQuickRedirect, false, 74).isSupported) {
            return;
        }
        if (this.extraInfo == null) {
            this.extraInfo = extraInfo;
        } else {
            this.extraInfo.putAll(extraInfo);
        }
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getShowReason() {
        return showReason;
    }

    public void setShowReason(String showReason) {
        this.showReason = showReason;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getGroMoreRitId() {
        return groMoreRitId;
    }

    /**
     * Collects optional values. Any value left unset is taken from the AdRequestInfo passed to
     * build, or falls back to a default there.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String source;
        private String adId;
        private String brand;
        private AdPackageInfo packageInfo;
        private PositionInfo positionInfo;
        private AdDescInfo adDescInfo;
        private Bundle extraInfo;
        private AdAppDownloadInfo adAppDownloadInfo;
        private String realRitId;

        /**
         * Stores its argument as source, which build copies into the model's source; the model's
         * scene is never set by the builder.
         */
        public AdInfoModel.Builder scene(String source) {
            this.source = source;
            return this;
        }

        public AdInfoModel.Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        public AdInfoModel.Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public AdInfoModel.Builder packageInfo(AdPackageInfo packageInfo) {
            this.packageInfo = packageInfo;
            return this;
        }

        public AdInfoModel.Builder adDescInfo(AdDescInfo adDescInfo) {
            this.adDescInfo = adDescInfo;
            return this;
        }


        public AdInfoModel.Builder positionInfo(PositionInfo positionInfo) {
            this.positionInfo = positionInfo;
            return this;
        }

        /**
         * Uses the same merge rule as AdInfoModel.setExtraInfo: the first Bundle is kept, and
         * later ones are copied into it with putAll.
         */
        public AdInfoModel.Builder extraInfo(Bundle extraInfo) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{extraInfo}, this, changeQuickRedirect, false, 73);
            if (result.isSupported) {
                return (AdInfoModel.Builder) result.result;
            }
            if (this.extraInfo == null)
                this.extraInfo = extraInfo;
            else
                this.extraInfo.putAll(extraInfo);
            return this;
        }

        public AdInfoModel.Builder appDownloadInfo(AdAppDownloadInfo adAppDownloadInfo) {
            this.adAppDownloadInfo = adAppDownloadInfo;
            return this;
        }

        /**
         * build reads this only when the request brand is "m"; in that case it becomes the model's
         * ritId.
         */
        public AdInfoModel.Builder realRitId(String realRitId) {
            this.realRitId = realRitId;
            return this;
        }

        /**
         * adRequestInfo must be non-null, since its getters are called without a check. Builder
         * values win where both exist (source, brand, packageInfo). adType, requestTotalTimes and
         * requestExtraInfo come only from the request.
         */
        public AdInfoModel build(int adHashCode, AdRequestInfo adRequestInfo) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adHashCode, adRequestInfo}, this,
                    changeQuickRedirect, false, 72);
            if (result.isSupported) {
                return (AdInfoModel) result.result;
            }
            AdInfoModel adInfoModel = new AdInfoModel();
            adInfoModel.adId = adId;
            adInfoModel.adHashCode = adHashCode;
            if (source == null)
                adInfoModel.source = adRequestInfo.getSource();
            else adInfoModel.source = source;
            adInfoModel.adType = adRequestInfo.getAdType();
            // Tests the request's brand, not the builder's. For example, brand "m" with request
            // ritId "r1" and realRitId "r2" gives groMoreRitId "r1" and ritId "r2". Any other
            // brand gives ritId "r1" and leaves groMoreRitId null.
            if ("m".equals(adRequestInfo.getBrand())) {
                adInfoModel.groMoreRitId = adRequestInfo.getRitId();
                adInfoModel.ritId = realRitId;
            } else {
                adInfoModel.ritId = adRequestInfo.getRitId();
            }

            if (brand == null)
                adInfoModel.brand = adRequestInfo.getBrand();
            else adInfoModel.brand = brand;

            adInfoModel.requestTotalTimes = adRequestInfo.getRequestTotalTimes();
            adInfoModel.packageInfo = adRequestInfo.getPackageInfo();
            // A builder package overrides the request's; if both are null the model's stays null.
            if (packageInfo != null)
                adInfoModel.packageInfo = packageInfo;

            adInfoModel.positionInfo = positionInfo;

            // A model built here always holds a description object, which is empty if none was
            // given.
            adInfoModel.adDescInfo = adDescInfo == null ? new AdDescInfo() : adDescInfo;
            adInfoModel.adAppDownloadInfo = adAppDownloadInfo;
            adInfoModel.requestExtraInfo = adRequestInfo.getExtraInfo();
            adInfoModel.extraInfo = extraInfo;
            if (adAppDownloadInfo != null)
                adAppDownloadInfo.setSource(source);
            return adInfoModel;
        }

    }
}
