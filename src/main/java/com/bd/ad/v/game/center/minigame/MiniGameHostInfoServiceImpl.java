/*
 * Supplies the mini-game service with facts about the host app. getHostInfo builds a fresh
 * MglHostInfo on every call from device and channel utilities plus fixed strings, and
 * getHostApplication returns the application held by GlobalApplicationHolder. The two remaining
 * methods return null and, unlike the first two, skip the PatchProxy check.
 */
package com.bd.ad.v.game.center.minigame;

import android.app.Application;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.VChannel;
import com.byted.mgl.service.api.common.MglTechType;
import com.byted.mgl.service.api.host.IMglHostAppService;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.serviceapi.hostimpl.info.BdpHostInfo;

import org.json.JSONObject;

public class MiniGameHostInfoServiceImpl implements IMglHostAppService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BdpHostInfo getHostInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26837);
        if (proxy.isSupported) {
            return (BdpHostInfo) proxy.result;
        }
        // A new object is built on each call, so a caller that keeps one never sees later changes
        // to the device id or channel.
        MglHostInfo hostInfo = new MglHostInfo();
        // Device id and install id are read from the device utility at call time, and whatever it
        // returns is passed on unchanged.
        hostInfo.deviceId = VAppUtil.getDeviceUtil().getDeviceId();
        hostInfo.channel = VChannel.getChannel();
        hostInfo.appId = "YOUR_APP_ID";
        hostInfo.appName = "Momoyu";
        hostInfo.updateVersionCode = String.valueOf(13503);
        hostInfo.pluginVersion = "-1";
        hostInfo.versionCode = String.valueOf(13503);
        hostInfo.versionName = "1.35.03";
        hostInfo.installId = VAppUtil.getDeviceUtil().getIid();
        hostInfo.feedbackKey = "momoyu-android";
        hostInfo.shortcutClassName = "com.bd.ad.v.game.center.MainActivity";
        hostInfo.hostAbi = "armeabi-v7a";
        hostInfo.uaName = "Momoyu";
        // Taken from GlobalApplicationHolder rather than read from the clock here.
        hostInfo.hostStartUpElapsedRealtime = GlobalApplicationHolder.getsAttachElapsedRealtime();
        return hostInfo;
    }

    @Override
    public Application getHostApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26836);
        if (proxy.isSupported) {
            return (Application) proxy.result;
        }
        return GlobalApplicationHolder.get();
    }

    @Override
    public String getMglPluginPkg(MglTechType type) {
        // No plugin package is given for any tech type.
        return null;
    }

    @Override
    public JSONObject getSpecialConfig() {
        return null;
    }
}
