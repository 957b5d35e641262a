/*
 * Sends privacy-consent events to the backend through API.privacyReport, and one result event
 * through EventTracker. Each payload is a JSONObject with is_first_launch set to "1" or "0" from
 * AppSettingsStore; choice reports also add an action field. reportEvent and reportBasicTipsShow
 * go through reportPrivacy, which ignores the outcome. reportChoice goes through
 * reportChoiceWithMode, which calls the caller's PrivacyCallback after either success or failure.
 * logBasicTipsResult waits for a device-id update before it reports.
 */
package com.bd.ad.v.game.center.privacy;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyReporter {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The AGREEMENT_* names are used by PrivacyDialog and the AGREEMENT2_* names by
     * PrivacyKeepDialog.
     */
    public static final String AGREEMENT_SHOW = "agreement_show";
    public static final String AGREEMENT_CLICK = "agreement_click";
    public static final String AGREEMENT2_SHOW = "agreement2_show";
    public static final String AGREEMENT2_CLICK = "agreement2_click";

    public interface PrivacyCallback {
        /**
         * Called once a choice report finishes, whether the request succeeded or failed.
         */
        void onCallback();
    }

    public static void reportEvent(String event) {
        if (PatchProxy.proxy(new Object[]{event}, null, quickRedirect, true, 27851).isSupported) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is only printed and the event is still sent, possibly
            // without this field.
            jsonObject.put("is_first_launch", AppSettingsStore.getDefault().isFirstOpen() ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportPrivacy(event, jsonObject);
    }

    public static void reportChoice(String event, boolean isAgree, PrivacyCallback callback) {
        if (PatchProxy.proxy(new Object[]{event, new Byte(isAgree ? (byte) 1 : (byte) 0), callback}, null, quickRedirect, true, 27847).isSupported) {
            return;
        }
        // Passes isActivate as false, so the action field is "agree" or "disagree".
        reportChoiceWithMode(event, isAgree, false, callback);
    }

    public static void reportChoiceWithMode(String event, boolean isAgree, boolean isActivate,
                                            PrivacyCallback callback) {
        if (PatchProxy.proxy(new Object[]{event, new Byte(isAgree ? (byte) 1 : (byte) 0), new Byte(isActivate ? (byte) 1 : (byte) 0), callback}, null, quickRedirect, true, 27850).isSupported) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_first_launch", AppSettingsStore.getDefault().isFirstOpen() ? "1" : "0");
            jsonObject.put("action", isAgree ? "agree" : "disagree");
            // Example: isAgree false with isActivate true first writes "disagree", then overwrites
            // it with "basic_mode". Whenever isActivate is true, isAgree has no effect on the
            // payload.
            if (isActivate) {
                jsonObject.put("action", "basic_mode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A request object is created from VHttpUtils on each call, and nothing is cached between
        // reports.
        VHttpUtils.create(API.class)
                .privacyReport(new PrivacyPostBody(event, jsonObject))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    public static ChangeQuickRedirect quickRedirect;
                    @Override
                    public void onSuccess(BaseResponseModel rsp) {
                        if (PatchProxy.proxy(new Object[]{rsp}, this, quickRedirect, false, 27845).isSupported) {
                            return;
                        }
                        // Success and failure take the same path, so callers such as
                        // PrivacyKeepDialog carry on even when the request fails. A null callback
                        // is allowed.
                        if (callback != null) {
                            callback.onCallback();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, quickRedirect, false, 27844).isSupported) {
                            return;
                        }
                        if (callback != null) {
                            callback.onCallback();
                        }
                    }
                });
    }

    public static void reportPrivacy(String event, JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{event, jsonObject}, null, quickRedirect, true, 27848).isSupported) {
            return;
        }
        // Send-and-forget: both result handlers are empty, so failures are neither retried nor
        // surfaced.
        VHttpUtils.create(API.class)
                .privacyReport(new PrivacyPostBody(event, jsonObject))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {

                    @Override
                    public void onSuccess(BaseResponseModel rsp) {

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    public static void logBasicTipsResult(boolean confirm) {
        if (PatchProxy.proxy(new Object[]{new Byte(confirm ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 27852).isSupported) {
            return;
        }
        //这里需要确保获取到设备id之后再调用接口

        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onDeviceUpdate(String deviceId, String installId, boolean isUpdated) {
                if (PatchProxy.proxy(new Object[]{deviceId, installId, new Byte(isUpdated ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 27846).isSupported) {
                    return;
                }
                // Removing itself on the first update means each call sends one event. Every call
                // registers its own listener, so two calls yield two events.
                VDeviceHelper.getInstance().removeDeviceIdListener(this);

                // result is "fully" when confirm is true and "close" otherwise. is_first_launch is
                // read when the update arrives, not when logBasicTipsResult was called.
                EventTracker.getInstance()
                        .event("privacy_basic_tips_result")
                        .param("result", confirm ? "fully" : "close")
                        .param("is_first_launch", AppSettingsStore.getDefault().isFirstOpen() ? "1" : "0")
                        .build()
                        .report();
            }
        });
    }

    public static void reportBasicTipsShow() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 27849).isSupported) {
            return;
        }
        // Same payload as reportEvent, but the event name is fixed to "privacy_basic_tips_show".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_first_launch", AppSettingsStore.getDefault().isFirstOpen() ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportPrivacy("privacy_basic_tips_show", jsonObject);
    }

}
