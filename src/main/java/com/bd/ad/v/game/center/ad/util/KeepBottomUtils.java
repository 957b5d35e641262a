/*
 * Picks a fallback ("keep bottom") ad entry for a given slot style and network from the game's ad
 * info, and records the code_rit of each entry handed out. Other code can then ask whether a slot
 * id was used. The record is a static list shared by all callers for the life of the process and
 * is never cleared in this class.
 */
package com.bd.ad.v.game.center.ad.util;

import android.util.Pair;

import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.v.game.center.ad.bean.KeepBottomBean;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class KeepBottomUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * String forms of the handed-out code_rit values, kept without duplicates.
     */
    private static List<String> usedCodeRits = new ArrayList();

    /**
     * Returns (true, bean) for the first entry whose slot style equals bannerAdStyle and whose adn
     * equals plateform, and records its code_rit. Only styles 0, 4 and 6 are accepted; an empty
     * list, any other style or no match gives (false, null). plateform must be non-null.
     */
    public static Pair<Boolean, KeepBottomBean> findKeepBottomBean(int bannerAdStyle, GameAdInfo gameAdInfo, String plateform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bannerAdStyle), gameAdInfo, plateform}, null, changeQuickRedirect, true, 5297);
        if (result.isSupported) {
            return (Pair<Boolean, KeepBottomBean>) result.result;
        }
        List<KeepBottomBean> keepBottomBeanList = gameAdInfo.getKeepBottomList();
        if (keepBottomBeanList == null || keepBottomBeanList.size() == 0) {
            VLog.e("MmySdkAd-MmyIaaKeepBottomUtils", "不支持的兜底广告类型。keepBottomBeanList=NULL");
            return new Pair<>(false, null);
        } else if (bannerAdStyle != 0 && bannerAdStyle != 4 && bannerAdStyle != 6) {
            VLog.e("MmySdkAd-MmyIaaKeepBottomUtils", "不支持的兜底广告类型。目前只支持激励视频 和 小窗新插屏！和 banner广告");
            return new Pair<>(false, null);
        } else {
            for (KeepBottomBean keepBottomBean : keepBottomBeanList) {
                if (bannerAdStyle == keepBottomBean.getAd_slot_style() && plateform.equals(keepBottomBean.getAdn())) {
                    String codeRit = String.valueOf(keepBottomBean.getCode_rit());
                    if (!usedCodeRits.contains(codeRit)) {
                        usedCodeRits.add(codeRit);
                    }
                    return new Pair<>(true, keepBottomBean);
                }
            }
            return new Pair<>(false, null);
        }
    }

    /**
     * Answers with the string "true" or "false", not a boolean; codeRit must match the
     * String.valueOf form stored by findKeepBottomBean.
     */
    public static String isCodeRitUsed(String codeRit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codeRit}, null, changeQuickRedirect, true, 5298);
        if (result.isSupported) {
            return (String) result.result;
        }
        return usedCodeRits.contains(codeRit) ? "true" : "false";
    }
}
