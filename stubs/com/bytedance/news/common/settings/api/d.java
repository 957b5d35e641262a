// Stand-in for the settings SDK's AB version service: receives the exposed experiment ids.
package com.bytedance.news.common.settings.api;

public interface d {
    void a(String abSdkVersion);
}
