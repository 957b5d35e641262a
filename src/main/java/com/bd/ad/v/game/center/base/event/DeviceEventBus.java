package com.bd.ad.v.game.center.base.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the device and install ids are known or change.
 */
public class DeviceEventBus {
    private static final List<DeviceUpdateListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** Told about device id changes and the result of the id request. */
    public interface DeviceUpdateListener {
        void onDeviceIdChanged(String deviceId, String iid);

        void onNetworkResponse(boolean success, boolean fallBack);

        /** Told once ids were read from local storage; effective when both were stored. */
        void onLocalIdLoaded(boolean effective);
    }

    public static void addListener(DeviceUpdateListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(DeviceUpdateListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyDeviceIdChanged(String deviceId, String iid) {
        for (DeviceUpdateListener listener : LISTENERS) {
            listener.onDeviceIdChanged(deviceId, iid);
        }
    }

    public static void notifyNetworkResponse(boolean success, boolean fallBack) {
        for (DeviceUpdateListener listener : LISTENERS) {
            listener.onNetworkResponse(success, fallBack);
        }
    }

    public static void notifyLocalIdLoaded(boolean effective) {
        for (DeviceUpdateListener listener : LISTENERS) {
            listener.onLocalIdLoaded(effective);
        }
    }
}
