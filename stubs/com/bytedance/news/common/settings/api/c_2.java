// Stand-in for the settings SDK's request response: a = success, b = data, c = vid info, d = ctx infos, e = settings time.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class c_2 {
    public boolean a;
    public e b;
    public JSONObject c;
    public String d;
    public long e;
}
