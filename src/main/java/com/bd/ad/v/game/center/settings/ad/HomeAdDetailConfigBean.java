package com.bd.ad.v.game.center.settings.ad;

/**
 * How a click on a home feed ad behaves: "0" lets the whole ad view click through, any other
 * style sends clicks outside the download button to the ad's detail page.
 */
public class HomeAdDetailConfigBean {
    private String clickStyle;
    /** The home ad rit that replaces the configured one when set. */
    private String mRitId;

    public String getClickStyle() {
        return clickStyle;
    }

    public String getMRitId() {
        return mRitId;
    }
}
