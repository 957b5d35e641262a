// Stand-in for the settings SDK's instance creator: makes the converters and default providers a settings class names.
package com.bytedance.news.common.settings.internal;

public interface e {
    <T> T create(Class<T> clazz);
}
