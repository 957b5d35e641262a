package com.bd.ad.v.game.center.ad.bean;

/**
 * A fallback ("keep bottom") ad slot of a game: its slot style, network and code id.
 */
public class KeepBottomBean implements java.io.Serializable {
    private int ad_slot_style;
    private String adn;
    private long code_rit;

    public int getAd_slot_style() {
        return ad_slot_style;
    }

    public String getAdn() {
        return adn;
    }

    public long getCode_rit() {
        return code_rit;
    }

    @Override
    public String toString() {
        return "KeepBottomBean{ad_slot_style=" + ad_slot_style + ", adn='" + adn + "', code_rit=" + code_rit + '}';
    }
}
