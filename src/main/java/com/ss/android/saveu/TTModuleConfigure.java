/*
 * Fetches remote plugin and hot-fix settings and acts on them. A throttled public call starts a
 * background request that posts the installed plugin versions and local patch info. The parsed
 * reply is then passed through a handler on the main looper. There, patch entries go to a
 * registered hook, and plugin entries are either deleted or queued for download. The hot-fix and
 * plugin switches are read both when building the request and when handling the reply, and one
 * instance bound to the first context supplied is shared process-wide.
 */
package com.ss.android.saveu;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.frameworks.baselib.network.dispatcher.ApiThread;
import com.bytedance.frameworks.baselib.network.dispatcher.IRequest;
import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.dependency.BaseAttribute;
import com.bytedance.frameworks.plugin.pm.PluginPackageManager;
import com.ss.android.saveu.patch.ModuleConfigHook;
import com.ss.android.saveu.patch.TTPatchManager;
import com.ss.android.saveu.plugin.PluginDownloadManager;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTModuleConfigure implements WeakHandler.IHandler {

    private static volatile TTModuleConfigure sInstance;

    private Context mContext;
    private WeakHandler mHandler;
    private volatile MonitorListener mMonitorListener;

    private boolean mHotFixOpen = true;
    private boolean mPluginOpen = true;

    private static Object mLock = new Object();
    private static ModuleConfigHook.IPatchHook sPatchHook;
    private ModuleData mModuleData;

    private static final int MODULE_SETTINGS_SUCCESSS = 1000;
    private static final int MODULE_SETTINGS_ERROR = -1;
    /**
     * Reply size limit passed to executePost: 32 × 1024 × 1024 = 33,554,432 bytes.
     */
    private static final int MAX_SIZE = 32 * 1024 * 1024;
    private static final String CONTECT_TYPE = "application/json; charset=utf-8";
    /**
     * Minimum gap between fetches, by default 2 × 60 × 60 × 1000 = 7,200,000 ms (two hours). It is
     * static, so a change made through setSettingInterval applies to every caller.
     */
    private static long FETCH_SETTINGS_INTERVAL = 2 * 60 * 60 * 1000L;

    /**
     * Starts at 0, so the first getTTModuleSettings call always fetches, because the current time
     * is far more than one interval past the epoch.
     */
    private volatile long mLastGetSettinsTime;

    private TTModuleConfigure(Context context) {
        mContext = context;
        // Without a context no handler is created, so fetch results are never delivered and
        // handleSettings never runs.
        if (mContext != null) {
            mHandler = new WeakHandler(Looper.getMainLooper(), this);
        }
    }

    /**
     * Uses double-checked locking on mLock with a volatile field; only the context from the first
     * call is kept, and contexts passed later are ignored.
     */
    public static TTModuleConfigure getInstance(Context context) {
        if (null == sInstance) {
            synchronized (mLock) {
                if (null == sInstance) {
                    sInstance = new TTModuleConfigure(context);
                }
            }
        }
        return sInstance;
    }

    public void setMonitorListener(MonitorListener listener) {
        // A listener is stored at most once until resetMonitorListener clears it; any later
        // non-null listener is ignored while one is held.
        if (mMonitorListener == null && listener != null) {
            mMonitorListener = listener;
        }
    }

    public MonitorListener getMonitorListener() {
        return mMonitorListener;
    }

    public void resetMonitorListener() {
        mMonitorListener = null;
    }

    public void setHotFixOpen(boolean open) {
        mHotFixOpen = open;
    }

    public void setPluginOpen(boolean open) {
        mPluginOpen = open;
    }

    public boolean isHotFixOpen() {
        return mHotFixOpen;
    }

    public boolean isPluginOpen() {
        return mPluginOpen;
    }

    /**
     *
     * @param intervalTime 单位为ms
     */
    public void setSettingInterval(long intervalTime) {
        // Values under 10,000 ms are silently ignored: 5,000 keeps the current interval, while
        // 30,000 replaces it.
        if (intervalTime < 10*1000) {
            return;
        }

        FETCH_SETTINGS_INTERVAL = intervalTime;
    }

    /**
     * 外部调用，距上次拉取超过间隔时才重新拉取配置
     */
    public void getTTModuleSettings() {
        long currentTimeMillis = System.currentTimeMillis();
        if(currentTimeMillis - mLastGetSettinsTime > FETCH_SETTINGS_INTERVAL) {
            // The time is recorded before the request starts, so a fetch that fails still holds
            // off the next one for a full interval.
            mLastGetSettinsTime = currentTimeMillis;
            getModuleSettings();
        }
    }

    public static void setRemotePatchHook(ModuleConfigHook.IPatchHook hook) {
        sPatchHook = hook;
    }

    private void getModuleSettings() {
        ApiThread apiThread = new ApiThread("getModuleSettings", IRequest.Priority.NORMAL) {

            @Override
            public void run() {
                int retry = 0;
                // Only a thrown exception loops back for another try, and retry counts those
                // exceptions. After two exceptions (retry 0, then 1) the guard fails and the error
                // message is sent. No network, an empty reply, or a reply the adapter rejects
                // skips retrying and goes straight to the error message.
                while (true) {
                    try {
                        if (retry < 2 && NetworkUtils.isNetworkAvailable(mContext)) {
                            JSONObject postParams = new JSONObject();
                            if (mPluginOpen) {
                                JSONArray pluginInfos = getPluginInfos();
                                if (pluginInfos == null) {
                                    pluginInfos = new JSONArray();
                                }
                                postParams.put("plugin", pluginInfos);
                            }
                            if (mHotFixOpen) {
                                JSONArray patchInfos = getPatchInfos();
                                if (patchInfos == null) {
                                    patchInfos = new JSONArray();
                                }
                                postParams.put("patch", patchInfos);
                            }

                            String url = SaveuDependManager.inst().addCommonParams(Constants.getModuleSettingUrl(),true);

                            String response = SaveuDependManager.inst().executePost(MAX_SIZE, url,
                                    postParams.toString().getBytes(), NetworkUtils.CompressType.GZIP,
                                    CONTECT_TYPE);
                            // A null or empty reply, including the case where no adapter is
                            // installed, leads to the error message without a retry.
                            if (!StringUtils.isEmpty(response)) {
                                JSONObject result = new JSONObject(response);
                                if (SaveuDependManager.inst().isApiSuccess(result)) {
                                    // getJSONObject throws when data is absent, which counts as an
                                    // exception and triggers a retry. The optJSONArray calls leave
                                    // a field null when its key is missing.
                                    JSONObject outerData = result.getJSONObject("data");
                                    ModuleData data = new ModuleData();
                                    data.patchInfos = outerData.optJSONArray("patch");
                                    data.pluginInfos = outerData.optJSONArray("plugin");
                                    if (mHandler != null) {
                                        // Sending through the main-looper handler moves the
                                        // handling of the reply onto the main thread.
                                        Message msg = mHandler.obtainMessage(MODULE_SETTINGS_SUCCESSS);
                                        msg.obj = data;
                                        mHandler.sendMessage(msg);
                                    }
                                    return;
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        Logger.e("Request plugin config failed!!!");
                        throwable.printStackTrace();
                        // 仅在异常时重试
                        retry++;
                        continue;
                    }
                    if (mHandler != null) {
                        Message msg = mHandler.obtainMessage(MODULE_SETTINGS_ERROR);
                        mHandler.sendMessage(msg);
                    }
                    return;
                }
            }
        };
        apiThread.start();
    }

    public JSONArray getPluginInfos() {
        // Blocks the calling thread until the plugin manager is ready; getModuleSettings calls
        // this from its background ApiThread.
        if(!PluginPackageManager.isReady()){
            PluginPackageManager.waitForReady();
        }
        List<BaseAttribute> list= PluginPackageManager.getAllPluginBaseAttribute();
        if(list != null && !list.isEmpty()) {
            JSONArray array = new JSONArray();
            for(BaseAttribute b : list) {
                if(b != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.putOpt("packagename", b.mPackageName);
                        obj.putOpt("versioncode", b.mVersionCode);
                        array.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return array;
        } else {
            // Returns null rather than an empty array when there are no plugins; the request
            // builder substitutes an empty array so the plugin key is still sent.
            return null;
        }
    }

    public JSONArray getPatchInfos() {
        return TTPatchManager.getInstance(mContext).getLocalPatchInfo();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Failures are ignored here; nothing is fetched again until a later
            // getTTModuleSettings call finds that the interval has passed.
            case MODULE_SETTINGS_ERROR:
                break;
            case MODULE_SETTINGS_SUCCESSS:
                Object o = msg.obj;
                if(o instanceof ModuleData) {
                    mModuleData = (ModuleData)msg.obj;
                    handleSettings(mModuleData);
                }
                break;
            default:
                break;
        }
    }

    private void handleSettings(ModuleData data) {
        // The switches are read again here, so turning one off after the request was sent still
        // suppresses handling of that part of the reply.
        if (mHotFixOpen) {
            if (data != null && data.patchInfos != null) {
                // Patch entries are dropped when no hook has been registered through
                // setRemotePatchHook.
                if (sPatchHook != null) {
                    sPatchHook.remotePatchInfos(data.patchInfos);
                }
            }
        }

        if (mPluginOpen) {
            if (data != null && data.pluginInfos != null && data.pluginInfos.length() > 0) {

                for(int i = 0; i < data.pluginInfos.length(); i ++) {
                    // Each entry has its own try, so a malformed entry is skipped and the
                    // remaining entries are still processed.
                    try {
                        JSONObject info = data.pluginInfos.getJSONObject(i);
                        if(info != null) {
                            final String packageName = info.optString("packagename");
                            int versionCode = info.optInt("versioncode");
                            String downloadUrl = info.optString("url");
                            String md5 = info.optString("md5");
                            boolean isOffline = info.optBoolean("offline");
                            // wifionly defaults to true when the key is absent; missing strings
                            // come back empty, and a missing versioncode comes back as 0.
                            boolean isWifiOnly = info.optBoolean("wifionly", true);
                            if(isOffline) {
                                // Deletion touches the disk, so it runs on its own thread rather
                                // than on the main thread where handleSettings runs.
                                PthreadThread pthreadThread =  new PthreadThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MiraUtils.deletePlugin(packageName);
                                    }
                                },"TTModuleConfigure");
                                pthreadThread.start();
                            } else {
                                PluginDownloadManager.getInstance(PluginApplication.getAppContext()).download(downloadUrl, packageName, versionCode, md5, isWifiOnly);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    /**
     * Carries the reply payload inside the message; either array is null when the server omits its
     * key.
     */
    public static class ModuleData {
        public JSONArray pluginInfos;
        public JSONArray patchInfos;
    }



}
