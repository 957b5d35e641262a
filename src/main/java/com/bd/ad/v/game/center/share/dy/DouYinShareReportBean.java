/*
 * Holds the data describing one share, which DouYinReceiver receives from DouyinShareReporter,
 * marks with action and source, and hands back for the success report. It is a plain mutable bean
 * with a getter and setter per field, and toString prints most fields for logging.
 */
package com.bd.ad.v.game.center.share.dy;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DouYinShareReportBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 分享Id
     */
    private String shareId;
    /**
     * 分享时间
     */
    private long shareTime;
    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 游戏Id
     */
    private long gameId;
    /**
     * Plain text set by callers; DouYinReceiver sets both action and source to douyin before
     * reporting.
     */
    private String action;
    private String source;
    /**
     * 分享入口位置
     */
    private String from;
    /**
     * 是否高光视频
     */
    private Boolean highLightVideo;

    /**
     * 分享入口位置
     */
    private String shareEntrance;

    /**
     * 视频时长
     */
    private Long videoDuration;
    /**
     * 视频录制类型
     */
    private String recordType;

    /**
     * 视频执行模版的请求id
     */
    private String templateRequestId;


    /**
     * 是否静默录屏
     */
    private boolean silentRecord;
    /**
     * Free-form text with no parsing in this class, and not included in toString.
     */
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Boxed Long, so null means no duration was set, unlike the primitive shareTime and gameId,
     * which start at 0.
     */
    public Long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getShareEntrance() {
        return shareEntrance;
    }

    public void setShareEntrance(String shareEntrance) {
        this.shareEntrance = shareEntrance;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public long getShareTime() {
        return shareTime;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null value throws, so
     * callers must check before using it as a boolean.
     */
    public Boolean getHighLightVideo() {
        return highLightVideo;
    }

    public void setHighLightVideo(Boolean highLightVideo) {
        this.highLightVideo = highLightVideo;
    }

    public String getRecordType() {
        return recordType;
    }

    /**
     * Takes a snake_case parameter but stores into recordType; setTemplateRequestId below follows
     * the same pattern.
     */
    public void setRecordType(String record_type) {
        this.recordType = record_type;
    }

    public String getTemplateRequestId() {
        return templateRequestId;
    }

    public void setTemplateRequestId(String template_request_id) {
        this.templateRequestId = template_request_id;
    }

    /**
     * Primitive, so false until set.
     */
    public boolean isSilentRecord() {
        return silentRecord;
    }

    public void setSilentRecord(boolean silentRecord) {
        this.silentRecord = silentRecord;
    }

    @Override
    public String toString() {
        // When PatchProxy reports isSupported, its result string is returned and the format below
        // is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29176);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // Some labels differ from the field names: isHighLightVideo, record_type,
        // template_request_id and is_silent_record. videoDuration and extra are left out, and
        // shareEntrance, recordType and templateRequestId print without quotes.
        return "DouYinShareReportBean{" +
                "shareId='" + shareId + '\'' +
                ", shareTime=" + shareTime +
                ", gameName='" + gameName + '\'' +
                ", gameId=" + gameId +
                ", action='" + action + '\'' +
                ", source='" + source + '\'' +
                ", from='" + from + '\'' +
                ", isHighLightVideo=" + highLightVideo +
                ", shareEntrance=" + shareEntrance +
                ", record_type=" + recordType +
                ", template_request_id=" + templateRequestId +
                ", is_silent_record=" + silentRecord +
                '}';
    }
}
