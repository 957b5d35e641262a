// Stand-in for the async-inflate library's registry: fetchers by tag, and tasks run on its pool.
package com.bytedance.nita.a_2;

import com.bytedance.nita.api.c_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private static final Map<String, c_2> FETCHERS = new ConcurrentHashMap<>();

    private b() {
    }

    public static void register(c_2 fetcher) {
        FETCHERS.put(fetcher.a(), fetcher);
    }

    /** The fetcher made with tag, or null. */
    public static c_2 a(String tag) {
        return tag == null ? null : FETCHERS.get(tag);
    }

    public static void a(Runnable task) {
        com.bytedance.nita.c.a_2.a.b().execute(task);
    }
}
