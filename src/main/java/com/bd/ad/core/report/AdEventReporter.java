/*
 * Reports ad lifecycle events as tracker events: show, back-show, show failure, click, close,
 * feedback, position move, fresh show and technical error. Model-based methods start from
 * AdEventBuilder.newEvent and layer model, download, package, position and extra fields through
 * the builder helpers. They then add the caller's Bundle and set from and source from the model,
 * or the tracker defaults when empty, before sending. Shorter overloads only supply null or
 * default arguments and delegate to a fuller overload. Every event is printed before sending while
 * AdEventBuilder.isDebug is true.
 */
package com.bd.ad.core.report;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.core.model.PositionInfo;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AdEventReporter {
    /**
     * PatchProxy handle used by every method of this class.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Equivalent to the two-argument form with no extra bundle.
     */
    public static void reportShow(AdInfoModel adInfoModel) {
        if (PatchProxy.proxy(new Object[]{adInfoModel}, null, quickRedirect, true, 10).isSupported) {
            return;
        }
        reportShow(adInfoModel, (Bundle) null);
    }

    public static void reportShow(AdInfoModel adInfoModel, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, bundle}, null, quickRedirect, true, 8).isSupported) {
            return;
        }
        // Runs before any field is read, so whatever state adShowed changes is what gets reported;
        // adInfoModel must be non-null since it is dereferenced here.
        adInfoModel.adShowed();
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_show");
        AdEventBuilder.addModelInfo(eventBuilder, adInfoModel);
        AdEventBuilder.addDownloadInfo(eventBuilder, adInfoModel.getAdDescInfo(), adInfoModel.getAdAppDownloadInfo());
        AdEventBuilder.addPackageInfo(eventBuilder, adInfoModel.getPackageInfo());
        AdEventBuilder.addPositionInfo(eventBuilder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(eventBuilder, adInfoModel);
        // The bundle is added after all model-derived fields, so caller keys are applied last.
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        // A null or empty from on the model falls back to the tracker default; source below
        // follows the same rule.
        if (!TextUtils.isEmpty(adInfoModel.getFrom())) {
            eventBuilder.setFrom(adInfoModel.getFrom());
        } else {
            eventBuilder.setDefaultFrom();
        }
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            eventBuilder.setSource(adInfoModel.getSource());
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportBackShow(AdInfoModel adInfoModel) {
        if (PatchProxy.proxy(new Object[]{adInfoModel}, null, quickRedirect, true, 12).isSupported) {
            return;
        }
        reportBackShow(adInfoModel, (Bundle) null);
    }

    public static void reportBackShow(AdInfoModel adInfoModel, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, bundle}, null, quickRedirect, true, 24).isSupported) {
            return;
        }
        // Back-show counterpart of reportShow: the same field sequence, but it marks the model
        // through adBackShowed and sends msdk_ad_backshow.
        adInfoModel.adBackShowed();
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_backshow");
        AdEventBuilder.addModelInfo(eventBuilder, adInfoModel);
        AdEventBuilder.addDownloadInfo(eventBuilder, adInfoModel.getAdDescInfo(), adInfoModel.getAdAppDownloadInfo());
        AdEventBuilder.addPackageInfo(eventBuilder, adInfoModel.getPackageInfo());
        AdEventBuilder.addPositionInfo(eventBuilder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(eventBuilder, adInfoModel);
        // Put after addModelInfo, which already wrote show_cnt from the regular show count, so the
        // back-show count is the later value for this key.
        eventBuilder.put("show_cnt", Integer.valueOf(adInfoModel.getBackShowCount()));
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        if (!TextUtils.isEmpty(adInfoModel.getFrom())) {
            eventBuilder.setFrom(adInfoModel.getFrom());
        } else {
            eventBuilder.setDefaultFrom();
        }
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            eventBuilder.setSource(adInfoModel.getSource());
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportShowFail(String adType, String source, String failMsg) {
        if (PatchProxy.proxy(new Object[]{adType, source, failMsg}, null, quickRedirect, true, 16).isSupported) {
            return;
        }
        // A failure with no position or bundle; the count 0 and reason "normal" are supplied
        // further down the overload chain.
        reportShowFail(adType, source, failMsg, (PositionInfo) null, (Bundle) null);
    }

    public static void reportShowFail(String adType, String source, String failMsg, PositionInfo positionInfo) {
        if (PatchProxy.proxy(new Object[]{adType, source, failMsg, positionInfo}, null, quickRedirect, true, 14).isSupported) {
            return;
        }
        reportShowFail(adType, source, failMsg, positionInfo, (Bundle) null);
    }

    public static void reportShowFail(String adType, String source, String failMsg, PositionInfo positionInfo, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adType, source, failMsg, positionInfo, bundle}, null, quickRedirect, true, 21).isSupported) {
            return;
        }
        // Defaults showCount to 0.
        reportShowFail(adType, source, failMsg, 0, positionInfo, bundle);
    }

    public static void reportShowFail(String adType, String source, String failMsg, int showCount, PositionInfo positionInfo, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adType, source, failMsg, new Integer(showCount), positionInfo, bundle}, null, quickRedirect, true, 13).isSupported) {
            return;
        }
        // Defaults showReason to "normal".
        reportShowFail(adType, source, failMsg, showCount, "normal", positionInfo, bundle);
    }

    public static void reportShowFail(String adType, String source, String failMsg, int showCount, String showReason, PositionInfo positionInfo, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adType, source, failMsg, new Integer(showCount), showReason, positionInfo, bundle}, null, quickRedirect, true, 17).isSupported) {
            return;
        }
        // A failed show has no ad model, so every field comes from the arguments; fail_type is
        // fixed to show_fail, and from is read from the global EventContext instead of through
        // setFrom.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_show_fail").put("ad_type", adType).put("fail_msg", failMsg).put("show_cnt", Integer.valueOf(showCount)).put("show_reason", showReason).put("fail_type", "show_fail").put("from", EventContext.getFrom());
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        // Unlike the model-based events, position fields are added after the caller's bundle.
        AdEventBuilder.addPositionInfo(eventBuilder, positionInfo);
        // A null or empty source falls back to the tracker default.
        if (!TextUtils.isEmpty(source)) {
            eventBuilder.setSource(source);
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportClick(AdInfoModel adInfoModel, String action) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, action}, null, quickRedirect, true, 25).isSupported) {
            return;
        }
        // Equivalent to the three-argument form with no extra bundle.
        reportClick(adInfoModel, action, (Bundle) null);
    }

    public static void reportClick(AdInfoModel adInfoModel, String action, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, action, bundle}, null, quickRedirect, true, 15).isSupported) {
            return;
        }
        // adInfoModel must be non-null; its getters are called directly below.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_click");
        AdEventBuilder.addModelInfo(eventBuilder, adInfoModel);
        AdEventBuilder.addDownloadInfo(eventBuilder, adInfoModel.getAdDescInfo(), adInfoModel.getAdAppDownloadInfo());
        AdEventBuilder.addPackageInfo(eventBuilder, adInfoModel.getPackageInfo());
        AdEventBuilder.addPositionInfo(eventBuilder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(eventBuilder, adInfoModel);
        // Only the literal "none" suppresses the action key; any other value, null included, is
        // put as given.
        if (!"none".equals(action)) {
            eventBuilder.put("action", action);
        }
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        if (!TextUtils.isEmpty(adInfoModel.getFrom())) {
            eventBuilder.setFrom(adInfoModel.getFrom());
        } else {
            eventBuilder.setDefaultFrom();
        }
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            eventBuilder.setSource(adInfoModel.getSource());
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportClose(AdInfoModel adInfoModel) {
        if (PatchProxy.proxy(new Object[]{adInfoModel}, null, quickRedirect, true, 20).isSupported) {
            return;
        }
        // Equivalent to the two-argument form with no extra bundle.
        reportClose(adInfoModel, (Bundle) null);
    }

    public static void reportClose(AdInfoModel adInfoModel, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, bundle}, null, quickRedirect, true, 19).isSupported) {
            return;
        }
        // Uses the same field sequence as reportShow but leaves the model's show state untouched.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_close");
        AdEventBuilder.addModelInfo(eventBuilder, adInfoModel);
        AdEventBuilder.addDownloadInfo(eventBuilder, adInfoModel.getAdDescInfo(), adInfoModel.getAdAppDownloadInfo());
        AdEventBuilder.addPackageInfo(eventBuilder, adInfoModel.getPackageInfo());
        AdEventBuilder.addPositionInfo(eventBuilder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(eventBuilder, adInfoModel);
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        if (!TextUtils.isEmpty(adInfoModel.getFrom())) {
            eventBuilder.setFrom(adInfoModel.getFrom());
        } else {
            eventBuilder.setDefaultFrom();
        }
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            eventBuilder.setSource(adInfoModel.getSource());
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportFeedback(AdInfoModel adInfoModel, String action) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, action}, null, quickRedirect, true, 18).isSupported) {
            return;
        }
        // Equivalent to the three-argument form with no extra bundle.
        reportFeedback(adInfoModel, action, (Bundle) null);
    }

    public static void reportFeedback(AdInfoModel adInfoModel, String action, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, action, bundle}, null, quickRedirect, true, 22).isSupported) {
            return;
        }
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_feedback");
        AdEventBuilder.addModelInfo(eventBuilder, adInfoModel);
        AdEventBuilder.addDownloadInfo(eventBuilder, adInfoModel.getAdDescInfo(), adInfoModel.getAdAppDownloadInfo());
        AdEventBuilder.addPackageInfo(eventBuilder, adInfoModel.getPackageInfo());
        AdEventBuilder.addPositionInfo(eventBuilder, adInfoModel.getPositionInfo());
        AdEventBuilder.addExtraInfo(eventBuilder, adInfoModel);
        // Action is always put here, unlike reportClick, which drops "none".
        eventBuilder.put("action", action);
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        if (!TextUtils.isEmpty(adInfoModel.getFrom())) {
            eventBuilder.setFrom(adInfoModel.getFrom());
        } else {
            eventBuilder.setDefaultFrom();
        }
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            eventBuilder.setSource(adInfoModel.getSource());
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    /**
     * Feedback without an ad model: it carries only the common fields, the action and the bundle,
     * and sets neither from nor source explicitly.
     */
    public static void reportFeedback(String action, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{action, bundle}, null, quickRedirect, true, 7).isSupported) {
            return;
        }
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_feedback");
        eventBuilder.put("action", action);
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportShowMove(AdInfoModel adInfoModel, String reason) {
        if (PatchProxy.proxy(new Object[]{adInfoModel, reason}, null, quickRedirect, true, 26).isSupported) {
            return;
        }
        // Carries only the model fields and the reason, without download, package, position, extra
        // or from fields.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_show_move");
        AdEventBuilder.addModelInfo(eventBuilder, adInfoModel);
        eventBuilder.put("reason", reason);
        if (!TextUtils.isEmpty(adInfoModel.getSource())) {
            eventBuilder.setSource(adInfoModel.getSource());
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportFreshShow(String source, int showCount) {
        if (PatchProxy.proxy(new Object[]{source, new Integer(showCount)}, null, quickRedirect, true, 11).isSupported) {
            return;
        }
        // Equivalent to the three-argument form with no extra bundle.
        reportFreshShow(source, showCount, (Bundle) null);
    }

    public static void reportFreshShow(String source, int showCount, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{source, new Integer(showCount), bundle}, null, quickRedirect, true, 9).isSupported) {
            return;
        }
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_ad_fresh_show");
        // The count comes from the caller, not from any model.
        eventBuilder.put("show_cnt", Integer.valueOf(showCount));
        // Source is set as given, with no fallback to the default even when it is empty.
        eventBuilder.setSource(source);
        if (bundle != null) {
            eventBuilder.putAll(bundle);
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }

    public static void reportTechError(String source, String adType, String failMsg, int failCode) {
        if (PatchProxy.proxy(new Object[]{source, adType, failMsg, new Integer(failCode)}, null, quickRedirect, true, 23).isSupported) {
            return;
        }
        // No model is involved; from comes from EventContext, and source falls back to the default
        // when empty.
        EventTracker.EventBuilder eventBuilder = AdEventBuilder.newEvent("msdk_tech_error").put("ad_type", adType).put("fail_code", Integer.valueOf(failCode)).put("fail_msg", failMsg).put("from", EventContext.getFrom());
        if (!TextUtils.isEmpty(source)) {
            eventBuilder.setSource(source);
        } else {
            eventBuilder.setDefaultSource();
        }
        if (AdEventBuilder.isDebug) {
            eventBuilder.printLog();
        }
        eventBuilder.send();
    }
}
