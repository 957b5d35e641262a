/*
 * Talent-area endpoint URLs, each the base from VHttpUtils.getUrl() plus a fixed path, computed
 * once at class initialization, so later changes to the base are not seen.
 */
package com.bd.ad.v.game.center.talentarea.urls;

import com.bd.ad.v.game.center.base.http.VHttpUtils;

public class TalentApiUrls {
    public static String officialRecUrl = VHttpUtils.getUrl() + "/v/front/talent/officialRec";
    public static String gameUrl = VHttpUtils.getUrl() + "/v/front/talent/game";

    public static String rankUrl = VHttpUtils.getUrl() + "/v/front/talent/rank";

    public static String externalRecUrl = VHttpUtils.getUrl() + "/v/front/talent/externalRec";
}
