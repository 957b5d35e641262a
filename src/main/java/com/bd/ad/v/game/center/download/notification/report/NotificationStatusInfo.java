/*
 * Holds the progress and failure fields logged with a pause or fail notification; the
 * SerializedName keys give Gson the names is_update, percent, fail_code and fail_msg. Percent and
 * the update flag come from the constructor and can be refreshed from a model through bindPercent.
 */
package com.bd.ad.v.game.center.download.notification.report;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.google.gson.annotations.SerializedName;

/**
 * Download state logged with a pause or fail notification: progress and failure details.
 */
public class NotificationStatusInfo {

    @SerializedName("is_update")
    private boolean isUpdate;

    @SerializedName("percent")
    private int percent;

    @SerializedName("fail_code")
    private Integer failCode;

    @SerializedName("fail_msg")
    private String failMsg;

    public NotificationStatusInfo(boolean isUpdate, int percent, Integer failCode, String failMsg) {
        this.isUpdate = isUpdate;
        this.percent = percent;
        this.failCode = failCode;
        this.failMsg = failMsg;
    }

    /** Takes the progress (0..100) and the update flag from the model. */
    public void bindPercent(GameDownloadModel model) {
        // A null model leaves both percent and isUpdate as they were.
        if (model == null) {
            return;
        }
        // Rounds, then clamps: progress 99.6 gives 100, -3 gives 0, 150 gives 100.
        percent = Math.max(0, Math.min(100, Math.round(model.getProgress())));
        isUpdate = model.isUpdate();
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public int getPercent() {
        return percent;
    }

    public Integer getFailCode() {
        return failCode;
    }

    public void setFailCode(Integer failCode) {
        this.failCode = failCode;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    @Override
    public String toString() {
        return "NotificationStatusInfo{isUpdate=" + isUpdate + ", percent=" + percent
                + ", failCode=" + failCode + ", failMsg='" + failMsg + "'}";
    }
}
