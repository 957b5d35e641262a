package com.bd.ad.v.game.center.settings.ad;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped platform ad settings covering display times, request gaps, cache counts, hooked ad
 * types and feedback texts. Gson builds the bean through its implicit no-argument constructor, so
 * the field initializers act as defaults for keys the JSON omits. Fields without an initializer
 * fall back to Java defaults. For the int classifyCacheTime that is 0; for the two lists and the
 * Boolean it is null.
 */
public class PlatformAdConfigBean implements IGsonBean {
    /**
     * 开屏广告显示时间，默认 30 秒
     */
    @SerializedName("loading_show_time")
    @Deprecated
    private int loadingShowTime = 30;

    /**
     * 同一个广告请求的间隔时间，毫秒，默认300000，未取到值时，按照300000处理
     */
    @SerializedName("render_space")
    private long renderSpace = 300 * 1000;

    /**
     * 悬浮球控制缓存广告数，默认 2 没有取到值则默认为 2 进行缓存
     */
    @SerializedName("floating_ball_cache_ad_count")
    private int floatingBallCacheAdCount = 2;
    /**
     * 需要 hook 的广告类型
     */
    @SerializedName("hook_ad_types")
    private List<Integer> hookType;

    /**
     * 分类缓存时间
     */
    @SerializedName("classify_cache_time")
    private int classifyCacheTime;

    /**
     * 分类广告间的请求间隔时间，默认5秒
     */
    @SerializedName("category_ad_request_gap_time")
    private int categoryAdRequestGapTime = 5;

    /**
     * 首帧广告超时时间，默认15秒
     */
    @SerializedName("first_frame_ad_timeout")
    private int firstFrameAdTimeOut = 15;

    /**
     * 是否开启首帧广告
     */
    @SerializedName("enable_first_frame_ad")
    private Boolean enableFirstFrameAd;

    /**
     * 启动页，游戏广告展示次数，默认 -1
     */
    @SerializedName("ad_launcher_display_count")
    private int adDisplayCount = -1;

    /**
     * 广告游戏视频时长，单位为秒，默认 30 秒
     */
    @SerializedName("douyin_game_video_time")
    private int douYinGameVideoTime = 30;

    /**
     * 广告游戏反馈内容
     */
    @SerializedName("douyin_game_feed_back_contents")
    private List<String> douYinGameFeedBackContents;

    /**
     * Returns 5 when "category_ad_request_gap_time" is absent, because the initializer survives
     * Gson deserialization.
     */
    public int getCategoryAdRequestGapTime() {
        return categoryAdRequestGapTime;
    }

    public void setCategoryAdRequestGapTime(int categoryAdRequestGapTime) {
        this.categoryAdRequestGapTime = categoryAdRequestGapTime;
    }

    /**
     * The field is marked deprecated, yet it still parses and still returns 30 when the key is
     * missing.
     */
    public int getLoadingShowTime() {
        return loadingShowTime;
    }

    public void setLoadingShowTime(int loadingShowTime) {
        this.loadingShowTime = loadingShowTime;
    }

    /**
     * The initializer 300 * 1000 evaluates to the 300000 stated on the field.
     */
    public long getRenderSpace() {
        return renderSpace;
    }

    public void setRenderSpace(long renderSpace) {
        this.renderSpace = renderSpace;
    }

    /**
     * Returns 2 unless "floating_ball_cache_ad_count" supplies another value.
     */
    public int getFloatingBallCacheAdCount() {
        return floatingBallCacheAdCount;
    }

    public void setFloatingBallCacheAdCount(int floatingBallCacheAdCount) {
        this.floatingBallCacheAdCount = floatingBallCacheAdCount;
    }

    public void setHookType(List<Integer> hookType) {
        this.hookType = hookType;
    }

    /**
     * Returns null, not an empty list, when "hook_ad_types" is absent.
     */
    public List<Integer> getHookType() {
        return hookType;
    }

    public void setClassifyCacheTime(int classifyCacheTime) {
        this.classifyCacheTime = classifyCacheTime;
    }

    /**
     * The field has no initializer, so this returns 0 when "classify_cache_time" is missing.
     */
    public int getClassifyCacheTime() {
        return classifyCacheTime;
    }

    public void setFirstFrameAdTimeOut(int firstFrameAdTimeOut) {
        this.firstFrameAdTimeOut = firstFrameAdTimeOut;
    }

    /**
     * Returns 15 when "first_frame_ad_timeout" is not in the JSON.
     */
    public int getFirstFrameAdTimeOut() {
        return firstFrameAdTimeOut;
    }

    public void setEnableFirstFrameAd(Boolean enableFirstFrameAd) {
        this.enableFirstFrameAd = enableFirstFrameAd;
    }

    /**
     * The wrapper type allows three states: true, false or null when the key is absent. Unboxing a
     * null result into a boolean throws NullPointerException.
     */
    public Boolean getEnableFirstFrameAd() {
        return enableFirstFrameAd;
    }

    /**
     * Returns -1 when "ad_launcher_display_count" is absent.
     */
    public int getAdDisplayCount() {
        return adDisplayCount;
    }

    public void setAdDisplayCount(int adDisplayCount) {
        this.adDisplayCount = adDisplayCount;
    }

    /**
     * Returns 30 when "douyin_game_video_time" is missing.
     */
    public int getDouYinGameVideoTime() {
        return douYinGameVideoTime;
    }

    public void setDouYinGameVideoTime(int douYinGameVideoTime) {
        this.douYinGameVideoTime = douYinGameVideoTime;
    }

    /**
     * Returns null when "douyin_game_feed_back_contents" is absent.
     */
    public List<String> getDouYinGameFeedBackContents() {
        return douYinGameFeedBackContents;
    }

    public void setDouYinGameFeedBackContents(List<String> douYinGameFeedBackContents) {
        this.douYinGameFeedBackContents = douYinGameFeedBackContents;
    }
}
