/*
 * Static helpers for the ad layer. They build JSON and report beans that describe an ad request or
 * an ad screen, and bind a device id to the mediation SDK once ad configuration has loaded. They
 * also classify activities and intents as ad-network screens using activity-name lists from
 * settings, and map ad-type and network codes to names. The name lists and the skip-error settings
 * are read from settings on first use and kept in static fields once non-null, so later setting
 * changes are not seen. Every method except getCodeId and getAdnName first offers the call to
 * PatchProxy and returns the proxy's result when it reports isSupported.
 */
package com.bd.ad.v.game.center.ad.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.mira.ad.model.GameAdBriefInfo;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.mira.ad.model.GameAdReportBean;
import com.bd.ad.mira.ad.model.SdkAdErrorChecker;
import com.bd.ad.v.game.center.ad.api.AdServiceFacade;
import com.bd.ad.v.game.center.ad.api.service.AdInitSuccessCallback;
import com.bd.ad.v.game.center.ad.bean.SettingsAdnActivityNameBean;
import com.bd.ad.v.game.center.ad.init.AdSdkManager;
import com.bd.ad.v.game.center.ad.settings.IAdSetting;
import com.bd.ad.v.game.center.ad.skip.PangleRewardActivityChecker;
import com.bd.ad.v.game.center.api.AppServiceFacade;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUtils {
    /**
     * Hotfix redirect handle passed to every PatchProxy.proxy call below; each method passes its
     * own distinct integer alongside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MmyAdUtils";
    /**
     * Activity-name lists per ad network, loaded lazily and shared by isRewardActivity and
     * isAdActivityIntent; a null result from settings is not cached, so the next call reads again.
     */
    private static SettingsAdnActivityNameBean adnActivityNames;
    /**
     * Skip-error-code settings object, read from settings only while this field is still null.
     */
    private static JSONObject iaaTimeAdSkipSettings;
    /**
     * Codes parsed from the skipErrorCode array; stays null when the array is missing, so parsing
     * is retried on the next call.
     */
    private static List<Integer> skipErrorCodes;

    /**
     * Builds the ad-request payload. game_id is added only when the app service knows the package,
     * and open_id only when a user is logged in. A failure while filling is logged and the partly
     * filled object is returned, never null; a null gameAdInfo throws at ad_serial, leaving only
     * game_id and game_package in the result.
     */
    public static JSONObject buildAdJson(String gamePackageName, GameAdInfo gameAdInfo, String codeRit, int adType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gamePackageName, gameAdInfo, codeRit, new Integer(adType)}, null, changeQuickRedirect, true, 5284);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject adJson = new JSONObject();
        try {
            GameShortInfo gameShortInfo = AppServiceFacade.Companion.getGameShortInfo(gamePackageName);
            if (gameShortInfo != null) {
                adJson.put("game_id", gameShortInfo.getGameId());
            }
            adJson.put("game_package", gamePackageName);
            adJson.put("ad_serial", gameAdInfo.getAdSerial());
            adJson.put("ad_slot_id", codeRit);
            adJson.put("ad_type", adType);
            if (UserInfoUtil.INSTANCE.getCurUser() != null) {
                adJson.put("open_id", UserInfoUtil.INSTANCE.getCurUser().openId);
            }
            adJson.put("device_id", VDeviceHelper.getInstance().getDeviceId());
        } catch (Exception e) {
            VLog.e(TAG, "json异常：" + e.getMessage());
        }
        return adJson;
    }

    /**
     * Same fields as buildAdJson plus is_preload and preload_source fixed to "game", returned as a
     * string; after a failure the string holds only the keys put before it.
     */
    public static String buildAdJsonString(String gamePackageName, GameAdInfo gameAdInfo, String codeRit, int adType, boolean isPreload) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gamePackageName, gameAdInfo, codeRit, new Integer(adType),
                new Byte(isPreload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5283);
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject adJson = new JSONObject();
        try {
            GameShortInfo gameShortInfo = AppServiceFacade.Companion.getGameShortInfo(gamePackageName);
            if (gameShortInfo != null) {
                adJson.put("game_id", gameShortInfo.getGameId());
            }
            adJson.put("game_package", gamePackageName);
            adJson.put("ad_serial", gameAdInfo.getAdSerial());
            adJson.put("ad_slot_id", codeRit);
            adJson.put("ad_type", adType);
            if (UserInfoUtil.INSTANCE.getCurUser() != null) {
                adJson.put("open_id", UserInfoUtil.INSTANCE.getCurUser().openId);
            }
            adJson.put("device_id", VDeviceHelper.getInstance().getDeviceId());
            adJson.put("is_preload", isPreload);
            adJson.put("preload_source", "game");
        } catch (Exception e) {
            VLog.e(TAG, "json异常：" + e.getMessage());
        }
        return adJson.toString();
    }

    /**
     * Hands the device id to the mediation SDK now if ad config is loaded, otherwise registers an
     * init listener that does the same on init success.
     */
    public static void bindDid(final String did) {
        if (PatchProxy.proxy(new Object[]{did}, null, changeQuickRedirect, true, 5281).isSupported) {
            return;
        }
        // The early return keeps the listener path from being registered when the binding has
        // already been done directly.
        if (AdSdkManager.getInstance().isConfigLoaded()) {
            VLog.d("MmySdkAd-utils", "立即与穿山甲绑定did: " + did);
            setPangleDid(did);
            return;
        }
        AdSdkManager.getInstance().addInitListener(new AdInitSuccessCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void initSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5273).isSupported) {
                    return;
                }
                VLog.d("MmySdkAd-utils", "广告初始成功，与穿山甲绑定did: " + did);
                AdUtils.setPangleDid(did);
            }
        });
    }

    /**
     * Sets the publisher did on GMMediationAdSdk and then sends a bind_pangle_did tracking event;
     * it is reached from both branches of bindDid.
     */
    private static void setPangleDid(String did) {
        if (PatchProxy.proxy(new Object[]{did}, null, changeQuickRedirect, true, 5282).isSupported) {
            return;
        }
        GMMediationAdSdk.setPulisherDid(did);
        EventTracker.obtain().event("bind_pangle_did").send();
    }

    /**
     * Report bean without a calling-function name; delegates to the two-argument overload with
     * null.
     */
    public static GameAdReportBean buildReportBean(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5294);
        if (result.isSupported) {
            return (GameAdReportBean) result.result;
        }
        return buildReportBean(activity, null);
    }

    /**
     * Builds a report bean from the ad activity's intent extras, filling placeholders for missing
     * values. The package falls back to "pkgNameLoss", the error code (read from the "hash" extra)
     * to "1024-404", the ad brand to a default network name and ad_type to "rewarded_video_ad".
     * Precondition: the intent carries extras, since the bundle is dereferenced directly.
     */
    public static GameAdReportBean buildReportBean(Activity activity, String callFunName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callFunName}, null, changeQuickRedirect, true, 5293);
        if (result.isSupported) {
            return (GameAdReportBean) result.result;
        }
        Bundle bundle = activity.getIntent().getExtras();
        String gamePkgName = bundle.getString("PkgName");
        if (TextUtils.isEmpty(gamePkgName)) {
            gamePkgName = "pkgNameLoss";
        }
        String errorCode = bundle.getString("hash");
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = "1024-404";
        }
        String adnName = AdServiceFacade.AdServiceHelper.getAdBrand(activity);
        if (TextUtils.isEmpty(adnName)) {
            adnName = "穿山甲";
        }
        String activityName = activity.getComponentName().getClassName();
        // The bean's hash field is activity.hashCode() as a decimal string, separate from the
        // "hash" extra used as the error code above.
        String hash = String.valueOf(activity.hashCode());
        String adType = bundle.getString("ad_type", "rewarded_video_ad");
        // The fourth constructor argument is always an empty string; session and page ids come
        // from EventContext at call time.
        return new GameAdReportBean(gamePkgName, errorCode, adnName, "", activityName, hash, adType, EventContext.getSessionId(), EventContext.getPageId(), callFunName);
    }

    /**
     * Decides whether the activity is a full-screen reward ad of a known network by matching its
     * class name against the settings lists. Returns false for a null activity, an empty class
     * name or missing settings.
     */
    public static boolean isRewardActivity(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5275);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean isKeepBottomActivity = false;
        if (activity == null) {
            return false;
        }
        String activityName = activity.getComponentName().getClassName();
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        if (adnActivityNames == null) {
            adnActivityNames = com.bytedance.news.common.settings.f.a(IAdSetting.class).getSettingsAdnNames();
        }
        SettingsAdnActivityNameBean activityNames = adnActivityNames;
        if (activityNames == null) {
            return false;
        }
        // A Pangle name is delegated to PangleRewardActivityChecker only when both the reward and
        // stub-reward lists are non-empty; otherwise it falls through to the other networks'
        // reward lists below.
        if (activityNames.getPangle() != null && activityNames.getPangle().contains(activityName) && activityNames.getPangleReward() != null && activityNames.getPangleStubReward() != null && activityNames.getPangleReward().size() > 0 && activityNames.getPangleStubReward().size() > 0) {
            // The checker is reconfigured on every Pangle match; the full-screen list is passed as
            // null when it is absent or empty.
            PangleRewardActivityChecker.setActivityNames((String[]) activityNames.getPangleReward().toArray(new String[activityNames.getPangleReward().size()]), (activityNames.getPangleFull() == null || activityNames.getPangleFull().size() <= 0) ? null : (String[]) activityNames.getPangleFull().toArray(new String[activityNames.getPangleFull().size()]), (String[]) activityNames.getPangleStubReward().toArray(new String[activityNames.getPangleStubReward().size()]));
            isKeepBottomActivity = PangleRewardActivityChecker.isPangleRewardActivity(activity);
        } else if (activityNames.getGdtReward() != null && activityNames.getGdtReward().contains(activityName)) {
            isKeepBottomActivity = true;
        } else if (activityNames.getKlevinReward() != null && activityNames.getKlevinReward().contains(activityName)) {
            isKeepBottomActivity = true;
        } else if (activityNames.getMtgReward() == null || !activityNames.getMtgReward().contains(activityName)) {
            if (activityNames.getSigmobReward() != null && activityNames.getSigmobReward().contains(activityName)) {
                isKeepBottomActivity = true;
            } else if (activityNames.getKsReward() != null && activityNames.getKsReward().contains(activityName)) {
                isKeepBottomActivity = true;
            }
        } else {
            isKeepBottomActivity = true;
        }
        return isKeepBottomActivity;
    }

    /**
     * True when the intent targets a class in any network's general activity list and the current
     * top activity qualifies as an ad host. An intent with no component or an empty class name
     * returns false.
     */
    public static boolean isAdActivityIntent(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, null, changeQuickRedirect, true, 5290);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (intent == null || intent.getComponent() == null || TextUtils.isEmpty(intent.getComponent().getClassName())) {
            return false;
        }
        if (adnActivityNames == null) {
            adnActivityNames = com.bytedance.news.common.settings.f.a(IAdSetting.class).getSettingsAdnNames();
        }
        SettingsAdnActivityNameBean adn = adnActivityNames;
        // Any single network match lets the check continue; with null settings every helper
        // returns false, so the method returns false.
        if (!(isPangleIntent(intent, adn) || isGdtIntent(intent, adn) || isKlevinIntent(intent, adn) || isSigmobIntent(intent, adn) || isMtgIntent(intent, adn) || isKsIntent(intent, adn))) {
            return false;
        }
        // The ad network activity only counts when an ad host activity is currently on top
        if (VActivityManager.getTopActivity() == null || VActivityManager.getTopActivity().getComponentName() == null) {
            return false;
        }
        if (TextUtils.isEmpty(VActivityManager.getTopActivity().getComponentName().getClassName())) {
            return false;
        }
        // Matching uses contains on the fully qualified class name, so a name such as
        // a.b.MmyAdActivity matches the fragment MmyAdActivity.
        if (VActivityManager.getTopActivity().getComponentName().getClassName().contains("MmyAdActivity") || VActivityManager.getTopActivity().getComponentName().getClassName().contains("AdPlaceHolderActivity") || VActivityManager.getTopActivity().getComponentName().getClassName().contains("MiniGameAdActivity") || VActivityManager.getTopActivity().getComponentName().getClassName().contains("MmySplashAdActivity") || VActivityManager.getTopActivity().getComponentName().getClassName().contains("FloatBallActivity")) {
            return true;
        }
        // Only the Pangle and Ks general lists are consulted here, so a top activity belonging to
        // another network does not qualify.
        if (isAdnActivityName(VActivityManager.getTopActivity().getComponentName().getClassName(), adn)) {
            return true;
        }
        return false;
    }

    /**
     * Null settings or missing lists give false for both networks.
     */
    private static boolean isAdnActivityName(String className, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className, adn}, null, changeQuickRedirect, true, 5278);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean isKsName = false;
        boolean isPangleName = adn != null && adn.getPangle() != null && adn.getPangle().contains(className);
        if (adn != null && adn.getKs() != null && adn.getKs().contains(className)) {
            isKsName = true;
        }
        return isPangleName || isKsName;
    }

    /**
     * Each per-network intent helper relies on isAdActivityIntent having checked the component for
     * null first, and returns false when settings or that network's list is missing.
     */
    private static boolean isPangleIntent(Intent intent, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, adn}, null, changeQuickRedirect, true, 5291);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (adn == null || adn.getPangle() == null) {
            return false;
        }
        return adn.getPangle().contains(intent.getComponent().getClassName());
    }

    private static boolean isGdtIntent(Intent intent, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, adn}, null, changeQuickRedirect, true, 5286);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (adn == null || adn.getGdt() == null) {
            return false;
        }
        return adn.getGdt().contains(intent.getComponent().getClassName());
    }

    private static boolean isKlevinIntent(Intent intent, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, adn}, null, changeQuickRedirect, true, 5287);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (adn == null || adn.getKlevin() == null) {
            return false;
        }
        return adn.getKlevin().contains(intent.getComponent().getClassName());
    }

    private static boolean isSigmobIntent(Intent intent, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, adn}, null, changeQuickRedirect, true, 5285);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (adn == null || adn.getSigmob() == null) {
            return false;
        }
        return adn.getSigmob().contains(intent.getComponent().getClassName());
    }

    private static boolean isMtgIntent(Intent intent, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, adn}, null, changeQuickRedirect, true, 5279);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (adn == null || adn.getMtg() == null) {
            return false;
        }
        return adn.getMtg().contains(intent.getComponent().getClassName());
    }

    private static boolean isKsIntent(Intent intent, SettingsAdnActivityNameBean adn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, adn}, null, changeQuickRedirect, true, 5292);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (adn == null || adn.getKs() == null) {
            return false;
        }
        return adn.getKs().contains(intent.getComponent().getClassName());
    }

    /**
     * Maps ad-type codes to report names. Codes 0, 1 and 3 to 7 are named; any other code comes
     * back as its decimal text, for example 2 gives "2".
     */
    public static String getAdTypeName(int adType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(adType)}, null, changeQuickRedirect, true, 5274);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (adType == 0) {
            return "rewarded_video_ad";
        }
        if (adType == 1) {
            return "feed_ad";
        }
        if (adType == 4) {
            return "interstitial_ad";
        }
        if (adType == 3) {
            return "popup_rewarded_video_ad";
        }
        if (adType == 5) {
            return "open_screen_ad";
        }
        if (adType == 6) {
            return "banner_ad";
        }
        if (adType == 7) {
            return "new_inter_ad";
        }
        return adType + "";
    }

    /**
     * A null or empty did is never bound; otherwise the app service decides.
     */
    public static boolean isDidBound(String did) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{did}, null, changeQuickRedirect, true, 5280);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(did)) {
            return false;
        } else {
            return AppServiceFacade.Companion.isDidBound(did);
        }
    }

    /**
     * Like isDidBound, but any Throwable from the app service is swallowed and read as not active.
     */
    public static boolean isDidActive(String did) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{did}, null, changeQuickRedirect, true, 5288);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (TextUtils.isEmpty(did)) {
            return false;
        }
        try {
            return AppServiceFacade.Companion.isDidActive(did);
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Decides whether an ad error code should be skipped. While the settings object is absent it
     * defers to SdkAdErrorChecker on each call; otherwise it answers only from the skipErrorCode
     * array, parsed once. Example: with {"skipErrorCode":[20001,40000]}, 40000 gives true and 123
     * gives false; if the key is missing the answer is false.
     */
    public static boolean isSkipErrorCode(int code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 5296);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (iaaTimeAdSkipSettings == null) {
            iaaTimeAdSkipSettings = com.bytedance.news.common.settings.f.a(IAdSetting.class).getIaaTimeAdSkipErrorCode();
        }
        if (skipErrorCodes == null) {
            JSONObject skipSettings = iaaTimeAdSkipSettings;
            if (skipSettings == null) {
                return SdkAdErrorChecker.INSTANCE.isSkippableError(code);
            }
            try {
                JSONArray params = skipSettings.getJSONArray("skipErrorCode");
                if (params != null) {
                    // The list is assigned before it is filled, so an element that getInt cannot
                    // read leaves the codes parsed so far cached as the whole list.
                    skipErrorCodes = new ArrayList();
                    for (int i = 0; i < params.length(); i++) {
                        skipErrorCodes.add(Integer.valueOf(params.getInt(i)));
                    }
                }
            } catch (Exception e) {
            }
        }
        List<Integer> list = skipErrorCodes;
        if (list != null) {
            return list.contains(Integer.valueOf(code));
        }
        return false;
    }

    /**
     * Reads enable_open_dialog from the network-dialog settings on every call. A missing object, a
     * missing key or a value getBoolean cannot read all give false, and the result is logged.
     */
    public static boolean isOpenDialogEnabled() {
        boolean enable;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5276);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        JSONObject openAppDialog = com.bytedance.news.common.settings.f.a(IAdSetting.class).enableOpenNetworkDialog();
        if (openAppDialog == null) {
            return false;
        }
        try {
            enable = openAppDialog.getBoolean("enable_open_dialog");
        } catch (Exception e) {
            enable = false;
        }
        VLog.d("MmySdkAd-utils", "时长游戏是否允许在断网情况下弹窗提示: " + enable);
        return enable;
    }

    /**
     * Returns the first slot whose ad type is 5, the code getAdTypeName maps to open_screen_ad.
     * Returns null for an empty list or when no slot matches; gameAdInfo must be non-null.
     */
    public static GameAdBriefInfo findOpenScreenSlot(GameAdInfo gameAdInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameAdInfo}, null, changeQuickRedirect, true, 5289);
        if (result.isSupported) {
            return (GameAdBriefInfo) result.result;
        }
        List<GameAdBriefInfo> adSlotList = gameAdInfo.getAdSlotList();
        if (adSlotList == null || adSlotList.size() <= 0) {
            return null;
        }
        for (GameAdBriefInfo slotInfo : adSlotList) {
            if (slotInfo.getAdType() == 5) {
                return slotInfo;
            }
        }
        return null;
    }

    /**
     * The code id of the slot whose ad type is the info's own ad type, else of the first slot;
     * null when there is no slot.
     */
    public static String getCodeId(GameAdInfo gameAdInfo) {
        // A null info is treated like an empty slot list.
        List<GameAdBriefInfo> adSlotList = gameAdInfo == null ? null : gameAdInfo.getAdSlotList();
        if (adSlotList == null || adSlotList.isEmpty()) {
            return null;
        }
        for (GameAdBriefInfo slotInfo : adSlotList) {
            // Null slots are skipped rather than failing the loop.
            if (slotInfo != null && slotInfo.getAdType() == gameAdInfo.getAdType()) {
                return slotInfo.getCodeId();
            }
        }
        // Fallback when no slot matches: a null first entry gives null, and later slots are not
        // tried.
        return adSlotList.get(0) == null ? null : adSlotList.get(0).getCodeId();
    }

    /**
     * Maps a network code to its display name; -1, 1, 3, 4, 7, 8, 9 and 101 to 103 are known, and
     * any other code yields an empty string.
     */
    public static String getAdnName(int adn) {
        String adnName;
        if (adn == -1) {
            adnName = "custom";
        } else if (adn == 1) {
            adnName = "穿山甲";
        } else if (adn == 3) {
            adnName = "优量汇";
        } else if (adn == 4) {
            adnName = "mintegral";
        } else if (adn == 7) {
            adnName = "快手";
        } else if (adn == 8) {
            adnName = "sigmob";
        } else if (adn != 9) {
            switch (adn) {
                case 101:
                    adnName = "m_优量汇";
                    break;
                case 102:
                    adnName = "m_摸摸鱼_优量汇";
                    break;
                case 103:
                    adnName = "m_摸摸鱼_站内";
                    break;
                default:
                    adnName = "";
                    break;
            }
        } else {
            adnName = "klevin";
        }
        return adnName;
    }
}
