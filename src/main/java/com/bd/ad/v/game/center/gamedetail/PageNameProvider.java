package com.bd.ad.v.game.center.gamedetail;

/**
 * A review page: names itself for the page reports and drops a reply row its list removed.
 */
public interface PageNameProvider {

    String getPageName();

    void onReplyRemoved(int position);
}
