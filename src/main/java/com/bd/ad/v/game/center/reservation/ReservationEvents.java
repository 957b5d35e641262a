/*
 * Builds and sends analytics events for the reservation popups and the WeChat binding flow. Each
 * static report method first offers the call to PatchProxy and returns early if it takes it.
 * Otherwise it starts an EventTracker event, puts its named fields, appends common parameters
 * (most also append user or login parameters) and reports it. Booleans go through booleanToString,
 * so they are sent as the strings "true" or "false". The two reserve_set_popup_2 methods also ask
 * the AdGameBase logic from VApplication whether the game is an ad game, so that logic must be
 * reachable when they run.
 */
package com.bd.ad.v.game.center.reservation;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager;
import com.bd.ad.v.game.center.logic.adgame.AdGameBase;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 关于预约事件的上报
 */
public class ReservationEvents {

    /**
     * Redirect that every PatchProxy.proxy call in this class consults; these static methods pass
     * null as the target and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Answers whether the game is an ad game, unless the proxy supplies a Boolean itself; the long
     * id is boxed because the proxy takes an Object array.
     */
    private static boolean isAdGame(long gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(gameId)}, null, changeQuickRedirect, true, 28188);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The answer feeds the is_adgame field of both popup_2 events, where an ad game is sent as
        // "true".
        return VApplication.<AdGameBase>getLogic(AdGameBase.class).isAdGame(gameId);
    }

    /**
     * 游戏页预约弹窗-展示上报
     */
    public static void reportReserveSetPopupShow(long gameId, String gameName, String reserveContent){
        // When the proxy reports the call as supported, nothing is reported here; each report
        // method opens with this guard and its own id.
        if (PatchProxy.proxy(new Object[]{new Long(gameId), gameName, reserveContent}, null, changeQuickRedirect, true, 28181).isSupported) {
            return;
        }
        // gameId, content and game_name are put as passed, and is_adgame is derived per call from
        // isAdGame, with no user parameters appended.
        EventTracker.newEvent()
                .event("reserve_set_popup_2_show")
                .put("game_id",gameId)
                .put("content",reserveContent)
                .put("game_name",gameName)
                .put("is_adgame",booleanToString(isAdGame(gameId)))
                .appendCommonParams()
                .report();
    }

    /**
     * 游戏页预约弹窗-点击上报
     */
    public static void reportReserveSetPopupClick(long gameId, String gameName, String reserveContent, String action){
        if (PatchProxy.proxy(new Object[]{new Long(gameId), gameName, reserveContent, action}, null, changeQuickRedirect, true, 28184).isSupported) {
            return;
        }
        // Carries the same fields as the show event plus action, so show and click records for one
        // popup can be matched on game_id and content.
        EventTracker.newEvent()
                .event("reserve_set_popup_2_click")
                .put("game_id",gameId)
                .put("content",reserveContent)
                .put("game_name",gameName)
                .put("action",action)
                .put("is_adgame",booleanToString(isAdGame(gameId)))
                .appendCommonParams()
                .report();
    }

    /**
     * 填写手机号或微信授权兜底弹窗 的弹窗门槛
     * @param isConnect 是否绑定微信
     * @param enterMethod 触发场景
     */
    public static void reportWechatReserveGuideShow(boolean isConnect,String enterMethod){
        // The proxy argument array holds only objects, so a boolean is passed as a Byte: 1 for
        // true, 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isConnect ? (byte) 1 : (byte) 0), enterMethod}, null, changeQuickRedirect, true, 28179).isSupported) {
            return;
        }

        // Unlike the game popup events, this one appends user parameters before the common ones;
        // is_connect is sent as "true" or "false".
        EventTracker.newEvent().event("wechat_reserve_guide_show")
                .put("is_connect",booleanToString(isConnect))
                .put("enter_method",enterMethod)
                .appendUserParams()
                .appendCommonParams()
                .report();
    }

    /**
     * 点击立即绑定微信
     * @param enterMethod 触发场景
     */
    public static void reportWechatConnectClick(String enterMethod){
        if (PatchProxy.proxy(new Object[]{enterMethod}, null, changeQuickRedirect, true, 28185).isSupported) {
            return;
        }

        // Records only the trigger scene, plus user and common parameters.
        EventTracker.newEvent().event("wechat_connect_click")
                .put("enter_method",enterMethod)
                .appendUserParams()
                .appendCommonParams()
                .report();
    }

    /**
     * 绑定微信结果
     * @param result 绑定结果
     * @param failCode 绑定失败错误码
     * @param failMsg 绑定失败错误信息
     * @param enterMethod 触发场景
     */
    public static void reportWechatConnectResult(String result, int failCode , String  failMsg,
                                                 String enterMethod,String action){
        // failCode is boxed to an Integer to fit the proxy argument array.
        if (PatchProxy.proxy(new Object[]{result, new Integer(failCode), failMsg, enterMethod, action}, null, changeQuickRedirect, true, 28182).isSupported) {
            return;
        }
        // All five arguments are put unchanged, so fail_code and fail_msg are sent whatever result
        // holds.
        EventTracker.newEvent().event("wechat_connect_result")
                .put("enter_method",enterMethod)
                .put("result",result)
                .put("fail_code",failCode)
                .put("fail_msg",failMsg)
                .put("action",action)
                .appendUserParams()
                .appendCommonParams()
                .report();
    }

    /**
     * 复制公众号名称
     * @param enterMethod 触发场景
     */
    public static void reportCopySubscriptionName(String enterMethod){
        if (PatchProxy.proxy(new Object[]{enterMethod}, null, changeQuickRedirect, true, 28183).isSupported) {
            return;
        }

        // is_copy is always "true" here, since the event is only sent when a copy happens.
        EventTracker.newEvent().event("copy_subscription_name")
                .put("enter_method",enterMethod)
                .put("is_copy",booleanToString(true))
                .appendUserParams()
                .appendCommonParams()
                .report();
    }

    /**
     * 绑定手机号或微信
     * @param gameId gameId
     * @param gameName gameName
     * @param isWechat 用户是否绑定微信
     * @param popupTitle 弹窗标题
     */
    public static void reportReservePopupClick(long gameId, String gameName,String action,
                                               boolean isWechat,  boolean isMessage, String popupTitle){
        if (PatchProxy.proxy(new Object[]{new Long(gameId), gameName, action, new Byte(isWechat ? (byte) 1 : (byte) 0),
                new Byte(isMessage ? (byte) 1 : (byte) 0), popupTitle}, null, changeQuickRedirect, true, 28186).isSupported) {
            return;
        }
        // mode is read from UserSessionManager at report time, so it reflects the login type
        // current when this runs; login parameters are appended ahead of user and common ones.
        EventTracker.newEvent().event("reserve_set_popup_click")
                .put("game_id",gameId)
                .put("game_name",gameName)
                .put("action",action)
                .put("mode",UserSessionManager.getInstance().getLoginType())
                .put("is_message",booleanToString(isMessage))
                .put("is_wechat",booleanToString(isWechat))
                .put("popup_title",popupTitle)
                .appendLoginParams()
                .appendUserParams()
                .appendCommonParams()
                .report();
    }

    /**
     * 绑定手机号或微信的弹窗
     * @param isWechat 用户是否绑定微信
     * @param popupTitle 弹窗标题
     */
    public static void reportReservePopupShow(long gameId, String gameName,
                                              boolean isWechat, boolean isMessage, String popupTitle){
        if (PatchProxy.proxy(new Object[]{new Long(gameId), gameName, new Byte(isWechat ? (byte) 1 : (byte) 0),
                new Byte(isMessage ? (byte) 1 : (byte) 0), popupTitle}, null, changeQuickRedirect, true, 28187).isSupported) {
            return;
        }
        // Mirrors the click event without action, so show and click records share the game, mode,
        // flag and title fields.
        EventTracker.newEvent().event("reserve_set_popup_show")
                .put("game_id",gameId)
                .put("game_name",gameName)
                .put("mode",UserSessionManager.getInstance().getLoginType())
                .put("is_message",booleanToString(isMessage))
                .put("is_wechat",booleanToString(isWechat))
                .put("popup_title",popupTitle)
                .appendLoginParams()
                .appendUserParams()
                .appendCommonParams()
                .report();
    }
    /**
     * Maps true to "true" and false to "false", the encoding every boolean field in these events
     * uses.
     */
    public static String booleanToString(boolean bool){
        return bool?"true":"false";
    }
}
