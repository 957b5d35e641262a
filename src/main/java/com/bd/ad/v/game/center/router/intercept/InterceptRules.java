/*
 * Holds the exact route URLs, built on the vgame: scheme, that DefaultRouteInterceptor blocks for
 * logged-out users.
 */
package com.bd.ad.v.game.center.router.intercept;

import java.util.ArrayList;
import java.util.List;

public class InterceptRules {

    public static String scheme = "vgame:";
    public static List<String> rules = new ArrayList<>();

    static {
        rules.add(scheme + "//video/publish");
    }

}
