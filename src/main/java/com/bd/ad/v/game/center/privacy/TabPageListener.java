package com.bd.ad.v.game.center.privacy;

/**
 * A main tab page that names itself for privacy and page reports.
 */
public interface TabPageListener {
    String getPageName();
}
