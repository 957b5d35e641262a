/*
 * Describes the invite-gift section both for Gson and, through MultiItemEntity, for a multi-type
 * list. The section holds its gifts as Item rows and the invited users as User avatars. Each Item
 * keeps parsed fields alongside local state: setters change its text, code and claim flags after
 * parsing, and reqCode records a response code that Gson skips because the field is transient.
 * Serializable lets the whole section, with its nested lists, pass through Java serialization.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bd.ad.v.game.center.model.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The invite-gift section: gifts unlocked by sharing or inviting, and the users invited so far.
 * Row type 0 of the gift lists.
 */
public class InviteGiftBean implements IGsonBean, MultiItemEntity, Serializable {
    /**
     * A constant, so every InviteGiftBean in a mixed list reports the same view type and gets the
     * same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    private String title;
    /** The line under the title. */
    private String description;
    /** Url of the rules page. */
    private String detail;
    /**
     * Maps from in_progress and is false when the key is missing.
     */
    @SerializedName("in_progress")
    private boolean inProgress;
    /**
     * The gifts of the section. This is null, not empty, when the JSON leaves it out, so callers
     * must check it before iterating.
     */
    private List<Item> list;
    /**
     * Inside this class, User means the nested InviteGiftBean.User, which holds only an avatar,
     * and not the login User type.
     */
    private List<User> users;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public List<Item> getList() {
        return list;
    }

    public List<User> getUsers() {
        return users;
    }

    /** An invited user. */
    public static class User implements IGsonBean, Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

    /** One gift, received once its mission is done. */
    public static class Item implements IGsonBean, Serializable {
        private long id;
        private String name;
        private String description;
        private String instruction;
        private String type;
        /**
         * This can be set, so a code received later can be stored on the same row.
         */
        private String code;
        private ImageBean image;
        /**
         * Two independent flags, each with its own setter. Nothing here keeps them consistent, so
         * updating one after a claim leaves the other unchanged.
         */
        @SerializedName("receive_status")
        private boolean receiveStatus;
        @SerializedName("can_receive")
        private boolean canReceive;
        /** 1 for a share mission, otherwise an invite mission. */
        @SerializedName("mission_type")
        private int missionType;
        /** The response code of the last request for this gift; not from the server's JSON. */
        private transient int reqCode;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Name and description can be set, so a row's text can be rewritten locally after parsing.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInstruction() {
            return instruction;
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

        public ImageBean getImage() {
            return image;
        }

        public boolean isReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(boolean receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public boolean isCanReceive() {
            return canReceive;
        }

        public void setCanReceive(boolean canReceive) {
            this.canReceive = canReceive;
        }

        public int getMissionType() {
            return missionType;
        }

        public void setMissionType(int missionType) {
            this.missionType = missionType;
        }

        public int getReqCode() {
            return reqCode;
        }

        public void setReqCode(int reqCode) {
            this.reqCode = reqCode;
        }
    }
}
