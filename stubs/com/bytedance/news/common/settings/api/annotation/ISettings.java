// Stand-in for the settings SDK's ISettings: server settings that take each update.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.e;

public interface ISettings {
    /** settingsData null means: reload from the locally saved settings when needed. */
    void updateSettings(e settingsData);
}
