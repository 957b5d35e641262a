/*
 * An immutable value object: the constructor takes all twelve values and each has a single getter,
 * with no setters. Instances therefore never change after construction, and anything that needs
 * other values must build a new bean.
 */
package com.bd.ad.v.game.center.ad.homead.v2.cache;

/**
 * What one ad cache loads: its source, the slots of each network, whether their settings are
 * usable, and how many ads it loads, keeps and retries.
 */
public class AdCacheBean {
    private final String source;
    private final boolean adEnable;
    private final boolean hitTestThird;
    private final String mAdRit;
    private final String ylhAdRit;
    private final String csjAdRit;
    private final boolean ylhAdSettingsIllegal;
    private final boolean mAdSettingsIllegal;
    private final int adLoadCount;
    private final int mCacheCount;
    private final int allowTryCount;
    private final int filterNumber;

    /**
     * The argument order matters. The rits come in the order m, ylh, csj, while the two illegal
     * flags come ylh first and then m, followed by four ints. Swapping two arguments of the same
     * type still compiles but mixes up the values.
     */
    public AdCacheBean(String source, boolean adEnable, boolean hitTestThird, String mAdRit, String ylhAdRit,
                       String csjAdRit, boolean ylhAdSettingsIllegal, boolean mAdSettingsIllegal, int adLoadCount,
                       int mCacheCount, int allowTryCount, int filterNumber) {
        this.source = source;
        this.adEnable = adEnable;
        this.hitTestThird = hitTestThird;
        this.mAdRit = mAdRit;
        this.ylhAdRit = ylhAdRit;
        this.csjAdRit = csjAdRit;
        this.ylhAdSettingsIllegal = ylhAdSettingsIllegal;
        this.mAdSettingsIllegal = mAdSettingsIllegal;
        // The counts are stored with no range check, so zero or negative values pass through
        // unchanged to whatever reads them.
        this.adLoadCount = adLoadCount;
        this.mCacheCount = mCacheCount;
        this.allowTryCount = allowTryCount;
        this.filterNumber = filterNumber;
    }

    public String getSource() {
        return source;
    }

    public boolean isAdEnable() {
        return adEnable;
    }

    public boolean isHitTestThird() {
        return hitTestThird;
    }

    /**
     * The getter keeps the field's m prefix as getMAdRit, and the same holds for getMCacheCount
     * and isMAdSettingsIllegal.
     */
    public String getMAdRit() {
        return mAdRit;
    }

    public String getYlhAdRit() {
        return ylhAdRit;
    }

    public String getCsjAdRit() {
        return csjAdRit;
    }

    public boolean isYlhAdSettingsIllegal() {
        return ylhAdSettingsIllegal;
    }

    public boolean isMAdSettingsIllegal() {
        return mAdSettingsIllegal;
    }

    public int getAdLoadCount() {
        return adLoadCount;
    }

    public int getMCacheCount() {
        return mCacheCount;
    }

    public int getAllowTryCount() {
        return allowTryCount;
    }

    public int getFilterNumber() {
        return filterNumber;
    }
}
