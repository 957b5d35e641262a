/*
 * Builds a request URL by appending a fixed set of query parameters that identify the host app,
 * the device and the OS to any given URL. App id, channel and ABI come from the host info service
 * when it returns info, with built-in defaults otherwise. Device and install ids come from SCApp,
 * and the update version code comes from MorpheusHelper's adapter.
 */
package com.bytedance.sc_embed.common;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpHostInfo;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;
import com.bytedance.morpheus.MorpheusHelper;
import com.bytedance.sc_embed.SCApp;

public class CommonParams {

    /**
     * Query keys used by attachCommonParamsToUrl. appendQueryParameter adds to the URL and does
     * not replace a parameter of the same name already present in the input.
     */
    private static final String AID = "aid";
    private static final String DEVICE_ID = "device_id";
    private static final String UPDATE_VERSION_CODE = "update_version_code";
    private static final String CHANNEL = "channel";
    private static final String OS_API = "os_api";
    private static final String DEVICE_PLATFORM = "device_platform";
    private static final String DEVICE_BRAND = "device_brand";
    private static final String DEVICE_TYPE = "device_type";
    private static final String HOST_ABI = "host_abi";
    private static final String INSTALL_DID = "iid";

    /**
     * host_abi is reported as 32 only on an exact match with this string. Any other value,
     * including null, is reported as 64.
     */
    private static final String ABI_32 = "armeabi-v7a";

    /**
     * 为网络请求添加公共的参数
     */
    public static String attachCommonParamsToUrl(final String url) {
        // These defaults survive only when getHostInfo returns null; otherwise all three are
        // overwritten from the host info.
        String appId = "5085";
        String channel = "V_app";
        String hostAbi = ABI_32;
        BdpHostInfo hostInfo = BdpManager.getInst().getService(BdpInfoService.class).getHostInfo();
        if (hostInfo != null) {
            appId = hostInfo.getAppId();
            channel = hostInfo.getChannel();
            hostAbi = hostInfo.getHostAbi();
            hostInfo.getDeviceId();
        }
        String deviceId = SCApp.getDid();
        // Uri.Builder encodes each value. Spaces in Build.MODEL become underscores first, so
        // "Pixel 7" is sent as "Pixel_7", and a host ABI of "arm64-v8a" is sent as host_abi=64.
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter(AID, appId)
                .appendQueryParameter(DEVICE_ID, deviceId)
                .appendQueryParameter(UPDATE_VERSION_CODE, String.valueOf(MorpheusHelper.getAdapter().getUpdateVersionCode()))
                .appendQueryParameter(CHANNEL, channel)
                .appendQueryParameter(OS_API, String.valueOf(Build.VERSION.SDK_INT))
                .appendQueryParameter(DEVICE_PLATFORM, "android")
                .appendQueryParameter(DEVICE_BRAND, Build.BRAND)
                .appendQueryParameter(DEVICE_TYPE, Build.MODEL.replace(' ', '_'))
                .appendQueryParameter(HOST_ABI, String.valueOf(TextUtils.equals(ABI_32, hostAbi) ? 32 : 64))
                .appendQueryParameter(INSTALL_DID, SCApp.getIid())
                .build()
                .toString();
    }


}
