package com.bd.ad.v.game.center.settings.ad;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped home ad settings. It holds a failure count, an ad filter switch, a cache count, an
 * overseas filter switch and three switch times. The class has no explicit constructor, so Gson
 * creates it through the default no-argument constructor and the field initializers run. Keys
 * missing from the JSON therefore keep those values instead of zero. Fields without an initializer
 * fall back to 0, false or null.
 */
public class AdHomeConfigBean implements IGsonBean {

    /**
     * 失败次数
     */
    @SerializedName("fail_count")
    private int failCount;

    /**
     * 是否要屏蔽广告【广告开关】
     */
    @SerializedName("filter_ad")
    private boolean filterAd;

    /**
     * Read from "ad_index". It stays null when the key is missing.
     */
    @SerializedName("ad_index")
    private String adIndex;

    /**
     * Returns 0 when "fail_count" was absent from the parsed JSON.
     */
    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    /**
     * Returns false when "filter_ad" was not present in the JSON.
     */
    public boolean isFilterAd() {
        return filterAd;
    }

    public void setFilterAd(boolean filterAd) {
        this.filterAd = filterAd;
    }

    // 缓存广告数
    @SerializedName("cache_count")
    private int cacheCount;

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    /**
     * Returns 0 when "cache_count" was absent.
     */
    public int getCacheCount() {
        return cacheCount;
    }

    // 是否屏蔽海外IP：默认false
    @SerializedName("filter_overseas")
    private boolean filterOverseas;

    public boolean isFilterOverseas() {
        return filterOverseas;
    }

    public void setFilterOverseas(boolean filterOverseas) {
        this.filterOverseas = filterOverseas;
    }



    /**
     * app切后台轮播时间
     */
    @SerializedName("switch_background_time")
    private long switchBackgroundTime = 20 * 1000;

    /**
     * app展示详情页时间
     */
    @SerializedName("switch_detail_time")
    private long switchDetailTime = 60 * 1000;

    /**
     * app展示加载页广告时间
     */
    @SerializedName("switch_loading_time")
    private long switchLoadingTime = 20 * 1000;

    /**
     * Returns 20 * 1000 = 20000 unless "switch_background_time" overrides it.
     */
    public long getSwitchBackgroundTime() {
        return switchBackgroundTime;
    }

    public void setSwitchBackgroundTime(long switchBackgroundTime) {
        this.switchBackgroundTime = switchBackgroundTime;
    }

    /**
     * Returns 60 * 1000 = 60000 when "switch_detail_time" is missing.
     */
    public long getSwitchDetailTime() {
        return switchDetailTime;
    }

    public void setSwitchDetailTime(long switchDetailTime) {
        this.switchDetailTime = switchDetailTime;
    }

    /**
     * Returns 20 * 1000 = 20000 when "switch_loading_time" is missing.
     */
    public long getSwitchLoadingTime() {
        return switchLoadingTime;
    }

    public void setSwitchLoadingTime(long switchLoadingTime) {
        this.switchLoadingTime = switchLoadingTime;
    }
}
