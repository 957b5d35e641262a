package com.bd.ad.game.center.common.statistic;

import com.bd.ad.v.game.center.constants.UrlConstants;

/**
 * Addresses of the app's own web pages opened from the privacy screens.
 */
public final class ApiUrls {

    /** The page that lists the personal information the app has collected. */
    public static final String PERSONAL_INFORMATION_URL = UrlConstants.WEB_HOST + "/personal_information/";

    private ApiUrls() {
    }
}
