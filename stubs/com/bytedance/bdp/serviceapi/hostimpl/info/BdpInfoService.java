// Stand-in for the mini-app host's info service; the default reads the host app's own package data.
package com.bytedance.bdp.serviceapi.hostimpl.info;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public interface BdpInfoService {
    BdpHostInfo getHostInfo();

    class Default implements BdpInfoService {
        @Override
        public BdpHostInfo getHostInfo() {
            Context c;
            try {
                c = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                c = null;
            }
            String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
            if (c == null) return new BdpHostInfo(null, null, abi, null, null);
            String channel = null;
            try {
                ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
                if (ai.metaData != null) channel = ai.metaData.getString("channel");
            } catch (PackageManager.NameNotFoundException ignored) {
                // No meta-data: no channel.
            }
            String did = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            return new BdpHostInfo(c.getPackageName(), channel, abi, did, did);
        }
    }
}
