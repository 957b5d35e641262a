// Stand-in for the settings SDK's request service: fetches the settings from the app's server.
package com.bytedance.news.common.settings.api;

public interface b_2 {
    c_2 a();
}
