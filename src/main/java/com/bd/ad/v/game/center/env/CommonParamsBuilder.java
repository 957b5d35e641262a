/*
 * Writes the app id, name, version, channel, device id and install id into the caller's map under
 * fixed keys, replacing any values already under those keys. It then hands the same map to the
 * network library to add its own common parameters. The version code is turned into text because
 * the map holds only strings.
 */
package com.bd.ad.v.game.center.env;

import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;

import java.util.Map;

/**
 * Fills the common request parameters: app, version, channel, device ids and the device fields.
 */
public class CommonParamsBuilder {

    public static void appendParams(Map<String, String> params) {
        params.put("aid", VCommonParams.getStringAppId());
        params.put("app_name", VCommonParams.getAppName());
        params.put("version_name", VCommonParams.getVersion());
        params.put("version_code", String.valueOf(VCommonParams.getVersionCode()));
        params.put("channel", VCommonParams.getChannel());
        params.put("device_id", VDeviceHelper.getInstance().getDeviceId());
        params.put("iid", VDeviceHelper.getInstance().getIid());
        NetworkParams.putCommonParams(params, true);
    }
}
