// Stand-in for the settings SDK's ILocalSettings: settings kept on the device only (local AB buckets).
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
