/*
 * Starts silent background downloads of plugins once the device is online. start either runs the
 * download pass right away and drops the network listener, or registers that listener so that the
 * next connect event calls start again and rechecks the network. The download pass walks every key
 * of the plugin map and filters names through the frame-rate flag. It skips records with a missing
 * name, a missing URL or a zero version, and hands enabled records to the shared PluginManager.
 */
package com.bd.ad.v.game.center.plugin2;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver;
import com.bd.ad.game.center.common.statistic.FpsOptimizer;
import com.bd.ad.v.game.center.func.pluginslim.PluginInfo;
import com.bd.ad.v.game.center.func.pluginslim.PluginInfoUtil;
import com.bd.ad.v.game.center.func.pluginslim.PluginManager;
import com.bd.ad.v.game.center.startup.StartupManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PluginManagerImpl extends StartupManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once in the constructor and reused, so the same instance is added while offline and
     * removed once online.
     */
    private NetBroadcastReceiver.NetworkListener netListener;

    public PluginManagerImpl() {
        this.netListener = null;
        this.netListener = new NetBroadcastReceiver.NetworkListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void netContent(boolean isConnect) {
                if (PatchProxy.proxy(new Object[]{new Byte(isConnect ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 29505).isSupported) {
                    return;
                }
                VLog.i("PluginManagerImpl", "网络是否连接上了: " + isConnect);
                if (isConnect) {
                    // Re-runs the whole start check rather than downloading directly, so the
                    // network is verified again and the listener is removed before any download
                    // begins.
                    PluginManagerImpl.this.start();
                }
            }
        };
    }

    private boolean shouldAutoDownload(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, patchRedirect, false, 29508);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When FpsOptimizer is off, every name passes. When it is on, only the exact name
        // "ad_plugin" passes, and an empty or null name fails. Example: with the flag on,
        // "ad_plugin" gives true and "video" gives false.
        return !(FpsOptimizer.isEnabled() && (TextUtils.isEmpty(name) || !TextUtils.equals("ad_plugin", name)));
    }

    private void autoDownloadPlugins() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29507).isSupported) {
            return;
        }
        VLog.i("PluginManagerImpl", "开始下载其它插件");
        for (String pluginName : PluginInfoUtil.getPluginMap().keySet()) {
            if (!shouldAutoDownload(pluginName)) {
                VLog.i("PluginManagerImpl", "不需要自动下载插件:" + pluginName);
            } else {
                VLog.i("PluginManagerImpl", "自动下载插件:" + pluginName);
                // Looks the entry up again by its key; a null value here counts as an invalid
                // record below.
                PluginInfo pluginInfo = PluginInfoUtil.getPluginMap().get(pluginName);
                if (pluginInfo == null || TextUtils.isEmpty(pluginInfo.getName()) || TextUtils.isEmpty(pluginInfo.getUrl()) || pluginInfo.getVersion() == 0) {
                    VLog.i("PluginManagerImpl", "pluginInfo信息不合规，不触发下载");
                } else if (pluginInfo.getEnabled()) {
                    // Hands off with the tag "silence_download" and a null second argument.
                    PluginManager.getInstance().download("silence_download", null, pluginInfo);
                }
            }
        }
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29506).isSupported) {
            return;
        }
        try {
            if (NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
                // Removing the listener before downloading stops a later connect event from
                // starting another pass.
                NetBroadcastReceiver.getInstance().removeListener(this.netListener);
                autoDownloadPlugins();
            } else {
                VLog.i("PluginManagerImpl", "无网络导致插件下载失败，注册网络监听器");
                NetBroadcastReceiver.getInstance().addListener(this.netListener);
            }
        } catch (Exception e) {
            // Any Exception from the network check, the listener calls or the download pass is
            // logged and swallowed, so start does not throw it to its caller.
            VLog.e("PluginManagerImpl", "init方法异常", e);
            e.printStackTrace();
        }
    }

    /**
     * No delayed work here; everything happens in start.
     */
    @Override
    public void runDelayedTasks() {
    }
}
