// Stand-in for the mini-app host's plugin service, implemented by the app.
package com.bytedance.bdp.bdpbase.core;

public interface BdpPluginService {
    void callHostInit();
    Class loadClass(String pResId, String pName);
    boolean isPluginReady(String pResId);
    Class loadPluginClass(String pResId, String pName);
}
