// Stand-in for the settings SDK's update listener.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.settings.api.e;

public interface g {
    void onSettingsUpdate(e settingsData);
}
