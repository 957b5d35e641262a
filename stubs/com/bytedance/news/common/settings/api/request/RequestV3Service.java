// Stand-in for the settings SDK's v3 request service.
package com.bytedance.news.common.settings.api.request;

import com.bytedance.news.common.settings.api.c_2;
import com.bytedance.news.common.settings.api.model.SettingsRequestModel;

public interface RequestV3Service {
    c_2 requestV3(SettingsRequestModel model);
}
