/*
 * Caches the device id, iid and open udid in preferences, passing the values AppLogManager
 * currently holds as the defaults. The constructor registers a DeviceEventBus listener; id-change
 * events, and local loads marked effective, are posted to the main thread. There, updateIds stores
 * the non-empty values and onDeviceInfoCallback passes them to the registered DeviceIdListeners.
 * The device id is also copied into a private preferences file, which getDeviceIdTemp reads.
 */
package com.bd.ad.v.game.center.common.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.DeviceEventBus;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.PrefsHelper;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bytedance.news.common.settings.f;

import java.util.concurrent.CopyOnWriteArrayList;

public class VDeviceHelper {

    private final String SP_DEVICE_ID = "v_sp_device_id";
    private final String SP_IID = "v_sp_iid";
    private final String SP_UDID = "v_sp_udid";

    private final String TAG = "VDeviceHelper";
    private final String SP_NAME = "sp_v_device_helper";
    /**
     * Private file named by SP_NAME; only saveDeviceIdTemp writes to it, and it holds only the
     * device id.
     */
    private final SharedPreferences sp;

    private static volatile VDeviceHelper instance;

    public static VDeviceHelper getInstance() {
        if (instance == null) {
            synchronized (VDeviceHelper.class) {
                if (instance == null) {
                    instance = new VDeviceHelper();
                }
            }
        }
        return instance;
    }

    private VDeviceHelper() {
        DeviceEventBus.addListener(deviceUpdateListener);
        sp = KevaSpAopHook.getSharedPreferences(GlobalApplicationHolder.getContext(), SP_NAME, Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        // AppLog's current id is only the default passed to PrefsHelper, so a stored id is
        // preferred over it.
        return PrefsHelper.getString(SP_DEVICE_ID, AppLogManager.getInstance().getDeviceId());
    }

    public void clearCacheOnlyDebugEnvSwitch() {

    }

    /**
     * 获取临时sp中保存的设备ID，未保存时取AppLog当前的设备ID
     */
    public String getDeviceIdTemp() {
        return sp.getString(SP_DEVICE_ID, AppLogManager.getInstance().getDeviceId());
    }

    private void saveDeviceIdTemp(String deviceId) {
        sp.edit().putString(SP_DEVICE_ID, deviceId).apply();
    }

    /**
     * 获取Iid
     */
    public String getIid() {
        return PrefsHelper.getString(SP_IID, AppLogManager.getInstance().getIid());
    }

    /**
     * 获取OpenUdid
     */
    public String getOpenUdid() {;
        return PrefsHelper.getString(SP_UDID, AppLogManager.getInstance().getOpenUdid());
    }

    private void updateIds(String deviceId, String iid) {
        // Empty values are skipped so that a blank event never overwrites an id already stored.
        if (!TextUtils.isEmpty(deviceId)) {
            PrefsHelper.putString(SP_DEVICE_ID, deviceId);

            //保存一份到临时的sp
            saveDeviceIdTemp(deviceId);
        }
        if (!TextUtils.isEmpty(iid)) {
            PrefsHelper.putString(SP_IID, iid);
        }
        // The open udid is not part of the event; it is re-read from AppLogManager on every
        // update.
        String openUdid = AppLogManager.getInstance().getOpenUdid();
        if (!TextUtils.isEmpty(openUdid)) {
            PrefsHelper.putString(SP_UDID, openUdid);
        }
    }

    private CopyOnWriteArrayList<DeviceIdListener> listenerList = new CopyOnWriteArrayList<>();

    public void addDeviceIdListener(DeviceIdListener listener) {
        // When both ids already exist, the listener is called at once with net=false and is not
        // kept. It will therefore not hear of later changes; only listeners added while an id was
        // missing stay in listenerList.
        if (!TextUtils.isEmpty(getDeviceId()) && !TextUtils.isEmpty(getIid())) {
            listener.onDeviceUpdate(getDeviceId(), getIid(), false);
        } else {
            listenerList.add(listener);
        }
    }

    public void removeDeviceIdListener(DeviceIdListener listener) {
        listenerList.remove(listener);
    }

    private final DeviceEventBus.DeviceUpdateListener deviceUpdateListener = new DeviceEventBus.DeviceUpdateListener() {
        @Override
        public void onDeviceIdChanged(String deviceId, String iid) {
            VLog.w(TAG, "设备id改变 ：deviceId = " + deviceId + " iid = " + iid);
            // Posting to the main looper means updateIds and every listener callback run on the
            // main thread, in posting order.
            new Handler(Looper.getMainLooper()).post(() -> notifyDeviceUpdate(deviceId, iid));
        }

        @Override
        public void onNetworkResponse(boolean success, boolean fallBack) {
            VLog.d(TAG, "网络响应更新 ：success = " + success + " deviceId = " + getDeviceId() + " iid = " + getIid());
        }

        @Override
        public void onLocalIdLoaded(boolean effective) {
            if (effective) {
                // Waits 500 ms before reading ids from AppLogManager; a load that is not effective
                // triggers nothing.
                new Handler(Looper.getMainLooper()).postDelayed(() -> refreshFromLocal(), 500);
            }
        }

        private void refreshFromLocal() {
            updateIds(AppLogManager.getInstance().getDeviceId(), AppLogManager.getInstance().getIid());
            VLog.d(TAG, "本地更新 ：deviceId = " + getDeviceId() + " iid = " + getIid());
            // Reports the stored values read back through the getters, with net=false to mark a
            // local rather than a network source.
            onDeviceInfoCallback(getDeviceId(), getIid(), false);
        }

        private void notifyDeviceUpdate(String deviceId, String iid) {
            updateIds(deviceId, iid);
            onDeviceInfoCallback(deviceId, iid, true);
        }
    };

    private void onDeviceInfoCallback(String deviceId, String iid, boolean net) {
        // Both ids must be non-empty; otherwise no listener is called and the settings call below
        // is skipped too.
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(iid)) {
            for (DeviceIdListener listener : listenerList) {
                if (listener != null) {
                    listener.onDeviceUpdate(deviceId, iid, net);
                }
            }
            //通知 通知setting 设备信息更新完毕
            f.a(true);
        }
    }

}
