/*
 * Declares the one settings value the SDK reads: network quality evaluation parameters as a JSON
 * string.
 */
package com.bytedance.xplay.common.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "xplay_settings", b = "com.bytedance.xplay")
public interface XplaySettings extends ISettings {
    String getRtcNetworkQualityEvalParams();
}
