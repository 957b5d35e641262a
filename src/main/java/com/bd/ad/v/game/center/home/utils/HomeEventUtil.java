/*
 * Builds and sends analytics events for the home screen: ad-game fetch, result and not-download
 * events, split-package checks, device-id and start-up lookups, scroll-to-top taps, and item
 * exposure for home list rows. Most reporters fill an Android Bundle and hand it to
 * GameLogReporter.onEvent under a fixed event name, while reportSplitPackageResult uses the
 * EventTracker builder instead. The ad-game result event also reads the static
 * AdGameBase.sellingPoint at report time through getSellingType and getSellingId. The show
 * reporters read the card bound to each view through its tag and pick "card_show" or "game_show"
 * by position against a card count.
 */
package com.bd.ad.v.game.center.home.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.home.model.SellingPoint;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bd.ad.v.game.center.logic.adgame.AdGameHumeHelper;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless helper: every method is static, and each one that is not a plain forward starts with a
 * PatchProxy check that, when it reports the call as supported, returns at once (with the proxy's
 * result where there is one) so none of the body runs.
 */
public class HomeEventUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as cardCount by reportSlidingShow; because it is negative, reportShow treats every
     * GameCardBean as a timeline game there, whatever its position.
     */
    private static int invalidValue = -1;
    /**
     * Reason values carry the lowercase string that getName returns and that goes out as the
     * "reason" parameter.
     */
    public enum Reason {
        NOT_LISTED("not_listed"),
        INSTALLED("installed"),
        DOWNLOADED("downloaded"),
        UNKNOWN("unknown");

        public static ChangeQuickRedirect changeQuickRedirect;
        String name;
        public static int ERROR_CODE_SUC = 0;
        public static int ERROR_CODE_PARSE_DATA_FAIL = -1001;

        Reason(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * A null data only drops game_id, pkg_name and game_name from the event; reason must not be
     * null, because its getName is called unconditionally.
     */
    public static void reportAdGameNotDownload(GameSummaryBean data, Reason reason, int errNo) {
        if (PatchProxy.proxy(new Object[]{data, reason, new Integer(errNo)}, null, changeQuickRedirect, true, 23777).isSupported) {
            return;
        }
        VLog.d("HomeEventUtil", "onAdGameNotDownload reason:" + reason + ",errno:" + errNo);
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putString("game_id", String.valueOf(data.getId()));
            bundle.putString("pkg_name", data.getPackageName());
            bundle.putString("game_name", data.getName());
        }
        bundle.putString("reason", reason.getName());
        bundle.putString("errno", String.valueOf(errNo));
        // Read from the default settings store at the moment of the report, so the same failure
        // can be sent as "yes" or "no" depending on when it happens.
        bundle.putString("first_launch", AppSettingsStore.getDefault().isFirstOpen() ? "yes" : "no");
        GameLogReporter.onEvent("adgame_not_download", bundle);
    }

    public static void reportAdGameFetch(String adGameId, boolean isRequestUpdate) {
        // Booleans are boxed as a Byte of 1 or 0 for the proxy's argument array; the same pattern
        // appears in the other boolean-taking methods.
        if (PatchProxy.proxy(new Object[]{adGameId, new Byte(isRequestUpdate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23771).isSupported) {
            return;
        }
        VLog.d("HomeEventUtil", "onAdGameFetch adGameId:" + adGameId + ",isUpdate:" + isRequestUpdate);
        Bundle bundle = new Bundle();
        bundle.putString("adgame", adGameId);
        bundle.putString("is_update", isRequestUpdate ? "yes" : "no");
        GameLogReporter.onEvent("client_adgame_request", bundle);
    }

    public static void reportAdGameResult(String adGameId, boolean success, String errNo, String failCode, String failMsg) {
        if (PatchProxy.proxy(new Object[]{adGameId, new Byte(success ? (byte) 1 : (byte) 0), errNo, failCode, failMsg}, null, changeQuickRedirect, true, 23774).isSupported) {
            return;
        }
        // An empty or null id sends nothing at all, not even the debug log line.
        if (TextUtils.isEmpty(adGameId)) {
            return;
        }
        VLog.d("HomeEventUtil", "onAdGameResult requestGameId:" + adGameId + ",resultGameId:" + errNo);
        Bundle bundle = new Bundle();
        bundle.putString("adgame", adGameId);
        bundle.putString("result", success ? "success" : "fail");
        //只有请求的adgame为-2时才上报实际结果，否则固定为-1
        bundle.putString("ug_adgame", !"-2".equals(adGameId) ?  "-1" : (success ? errNo : "-2"));
        bundle.putString("fail_code", failCode);
        bundle.putString("failMsg", failMsg);
        // Both selling fields come from the shared static AdGameBase.sellingPoint as it stands
        // when this event is built, not when the request was made.
        bundle.putString("selling_type", getSellingType());
        bundle.putString("selling_id", getSellingId());
        GameLogReporter.onEvent("server_adgame_response", bundle);
    }

    public static void reportSplitPackageResult(boolean isSplitPackageValid, int failCode, String failMsg) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSplitPackageValid ? (byte) 1 : (byte) 0), new Integer(failCode), failMsg}, null, changeQuickRedirect, true, 23778).isSupported) {
            return;
        }
        EventTracker.EventBuilder eventBuilder = EventTracker.newBuilder()
                .event("get_split_package_adgame")
                .param("split_channel", AdGameHumeHelper.getInstance().getSplitChannel())
                .param("game_id", AdGameHumeHelper.getInstance().getGameId())
                .param("is_valid", isSplitPackageValid);
        // fail_code and fail_msg are attached only for an invalid package; a valid one reports
        // only split_channel, game_id and is_valid.
        if (!isSplitPackageValid) {
            eventBuilder.param("fail_code", failCode).param("fail_msg", failMsg);
        }
        // Common, page and user parameters are merged in by the builder just before the report is
        // sent.
        eventBuilder.withCommonParams().withPageParams().withUserParams().report();
    }

    private static String getSellingType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23772);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Maps objectType 1 to "gift", 2 to "url" and any other value to "unknown"; "none" means
        // no selling point is currently set.
        SellingPoint sellingPoint = AdGameBase.sellingPoint;
        if (sellingPoint == null) {
            return "none";
        } else {
            int objectType = sellingPoint.getObjectType();
            if (objectType == 1) {
                return "gift";
            } else if (objectType == 2) {
                return "url";
            } else {
                return "unknown";
            }
        }
    }

    private static String getSellingId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23770);
        if (result.isSupported) {
            return (String) result.result;
        }
        SellingPoint sellingPoint = AdGameBase.sellingPoint;
        // Without a selling point this yields null, and reportAdGameResult stores that null under
        // "selling_id" as it is.
        return sellingPoint != null ? String.valueOf(sellingPoint.getId()) : null;
    }

    /**
     * 上报check_device_id，游戏id为空时上报normal
     *
     * @param gameId 游戏id
     */
    public static void reportCheckDeviceId(String gameId) {
        if (PatchProxy.proxy(new Object[]{gameId}, null, changeQuickRedirect, true, 23779).isSupported) {
            return;
        }
        Bundle params = new Bundle();
        // An empty or null id is sent as the literal "normal", so every report carries a non-empty
        // game_id.
        params.putString("game_id", TextUtils.isEmpty(gameId) ? "normal" : gameId);
        GameLogReporter.onEvent("check_device_id", params);
    }

    /**
     * 上报get_start_up_game_info
     *
     * @param gameId 游戏id
     */
    public static void reportStartUpGameInfo(String gameId) {
        if (PatchProxy.proxy(new Object[]{gameId}, null, changeQuickRedirect, true, 23773).isSupported) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("game_id", gameId);
        GameLogReporter.onEvent("get_start_up_game_info", params);
    }

    /**
     * 回到顶部上报，点击tab时上报tab，否则上报titlebar
     *
     * @param search  来源
     * @param fromTab 是否点击tab
     */
    public static void reportScrollToTop(String search, boolean fromTab) {
        if (PatchProxy.proxy(new Object[]{search, new Byte(fromTab ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23776).isSupported) {
            return;
        }
        Bundle params = new Bundle();
        // The caller's search argument is sent unchanged as "source"; only the click field is
        // derived here.
        params.putString("source", search);
        params.putString("click", fromTab ? "tab" : "titlebar");
        GameLogReporter.onEvent("scroll_to_top", params);
    }

    /** The scroll-to-top report under the name the game detail page uses. */
    public static void reportRefreshClick(String search, boolean fromTab) {
        reportScrollToTop(search, fromTab);
    }

    /**
     * Fills show_word and show_star into the caller's map and returns that same map, or a new
     * HashMap when extraParams is null; with a null summary the map comes back untouched.
     */
    public static Map<String, String> addShowParams(GameSummaryBean gameSummaryBean, Map<String, String> extraParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameSummaryBean, extraParams}, null, changeQuickRedirect, true, 23775);
        if (result.isSupported) {
            return (Map) result.result;
        }
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        if (gameSummaryBean == null) {
            return extraParams;
        }
        GameCardBean.MarkGroup markGroup = gameSummaryBean.getMarkGroup();
        String showWord;
        // show_word is added only when the mark group and its icon exist and the icon title is
        // non-empty; otherwise any existing key is left as it is.
        if (markGroup != null && markGroup.getmIcon() != null) {
            showWord = markGroup.getmIcon().getTitle();
            if (!TextUtils.isEmpty(showWord)) {
                extraParams.put("show_word", showWord);
            }
        }
        StatBean mStatBean = gameSummaryBean.getStat();
        String star;
        // star is assigned inside the condition, so the score is read once and put only when the
        // stat bean exists and the score is non-empty.
        if (mStatBean != null && !TextUtils.isEmpty(star= mStatBean.getScore())) {
            extraParams.put("show_star", star);
        }
        return extraParams;
    }


    /**
     * Reports one home list item shown. The item view carries its card as its tag; the first
     * cardCount positions are home cards ("card_show"), later ones timeline games ("game_show").
     */
    public static void reportCardShow(View view, int position, int cardCount) {
        reportShow(view, position, cardCount, false);
    }

    /** Reports each shown item of the map, keyed by position. */
    public static void reportCardsShow(Map<Integer, View> views, int cardCount) {
        // A null map reports nothing; an empty map simply runs no iterations.
        if (views == null) {
            return;
        }
        for (Map.Entry<Integer, View> entry : views.entrySet()) {
            reportShow(entry.getValue(), entry.getKey(), cardCount, false);
        }
    }

    /** Reports items shown while the list slides; card and timeline items are not told apart. */
    public static void reportSlidingShow(Map<Integer, View> views) {
        if (views == null) {
            return;
        }
        for (Map.Entry<Integer, View> entry : views.entrySet()) {
            reportShow(entry.getValue(), entry.getKey(), invalidValue, true);
        }
    }

    /**
     * Views without a BaseCardBean tag, and null views, are skipped silently, so untagged rows
     * such as headers or footers never produce an event.
     */
    private static void reportShow(View view, int position, int cardCount, boolean sliding) {
        if (view == null || !(view.getTag() instanceof BaseCardBean)) {
            return;
        }
        BaseCardBean card = (BaseCardBean) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("c_position", String.valueOf(position));
        bundle.putString("sliding", sliding ? "yes" : "no");
        // With cardCount 3, a GameCardBean at position 2 goes out as "card_show" and one at
        // position 3 as "game_show"; a non-GameCardBean is always "card_show".
        if (card instanceof GameCardBean && (cardCount < 0 || position >= cardCount)) {
            GameSummaryBean game = ((GameCardBean) card).getGame_summary();
            // A game card with no summary still sends "game_show", just without game_id and
            // game_name.
            if (game != null) {
                bundle.putString("game_id", String.valueOf(game.getId()));
                bundle.putString("game_name", game.getName());
            }
            GameLogReporter.onEvent("game_show", bundle);
            return;
        }
        // Reached for every card that is not treated as a timeline game, including GameCardBeans
        // inside the first cardCount positions.
        bundle.putString("card_id", String.valueOf(card.getId()));
        bundle.putString("card_type", String.valueOf(card.getCardType()));
        bundle.putString("title", card.getHeader_title());
        GameLogReporter.onEvent("card_show", bundle);
    }
}
