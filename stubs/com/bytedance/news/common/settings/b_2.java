// Stand-in for the settings SDK's config provider of one namespace.
package com.bytedance.news.common.settings;

public interface b_2 {
    c_2 a();
}
