/*
 * Acts as a relay screen that takes a game's binder and ad description from the launching intent,
 * loads and shows one ad for that game, and reports the outcome back over the binder. onCreate
 * checks the binder and parses the ad info, then waits until the mediation SDK signals that its
 * config has loaded. Only then does it register an AdManager status listener and start the load.
 * The launching intent's extras act as shared state: parsed ids and the RewardVerifySuccess flag
 * are written there and read again when the ad closes. Controller callbacks go to AdManager keyed
 * by package name, which calls back into the registered listener that reports to the game.
 */
package com.bd.ad.v.game.center.ad.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.ad.util.AdUtils;
import com.bd.ad.game.center.ad.SkipAdManager;
import com.bd.ad.mira.ad.model.GameAdInfo;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.util.AdImplFactory;
import com.bd.ad.v.game.center.ad.AdManager;
import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.contract.AdController;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bd.ad.v.game.center.ad.contract.AdStateListener;
import com.bd.ad.v.game.center.ad.bean.AdKey;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.game.center.virtual.provider.GameHashProvider;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.google.gson.Gson;
import com.beltaren.sdk.aidl.ad.IGameAdTrace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告中转页：为游戏加载并展示广告，通过Binder将广告状态回传给游戏
 */
public class MmyAdActivity extends AppCompatActivity {
    /**
     * Passed to every PatchProxy.proxy call of this class; each anonymous class below declares its
     * own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Taken from the "GameBinder" extra; every status report to the game is sent through it, so
     * onCreate finishes at once when it is missing.
     */
    private IBinder gameBinder;
    private GameAdInfo gameAdInfo;
    private TTSettingConfigCallback configCallback;
    /**
     * Key under which the AdManager listener is registered and later unregistered in onDestroy;
     * replaced by the "PkgName" extra in parseAdInfo.
     */
    private String pkgName = "";
    /**
     * Stays null until loadAd runs, which is why onDestroy checks it before destroying it.
     */
    private AdController adController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onCreate", true);
        // When the proxy reports the call as supported, the body is skipped; the trace is closed
        // first so every opened onCreate trace gets its matching end.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2027).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmy_ad);

        //1.获取游戏binder对象
        gameBinder = getIntent().getExtras().getBinder("GameBinder");

        // With no binder, no status can reach the game, so the screen closes without reporting
        // anything.
        if (gameBinder == null) {
            VLog.e("MmySdkAd", "mBinder == null ！！！");
            finish();
            ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onCreate", false);
            return;
        }
        //激励结果只由本页广告回调写入
        getIntent().removeExtra("RewardVerifySuccess");
        //2.解析参数，异常时上报状态
        parseAdInfo();
        //3.配置下ttSDK
        configCallback = new TTSettingConfigCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void configLoad() {
                // Runs once the SDK config is ready; the listener is bound before loadAd so that
                // AdManager notifications raised by load or playback callbacks already find it.
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2018).isSupported)
                    return;
                VLog.d("MmySdkAd", "ttSettingConfigCallback configLoad");
                //4.绑定广告回调
                bindAdCallbacks();
                //5.加载穿山甲广告
                loadAd();
            }
        };
        // All ad work is deferred to configLoad above; nothing is loaded until the SDK invokes
        // this callback.
        TTMediationAdSdk.registerConfigCallback(configCallback);
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onCreate", false);
    }

    //解析广告对象
    private void parseAdInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2032).isSupported)
            return;
        pkgName = getIntent().getStringExtra("PkgName");
        String adInfoJson = getIntent().getStringExtra("GameAdInfo");
        // The package is checked before the JSON, so an intent missing both gets code 401, not
        // 400.
        if (pkgName == null) {
            reportStatus(gameBinder, 401, "mGamePkgName == null");
            finish();
            VLog.e("MmySdkAd", "mGamePkgName == null");
            return;
        }
        // isEmpty treats both a missing extra and an empty string as absent and reports 400.
        if (TextUtils.isEmpty(adInfoJson)) {
            //上报 app 状态
            reportStatus(gameBinder, 400, "adInfoJson == null");
            finish();
            VLog.e("MmySdkAd", "adInfoJson == null");
            return;
        }
        try {
            // Malformed JSON throws here, and the game receives 400 with a serialization message
            // instead of a crash.
            gameAdInfo = new Gson().fromJson(adInfoJson, GameAdInfo.class);
        } catch (Exception e) {
            //json 解析异常
            VLog.e("MmySdkAd", "mGameAdInfo 初始化异常：" + e.getMessage());
            reportStatus(gameBinder, 400, "adInfoJson 序列化异常");
            finish();
            return;
        }
        // These derived values are stored back into the extras so that the whole bundle handed to
        // SkipAdManager on load carries the code id, serial, SKU and package hash.
        getIntent().putExtra("CodeId", AdUtils.getCodeId(gameAdInfo));
        getIntent().putExtra("AdSerial", gameAdInfo.getAdSerial());
        getIntent().putExtra("SkuId", gameAdInfo.getSkuId());
        getIntent().putExtra("hash", GameHashProvider.getHash(pkgName));
    }

    //加载穿山甲广告
    private void loadAd() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2030).isSupported)
            return;
        //获得穿山甲广告控制器
        adController = AdImplFactory.INSTANCE.createAdImpl(new AdKey(pkgName, gameAdInfo.getAdType()));
        adController.init(this, pkgName);
        //绑定广告对象
        adController.setAdInfo(gameAdInfo);
        //设置穿山甲广告加载回调
        adController.setOnAdLoadListener(new AdLoadListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAdLoaded() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2020).isSupported)
                    return;
                VLog.d("MmySdkAd", "onAdLoad");
                //设置激励视频额外信息
                if (gameAdInfo.getAdType() == 0 || gameAdInfo.getAdType() == 3) {
                    SkipAdManager.INSTANCE.pushBundle(getIntent().getExtras());
                }
                //展示广告
                adController.showAd();
            }

            @Override
            public void onAdLoadTimeout() {

            }

            @Override
            public void onAdLoadFailed(Integer errorCode, String msg) {
                if (PatchProxy.proxy(new Object[]{errorCode, msg}, this, patchRedirect, false, 2019).isSupported)
                    return;
                VLog.e("MmySdkAd", "穿山甲加载广告回调error：" + errorCode + " ," + msg);
                // Only codes that AdUtils classes as skip codes get the failure toast report;
                // notifyError and finish run for every failure.
                if (AdUtils.isSkipErrorCode(errorCode)) {
                    AdEventReporter.INSTANCE.reportAdFailToast(pkgName, errorCode, msg);
                }
                //封装错误码和错误信息
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", errorCode);
                    jsonObject.put("msg", msg);
                } catch (JSONException e) {
                    VLog.e("MmySdkAd", "封装穿山甲错误信息异常：" + e.getMessage());
                }
                AdManager.getInstance().notifyError(pkgName, errorCode, jsonObject.toString());
                finish();
            }
        });
        //设置穿山甲广告播放回调
        adController.setOnAdStateChangedListener(new AdStateListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onStateChanged(int state, int errorCode, String errorMsg, Bundle extra) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, patchRedirect, false, 2021).isSupported)
                    return;
                // State 2 sets the reward flag, 4 reports play complete, 5 reports close and
                // finishes, and 6 reports an error with code 0 and finishes; any other state is
                // ignored.
                if (state == 2) {
                    VLog.d("MmySdkAd", "ON_REWARD_VERIFY_SUCCESS");
                    getIntent().putExtra("RewardVerifySuccess", true);
                } else if (state == 4) {
                    AdManager.getInstance().notifyAdPlayComplete(pkgName);
                } else if (state == 5) {
                    AdManager.getInstance().notifyAdClose(pkgName);
                    finish();
                } else if (state == 6) {
                    VLog.e("MmySdkAd", "穿山甲播放广告回调error");
                    AdManager.getInstance().notifyError(pkgName, 0, "error but no msg...");
                    finish();
                }
            }
        });
        //加载广告
        adController.loadAd(AdUtils.getCodeId(gameAdInfo), AdUtils.buildAdJsonString(pkgName, gameAdInfo, AdUtils.getCodeId(gameAdInfo), gameAdInfo.getAdType(), false));
        // The toast appears as soon as the request is issued, without waiting for the load result.
        ToastUtils2.show("广告加载中");
    }

    //绑定广告回调
    private void bindAdCallbacks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2033).isSupported)
            return;

        //绑定游戏Binder，回传接口设置
        if (getIntent().getExtras().getBinder("GameBinder") == null) {
            VLog.e("MmySdkAd", "getBinder(GameBinder) == null");
            return;
        }

        AdManager.getInstance().registerListener(pkgName, new AdManager.AdStatusListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onError(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, patchRedirect, false, 2026).isSupported)
                    return;
                VLog.d("MmySdkAd", "onError");
                // Example: a load failure with 601 or 602 is sent as 400, while the playback error
                // from state 6 (code 0) becomes 11000.
                int errorCode = code == 601 || code == 602 ? 400 : 11000;
                //上报APP回调接口
                reportStatus(gameBinder, errorCode, msg);
            }

            @Override
            public void onAdPlayComplete() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2025).isSupported)
                    return;
                VLog.d("MmySdkAd", "onAdPlayComplete，ad type：" + gameAdInfo.getAdType());
                //激励类型广告完成，标记获得激励
                if (gameAdInfo.getAdType() != 0 && gameAdInfo.getAdType() != 3) {
                    getIntent().putExtra("RewardVerifySuccess", true);
                }
            }

            @Override
            public void onAdClose() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2024).isSupported)
                    return;
                // The flag defaults to false, and onCreate clears any copy carried in by the
                // intent, so only this screen's callbacks can turn a close into 200 instead of
                // 402.
                boolean isReward = getIntent().getBooleanExtra("RewardVerifySuccess", false);
                VLog.d("MmySdkAd", "onAdClose，is reward：" + isReward);

                //关闭广告时，根据是否获得激励上报状态
                if (isReward) {
                    reportStatus(gameBinder, 200, "onAdClose");
                } else {
                    reportStatus(gameBinder, 402, "close and no reward");
                }
            }

            @Override
            public void onUseFreeAdCoupon() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2023).isSupported)
                    return;
                VLog.d("MmySdkAd", "onUseFreeAdCoupon");
                //免广告任务，直接发激励
                getIntent().putExtra("RewardVerifySuccess", true);
                // Only type 1 reports success and closes right away; other types just set the flag
                // and wait for the close event to report 200.
                if (gameAdInfo != null && gameAdInfo.getAdType() == 1) {
                    reportStatus(gameBinder, 200, "onAdClose");
                    finish();
                }
            }

            @Override
            public void onReward(boolean rewardVerify, int rewardVerifyCount, String rewardVerifyName, int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Byte(rewardVerify ? (byte) 1 : (byte) 0), new Integer(rewardVerifyCount), rewardVerifyName, new Integer(code), msg}, this, patchRedirect, false, 2022).isSupported)
                    return;

                VLog.d("MmySdkAd", "onReward: " + rewardVerify + " ," + "rewardAmount: " + rewardVerifyCount + " ," + "rewardName: " + rewardVerifyName + " ," + "code: " + code + " ," + "msg: " + msg);
                //成功
                if (rewardVerify) {
                    getIntent().putExtra("RewardVerifySuccess", true);
                }
            }
        });
    }

    //广告状态回调给游戏
    private void reportStatus(IBinder gameBinder, int code, String msg) {
        if (PatchProxy.proxy(new Object[]{gameBinder, new Integer(code), msg}, this, patchRedirect, false, 2034).isSupported)
            return;
        // Exceptions from the binder call, such as a game process that has died, are logged and
        // swallowed so the ad flow continues.
        try {
            VLog.d("MmySdkAd", "ipc aidl: " + code + ", " + msg);
            IGameAdTrace.Stub.asInterface(gameBinder).onAdStatus(code, msg);
        } catch (Exception e) {
            VLog.e("MmySdkAd", "ipcAdStatues 错误：" + e.getMessage());
        }
    }

    //关闭监听
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2035).isSupported)
            return;
        super.onDestroy();
        // Unregisters by package name, so it must be the same value used in bindAdCallbacks.
        AdManager.getInstance().unregisterListener(pkgName);
        //反注册TTSettingConfigCallback
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (adController != null) {
            adController.onDestroy();
        }
    }

    /**
     * Back presses are ignored; the screen closes only through the finish calls above.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        // The trace calls bracket the super call, marking where onResume begins and ends.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.ad.activity.MmyAdActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
