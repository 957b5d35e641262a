/*
 * Carries a thread's fine, quality and sticky flags as parsed from JSON, with setters so the flags
 * can be changed after parsing.
 */
package com.bd.ad.v.game.center.community.detail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Moderation state of a thread: fine, quality and sticky flags.
 */
public class CommunityStatBean implements IGsonBean, Serializable {
    /**
     * Each flag is false when its key is missing from the JSON.
     */
    @SerializedName("is_fine")
    private boolean fine;
    @SerializedName("is_quality")
    private boolean quality;
    @SerializedName("is_sticky")
    private boolean sticky;

    public boolean isFine() {
        return fine;
    }

    public void setFine(boolean fine) {
        this.fine = fine;
    }

    public boolean isQuality() {
        return quality;
    }

    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
