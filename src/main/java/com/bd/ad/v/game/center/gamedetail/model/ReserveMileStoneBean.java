/*
 * Parses the reservation-milestone block: a title, a description and a list of milestones. Each
 * milestone pairs an achieved flag with the award it grants. MileStoneAward keeps its code and
 * receive flag settable and carries a transient reqCode, so local claim results sit on the parsed
 * object and Gson neither reads nor writes that field.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reservation milestones: each reservation count reached unlocks an award. */
public class ReserveMileStoneBean implements IGsonBean {
    private String title;
    @SerializedName("milestone_description")
    private String mileStoneDescription;
    /**
     * This is null when the key is missing, so callers must guard before looping over it.
     */
    @SerializedName("milestone_list")
    private List<MileStoneList> mileStoneList;

    public String getTitle() {
        return title;
    }

    public String getMileStoneDescription() {
        return mileStoneDescription;
    }

    public List<MileStoneList> getMileStoneList() {
        return mileStoneList;
    }

    /** One milestone and its award. */
    public static class MileStoneList implements IGsonBean {
        /**
         * Maps is_achieved into a field without the is prefix, and isAchieved reads it.
         */
        @SerializedName("is_achieved")
        private boolean achieved;
        @SerializedName("milestone_award")
        private MileStoneAward mileStoneAward;

        public boolean isAchieved() {
            return achieved;
        }

        public MileStoneAward getMileStoneAward() {
            return mileStoneAward;
        }
    }

    /** The gift code a milestone awards. */
    public static class MileStoneAward implements IGsonBean {
        private long id;
        private String name;
        private String description;
        private String type;
        private String code;
        /**
         * This flag can be set after parsing, so a claimed award can be marked on the same object.
         */
        @SerializedName("receive_status")
        private boolean receiveStatus;
        /** The response code of the last request for this award; not from the server's JSON. */
        private transient int reqCode;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * A boolean getter with a get prefix, unlike the is-prefixed getters used elsewhere in
         * this package; callers must use this exact name.
         */
        public boolean getReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(boolean receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public int getReqCode() {
            return reqCode;
        }

        public void setReqCode(int reqCode) {
            this.reqCode = reqCode;
        }
    }
}
