// Stand-in for the mini-game platform's host-app service, implemented by the app.
package com.byted.mgl.service.api.host;

import android.app.Application;
import com.byted.mgl.service.api.common.MglTechType;
import com.bytedance.minigame.serviceapi.hostimpl.info.BdpHostInfo;
import org.json.JSONObject;

public interface IMglHostAppService {
    BdpHostInfo getHostInfo();
    Application getHostApplication();
    String getMglPluginPkg(MglTechType type);
    JSONObject getSpecialConfig();
}
