// Stand-in for the settings SDK's config provider service, registered with ServiceManager by the app.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.service.manager.IService;

public interface SettingsConfigProvider extends IService {
    c_2 getConfig();

    e getLazyConfig();
}
