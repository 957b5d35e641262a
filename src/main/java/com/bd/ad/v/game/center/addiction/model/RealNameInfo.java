/*
 * Gson model of the stored real-name record. It is filled through the serialized names, since only
 * getters exist: the name on record, the days left before deletion kept as a string, and a nested
 * delete config with a strict flag.
 */
package com.bd.ad.v.game.center.addiction.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's stored real-name record from identify/info, with the rules for deleting it.
 */
public class RealNameInfo {
    @SerializedName("identify_name")
    private String identifyName;
    @SerializedName("delete_remain_days")
    private String deleteRemainDays;
    @SerializedName("delete_config")
    private DeleteConfig deleteConfig;

    public String getIdentifyName() {
        return identifyName;
    }

    public String getDeleteRemainDays() {
        return deleteRemainDays;
    }

    public DeleteConfig getDeleteConfig() {
        return deleteConfig;
    }

    public static class DeleteConfig {
        @SerializedName("strict")
        private boolean strict;

        public boolean getStrict() {
            return strict;
        }
    }
}
