package com.bd.ad.v.game.center.common.device;

/**
 * Told when the device id and install id are known or change.
 */
public interface DeviceIdListener {

    /**
     * @param deviceId device id
     * @param iid      install id
     * @param net      true when the ids came from a network update, false for saved ones
     */
    void onDeviceUpdate(String deviceId, String iid, boolean net);
}
