/*
 * Static helpers that send search analytics. One sends a click event as a Bundle through
 * GameLogReporter, and one sends a hot-word exposure event through EventTracker. A third maps the
 * name of a query's origin to the short code sent with search results. Each method first lets a
 * hotfix patch replace its body.
 */
package com.bd.ad.v.game.center.search;

import android.os.Bundle;

import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.search.model.SearchHotWord;
import com.bd.ad.v.game.center.utils.SearchUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SearchReporter {

    public static ChangeQuickRedirect QUICK_REDIRECT;

    public static void reportSearchClick(String event, String query, String searchId, String type) {
        if (PatchProxy.proxy(new Object[]{event, query, searchId, type}, null, QUICK_REDIRECT,
                true, 28413).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("search_id", searchId);
        bundle.putString("click_type", type);
        // search_action_id comes from SearchUtils, not from the searchId argument, so both ids are
        // sent side by side.
        bundle.putString("search_action_id", SearchUtils.getSearchId());

        GameLogReporter.onEvent(event, bundle);
    }

    public static void reportHotWordShow(SearchHotWord word) {
        if (PatchProxy.proxy(new Object[]{word}, null, QUICK_REDIRECT, true,
                28414).isSupported) {
            return;
        }
        // Game name and id are sent as null when the hot word has no linked game. The word itself
        // must not be null.
        EventTracker.obtain().event("search_hot_query_show")
                .putReports(word.getReports())
                .put("game_name", word.getGame() == null ? null : word.getGame().getName())
                .put("game_id", word.getGame() == null ? null : word.getGame().getId())
                .put("query", word.getWord())
                .put("type", word.getType())
                .withCommonParams().send();
    }

    public static String toSourceCode(String query_from) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query_from}, null, QUICK_REDIRECT, true, 28416);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null maps to an empty string, and unknown names pass through unchanged. For example,
        // "sug" becomes "1" and "query_his" becomes "5", while "voice" stays "voice".
        if (query_from == null) {
            return "";
        }

        switch (query_from) {
            case "sug":
                return "1";
            case "query":
                return "2";
            case "query_hot":
                return "3";
            case "query_tag":
                return "4";
            case "query_his":
                return "5";
            case "tag":
                return "6";
            default:
                return query_from;
        }
    }
}
