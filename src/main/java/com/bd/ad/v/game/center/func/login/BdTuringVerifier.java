/*
 * Implements the account module's verification hook by showing a BdTuring challenge dialog and
 * reporting the outcome to the account callback. init does no setup and only returns true. The
 * BdTuring instance is configured from the app's common parameters on the first showVerifyDialog
 * call and reused after that. Success and failure are passed on as they are, and the challenge
 * code and data are ignored.
 */
package com.bd.ad.v.game.center.func.login;

import android.app.Activity;
import android.content.Context;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringCallback;
import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.account.dbtring.AbsBdTuringImpl;
import com.ss.android.account.dbtring.IBdTruing;

import org.json.JSONObject;

/**
 * 风控验证
 */
public class BdTuringVerifier extends AbsBdTuringImpl {
    public static ChangeQuickRedirect redirector;

    /**
     * Null until the first showVerifyDialog call; it is set only by initTuring.
     */
    private BdTuring turing;

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void showVerifyDialog(int type, IBdTruing.IAccountBdTuringCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), callback}, this, redirector, false, 19905).isSupported) {
            return;
        }
        // Lazy setup uses the application context from GlobalApplicationHolder, so the config is
        // built from the application context rather than from an Activity.
        if (turing == null) {
            initTuring(GlobalApplicationHolder.get());
        }

        Activity topActivity = ActivityStack.getTopActivity();
        // The dialog is shown on whatever Activity ActivityStack reports as top at call time, not
        // on one given by the caller.
        turing.showVerifyDialog(topActivity, new com.bytedance.bdturing.verify.request.ChallengeRequest(1105), new BdTuringCallback() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onSuccess(int challengeCode, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{new Integer(challengeCode), data}, this, redirector, false, 19903).isSupported) {
                    return;
                }
                callback.onSuccess();
            }

            @Override
            public void onFail(int challengeCode, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{new Integer(challengeCode), data}, this, redirector, false, 19904).isSupported) {
                    return;
                }
                callback.onFail();
            }
        });
    }

    private void initTuring(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirector, false, 19906).isSupported) {
            return;
        }
        // Region is the BOE test region when VHttpUtils.isHostDebug is set and the China region
        // otherwise. Verification events go to LoginEventLogger.INSTANCE::logEvent.
        BdTuringConfig config = new BdTuringConfig.Builder()
                .appId(String.valueOf(VCommonParams.getAppId()))
                .appName(VCommonParams.getAppName())
                .appVersion(VCommonParams.getVersion())
                .language(VCommonParams.getLanguage())
                .channel(VCommonParams.getChannel())
                .regionType(VHttpUtils.isHostDebug ? BdTuringConfig.RegionType.REGION_BOE : BdTuringConfig.RegionType.REGION_CHINA)
                .deviceId(VAppUtil.getDeviceUtil().getDeviceId())
                .installId(VAppUtil.getDeviceUtil().getIid())
                .eventClient(LoginEventLogger.INSTANCE::logEvent)
                .build(context);

        turing = BdTuring.getInstance().init(config);
    }
}
