/*
 * Holds a Gson-mapped recommended game, adding a head video, a screenshot list and a
 * recommendation rank to the inherited summary fields. Each field stays null when its JSON key is
 * absent.
 */
package com.bd.ad.v.game.center.floating.model;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game recommended in the floating-ball list: the summary plus its head video, screenshots and
 * recommendation rank.
 */
public class FloatBallRdGameBean extends GameSummaryBean {
    @SerializedName("head_video")
    private VideoBean headVideo;
    @SerializedName("screenshots")
    private List<ImageBean> screenShots;
    /**
     * Boxed, so a missing rank stays null rather than 0, and unboxing it without a null check
     * throws.
     */
    @SerializedName("rec_rank")
    private Integer rec_rank;

    public VideoBean getHeadVideo() {
        return headVideo;
    }

    public void setHeadVideo(VideoBean headVideo) {
        this.headVideo = headVideo;
    }

    public List<ImageBean> getScreenShots() {
        return screenShots;
    }

    public Integer getRec_rank() {
        return rec_rank;
    }

    public void setRec_rank(Integer rec_rank) {
        this.rec_rank = rec_rank;
    }
}
