package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A mission of a game and the gift pack it rewards.
 */
public class GameMissionsBean implements IGsonBean {
    private long id;
    private String name;
    @SerializedName("gift_pack")
    private GiftPackBean giftPack;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GiftPackBean getGiftPack() {
        return giftPack;
    }

    /** True when some mission rewards a gift pack with at least one item in it. */
    public static boolean hasMission(List<GameMissionsBean> missions) {
        if (missions == null) {
            return false;
        }
        for (GameMissionsBean mission : missions) {
            if (mission != null && mission.giftPack != null && mission.giftPack.elems != null
                    && !mission.giftPack.elems.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The items a mission gives. */
    public static class GiftPackBean implements IGsonBean {
        private List<ElemsBean> elems;

        public List<ElemsBean> getElems() {
            return elems;
        }

        /** One item of the pack: what it is and how many. */
        public static class ElemsBean implements IGsonBean {
            private String name;
            private String icon;
            private int count;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
