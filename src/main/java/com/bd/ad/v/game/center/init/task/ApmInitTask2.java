/*
 * Starts the APM SDK with one configuration built from app identity values, dynamic parameters,
 * detector switches and two widgets, and sends the memory-limit event back into onMemoryReachTop.
 * The ids, version and channel are read once, when run() executes. Most methods here first ask
 * PatchProxy, and when it reports the call as supported its result replaces the method body.
 */
package com.bd.ad.v.game.center.init.task;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bytedance.apm.Apm;
import com.bytedance.apm.config.ApmStartConfig;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.memory.MemoryWidget;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.monitor.cloudmessage.CloudMessageWidget;

import java.util.HashMap;
import java.util.Map;

public class ApmInitTask2 implements InitTask {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Used only as the log tag in onMemoryReachTop.
     */
    private final String tag = "ApmInitTask";

    @Override
    public void run() {
        // A supported patch proxy result makes run() return without starting APM at all.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29528).isSupported) {
            return;
        }

        VLog.i("#inittask", "ApmStartTask 初始化");

        VApplication vApp = VApplication.getInstance();
        // Release builds use AppConstant.getAppId() as aid and other builds the fixed 5086; the
        // update version code is whatever b_2.a returns for the key UPDATE_VERSION_CODE, converted
        // to a String.
        Apm.getInstance().start(ApmStartConfig.builder()
                .aid(AppConstant.IS_RELEASE ? AppConstant.getAppId() : 5086)
                .appVersion(VCommonParams.getVersion())
                .channel(VCommonParams.getChannel())
                .deviceId(VAppUtil.getDeviceUtil().getDeviceId())
                .updateVersionCode(String.valueOf(
                        com.bytedance.common.utility.android.b_2.a(vApp, "UPDATE_VERSION_CODE")))
                .dynamicParams(new com.bytedance.apm.core.b_2() {
                    @Override
                    public Map<String, String> a() {
                        // a() builds a new map on each call holding only region=CN, unless the
                        // patch proxy supplies one.
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29526);
                        if (proxy.isSupported) {
                            return (Map<String, String>) proxy.result;
                        }
                        Map<String, String> customInfo = new HashMap<>();
                        customInfo.put("region", "CN");
                        return customInfo;
                    }

                    @Override
                    public long c() {
                        // c() always returns 0 and, unlike a() and b(), has no patch hook.
                        return 0;
                    }

                    @Override
                    public String b() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29527);
                        if (proxy.isSupported) {
                            return (String) proxy.result;
                        }
                        // b() reads the user id from AppLogManager on every call, so the value
                        // reflects the id at call time rather than at startup.
                        return AppLogManager.getInstance().getUserId();
                    }
                })
                .memoryReachTop(event -> {
                    onMemoryReachTop(event);
                }) //监听进程内存达到上限事件
                .batteryDetect(true)
                .blockDetect(true)
                .seriousBlockDetect(true)
                .blockThresholdMs(2500) //卡顿阈值 2500ms
                .widget(new MemoryWidget(MemoryWidgetConfig.newBuilder().build(), null))
                .widget(new CloudMessageWidget())
                .build());
    }

    private void onMemoryReachTop(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 29529).isSupported) {
            return;
        }
        // TextUtils.isEmpty covers both null and empty events, which are ignored.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // Only reach_top_java is logged, as an error under the tag field; any other event name is
        // dropped silently.
        if (event.equals("reach_top_java")) {
            VLog.e(tag, "memoryReachTop");
        }
    }

}
