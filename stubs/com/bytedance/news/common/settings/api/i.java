// Stand-in for the settings SDK's key-value storage of one settings class.
package com.bytedance.news.common.settings.api;

public interface i {
    String a(String key);

    int b(String key);

    boolean c(String key);

    /** Whether key is stored. */
    boolean d(String key);

    void a(String key, String value);

    void a(String key, int value);

    void a(String key, boolean value);

    /** Writes the pending changes. */
    void a();
}
