// Stand-in for the plugin framework's plugin record.
package com.bytedance.mira.plugin;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class Plugin {
    public String mPackageName;
    public int mVersionCode;
    public int mPluginType;
    public List<String> mExtraPackages = new ArrayList<>();

    public Plugin(JSONObject json) {
        mPackageName = json.optString("packageName");
        mVersionCode = json.optInt("versionCode");
        mPluginType = json.optInt("pluginType");
        JSONArray extra = json.optJSONArray("extraPackages");
        if (extra != null) {
            for (int i = 0; i < extra.length(); i++) mExtraPackages.add(extra.optString(i));
        }
    }

    public int getInstalledMaxVersion() { return mVersionCode; }
}
