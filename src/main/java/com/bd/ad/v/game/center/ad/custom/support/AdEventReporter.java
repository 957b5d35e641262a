/*
 * Builds and sends bidding analytics events for custom ad sources. Each public method first offers
 * its arguments to PatchProxy, and if the patch redirect handles the call the method returns
 * without doing its own work. Otherwise the reporters call buildEvent, which creates a builder
 * carrying the fields every event shares: bid id, slot id, rit and the game's id, name and
 * package. Each reporter then adds its own fields, calls addCommon, and calls report to send it.
 * getUserId is separate and returns an id string made from the user or a random value plus the
 * current time.
 */
package com.bd.ad.v.game.center.ad.custom.support;

import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.UUID;

/**
 * 竞价相关的打点上报
 */
public class AdEventReporter {
    /**
     * Consulted by every PatchProxy.proxy call in this class; when the redirect reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 上报竞价结果
     *
     * @param bidId       竞价ID
     * @param adSlotId    广告位ID
     * @param mmyRit      RIT
     * @param gameId      游戏ID
     * @param adnId       广告源ID
     * @param adnRit      广告源RIT
     * @param isWin       是否获胜
     * @param settlePrice 结算价格
     */
    public static void reportBiddingResult(String bidId, String adSlotId, String mmyRit, long gameId, String adnId, String adnRit, boolean isWin, String settlePrice) {
        // Primitives are boxed for the proxy argument array, with the boolean passed as a Byte of
        // 1 or 0; 3852 is the index that identifies this method to the redirect.
        if (PatchProxy.proxy(new Object[]{bidId, adSlotId, mmyRit, new Long(gameId), adnId, adnRit, new Byte(isWin ? (byte) 1 : (byte) 0), settlePrice}, null, patchRedirect, true, 3852).isSupported) {
            return;
        }
        // is_bidding is fixed to "1" here, and isWin is written as "1" or "0" in is_win_m.
        buildEvent("m_bidding_result", bidId, adSlotId, mmyRit, gameId)
                .put("is_bidding", "1")
                .put("adn_id", adnId)
                .put("adn_rit", adnRit)
                .put("is_win_m", isWin ? "1" : "0")
                .put("settle_price", settlePrice)
                .addCommon().report();
    }

    /**
     * Sends an event whose name the caller chooses, carrying only the shared fields plus the ad
     * source id and rit.
     */
    public static void reportAdnEvent(String event,
                                      String bidId,
                                      String adSlotId,
                                      String mmyRit,
                                      long gameId,
                                      String adnId,
                                      String adnRit) {
        if (PatchProxy.proxy(new Object[]{event, bidId, adSlotId, mmyRit, new Long(gameId), adnId, adnRit}, null, patchRedirect, true, 3851).isSupported) {
            return;
        }
        buildEvent(event, bidId, adSlotId, mmyRit, gameId)
                .put("adn_id", adnId)
                .put("adn_rit", adnRit)
                .addCommon().report();
    }

    public static void reportBiddingWin(String bidId,
                                        String adSlotId,
                                        String mmyRit,
                                        long gameId,
                                        boolean hasBidding,
                                        String winAdnId,
                                        String winAdnRit,
                                        String price) {
        if (PatchProxy.proxy(new Object[]{bidId, adSlotId, mmyRit, new Long(gameId), new Byte(hasBidding ? (byte) 1 : (byte) 0), winAdnId, winAdnRit, price}, null, patchRedirect, true, 3850).isSupported) {
            return;
        }
        // Unlike reportBiddingResult, is_bidding here follows hasBidding, so a result without
        // bidding is reported as "0".
        buildEvent("mmy_bidding_result", bidId, adSlotId, mmyRit, gameId)
                .put("is_bidding", hasBidding ? "1" : "0")
                .put("win_adn_id", winAdnId)
                .put("win_adn_rit", winAdnRit)
                .put("price", price)
                .addCommon().report();
    }

    public static void reportBiddingPrice(String bidId,
                                          String adSlotId,
                                          String mmyRit,
                                          long gameId,
                                          String adnId,
                                          String adnRit,
                                          double price) {
        if (PatchProxy.proxy(new Object[]{bidId, adSlotId, mmyRit, new Long(gameId), adnId, adnRit, new Double(price)}, null, patchRedirect, true, 3855).isSupported) {
            return;
        }
        // price is passed to put as a double, while the other reporters pass prices as strings.
        buildEvent("mmy_bidding_ex", bidId, adSlotId, mmyRit, gameId)
                .put("adn_id", adnId)
                .put("adn_rit", adnRit)
                .put("price", price)
                .addCommon().report();
    }


    /**
     * Returns a builder that has not been sent; the caller must add addCommon and report, as every
     * reporter here does. game_id is written as text, so 42 becomes "42".
     */
    private static EventTracker.EventBuilder buildEvent(String eventName,
                                                        String bidId,
                                                        String adSlotId,
                                                        String mmyRit,
                                                        long gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eventName, bidId, adSlotId, mmyRit, new Long(gameId)}, null, patchRedirect, true, 3854);
        if (result.isSupported) {
            // When the redirect handles the call, its result is used as the builder instead of the
            // one built below.
            return (EventTracker.EventBuilder) result.result;
        }
        GameShortInfo gameInfo = AppServiceFacade.Companion.getGameShortInfo(gameId);
        String gameName = "";
        String packageName = "";
        // If no game info is found for gameId, game_name and pkg_name stay empty strings instead
        // of null.
        if (gameInfo != null) {
            gameName = gameInfo.getName();
            packageName = gameInfo.getPackageName();
        }
        return new EventTracker.EventBuilder()
                .setEventName(eventName)
                .put("bid_id", bidId)
                .put("ad_slot_id", adSlotId)
                .put("mmy_rit", mmyRit)
                .put("game_name", gameName)
                .put("game_id", String.valueOf(gameId))
                .put("pkg_name", packageName);
    }

    /**
     * 已登录时取 openId，未登录时取随机 UUID，后接当前时间戳
     */
    public static String getUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 3853);
        if (result.isSupported) {
            return (String) result.result;
        }
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        // A logged-in user with openId "abc" at time 1000 gives "abc-1000". Without a user, the
        // dashes are stripped from a random UUID, giving 32 hex digits, and then "-1000" is
        // appended. This means the result differs on every call either way.
        return curUser != null ? (curUser.openId + "-" + System.currentTimeMillis()) : UUID.randomUUID().toString().replace("-", "") + "-" + System.currentTimeMillis();
    }
}
