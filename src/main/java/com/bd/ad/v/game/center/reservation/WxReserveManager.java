/*
 * Keeps the process-wide WeChat reservation state and drives WeChat authorization. startWxAuth
 * stores one pending callback and sends an auth request; notifyResult later takes that callback,
 * clears it, and reports either the code or the error. The reserved flag and nickname are written
 * by the bind, unbind and notify handlers and read when the settings screen opens. Remote settings
 * supply the free-coupon count, an error tips router and the retain popup allowance, which
 * tryShowRetainPopup tracks through SpUtils with a daily reset.
 */
package com.bd.ad.v.game.center.reservation;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.model.MobileAlterBean;
import com.bd.ad.v.game.center.reservation.settings.WxReserveGameSettings;
import com.bd.ad.v.game.center.reservation.settings.WxReserveSettingsBean;
import com.bytedance.news.common.settings.f;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxReserveManager {
    private boolean reserved = false;
    private String wxNickname = "";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WxReserveManager instance;
    /**
     * Static and recreated on every startWxAuth; isWxInstalled creates it lazily while it is still
     * null.
     */
    private static IWXAPI wxApi;
    /**
     * Holds one pending callback: a new startWxAuth replaces it, and notifyResult clears it so
     * each result is delivered at most once.
     */
    private WxAuthCallback callback; //授权回调

    private WxReserveManager() {
    }

    public static WxReserveManager getInstance() {

        if (instance == null) {
            synchronized (WxReserveManager.class) {
                if (instance == null) {
                    instance = new WxReserveManager();
                }
            }
        }
        return instance;

    }

    public int getWxFreeCouponCount() {
        WxReserveSettingsBean wxReserveSettings = f.a(WxReserveGameSettings.class).getWxReserveSettings();
        // Missing settings give 0 coupons, which also blocks the retain popup.
        int wechat_free_coupon = wxReserveSettings != null ? wxReserveSettings.getWechat_reserve_free_coupon() : 0;
        VLog.d("GameWxReservation", "Settings下发的免广告券奖励数量：" + wechat_free_coupon);
        return wechat_free_coupon;
    }

    public String getErrorTipsRouter() {
        WxReserveSettingsBean wxReserveSettings = f.a(WxReserveGameSettings.class).getWxReserveSettings();
        String errorTips = wxReserveSettings != null ? wxReserveSettings.getError_tips_router() : "";
        // A null router from settings is turned into an empty string, so callers never get null.
        if (TextUtils.isEmpty(errorTips)) {
            errorTips = "";
        }
        return errorTips;
    }

    /**
     * 接收微信授权结果，转发给授权回调
     */
    public void notifyResult(int errorCode, String errorMsg, String code) {
        // The callback is cleared before it runs, so a second result finds nothing, and a callback
        // that starts a new auth keeps its new callback.
        WxAuthCallback pending = callback;
        callback = null;
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            if(pending != null) pending.onSuccess(code);
        } else {
            if(pending != null) pending.onFail(errorCode, errorMsg);
        }
    }

    /**
     * 发起微信授权
     */
    public void startWxAuth(WxAuthCallback callback) {
        wxApi = WXAPIFactory.createWXAPI(VApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        // A null callback leaves any earlier pending one in place instead of clearing it.
        if(callback != null) this.callback = callback;
        // When WeChat is missing, the pending callback fails at once with 101, the code the click
        // listener uses to show this message.
        if(!isWxInstalled()){
            WxAuthCallback pending = this.callback;
            this.callback = null;
            if (pending != null) pending.onFail(101, "微信未安装");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";   // 获取用户信息
        req.state = "wechat_mmy";
        wxApi.sendReq(req);
    }
    public boolean isWxInstalled() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(VApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        }
        return wxApi.isWXAppInstalled();
    }
    public boolean isReserved() {
        return reserved;
    }
    public String getWxNickname() {
        return wxNickname;
    }
    public void setReserved(boolean reserved, String nickname) {
        this.reserved = reserved;
        this.wxNickname = nickname;
    }

    /**
     * Returns true when the retain popup may be shown, spending one unit of its allowance.
     * Example: the stored count is -1 (never set) and settings allow 2. The count is seeded to 2,
     * and with coupons above 0 it drops to 1 and the time is stamped. A call within 24 hours sees
     * 1 and drops to 0. After 24 hours the count is seeded from settings again.
     */
    public boolean tryShowRetainPopup() {
        //读取剩余次数
        int remainingTimes = getRetainTimes();

        // 剩余次数 小于 0
        if (remainingTimes < 0) {
            //初始化读 settings 次数
            WxReserveSettingsBean wxReserveSettings = f.a(WxReserveGameSettings.class).getWxReserveSettings();
            // Without settings the count stays -1, so no popup is allowed.
            if (wxReserveSettings != null) {
                SpUtils.putInt("key_wx_retain_times", wxReserveSettings.getRetain_popup_times());
                remainingTimes = wxReserveSettings.getRetain_popup_times();
                VLog.d("GameWxReservation", "初始化挽留弹窗提示次数：" + remainingTimes);
            }
        }

        //如果最新一次时间大于24小时，初始化剩余次数
        if (System.currentTimeMillis() - getLastRetainTime() > 86400000L) {
            //初始化读 settings 次数
            WxReserveSettingsBean wxReserveSettings = f.a(WxReserveGameSettings.class).getWxReserveSettings();
            // More than 86400000 ms, one day, since the last popup restores the full allowance; a
            // stored time of 0 (never shown) always triggers this.
            if (wxReserveSettings != null) {
                SpUtils.putInt("key_wx_retain_times", wxReserveSettings.getRetain_popup_times());
                remainingTimes = wxReserveSettings.getRetain_popup_times();
            }
        }

        boolean result = false;
        if (remainingTimes > 0) {//次数大于 0 && 免广告券不为 0 可以提示挽留弹窗挽留
            // Both a positive remaining count and a positive coupon count are needed, and only
            // then is a unit spent.
            if (getWxFreeCouponCount() > 0) {
                decrementRetainTimes();
                result = true;
            }
        }

        return result;
    }

    /** 读取：剩余挽留弹窗提示次数 */
    private int getRetainTimes() {
        int remainingTimes = SpUtils.getInt("key_wx_retain_times", -1);
        VLog.d("GameWxReservation", "剩余挽留弹窗提示次数：" + remainingTimes);
        return remainingTimes;
    }
    /** 读取：最近一次弹出时间 */
    private long getLastRetainTime(){
        long lastRetainTime = SpUtils.getLong("key_retain_time_mills", 0L);
        VLog.d("GameWxReservation", "上次时间：" + DateUtils.formatTime(lastRetainTime));
        return lastRetainTime;
    }
    /** 挽留次数-1，且更新时间戳 */
    private void decrementRetainTimes() {
        // Re-read from storage; the time is stamped even when the count is already 0.
        int remainingTimes = SpUtils.getInt("key_wx_retain_times", -1);
        if (remainingTimes > 0) {
            remainingTimes--;
            SpUtils.putInt("key_wx_retain_times", remainingTimes);
        }
        SpUtils.putLong("key_retain_time_mills", System.currentTimeMillis());
    }


    /*挽留与不挽留*/
    public int getMobileAlertType(MobileAlterBean mobileAlter, boolean wxReserve, boolean isRetention){
        // Maps the inputs to a type: retention gives 4, 5 or 6 and non-retention gives 1, 2 or 3.
        // WeChat reservation wins over SMS, sms_alert 1 picks the middle value, and -1 means there
        // is no alert data. Example: not retention, not reserved, sms_alert 0 gives 3.
        if(isRetention){ //挽留
            if(wxReserve) return 4;

            if (mobileAlter != null) {
                return mobileAlter.getSms_alert() == 1 ? 5 : 6;
            } else {
                return -1;
            }
        }else{
            if (wxReserve) return 1;

            if (mobileAlter != null) {
                return mobileAlter.getSms_alert() == 1 ? 2 : 3;
            } else {
                return -1;
            }
        }
    }

}
