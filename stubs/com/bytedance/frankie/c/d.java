// Stand-in for the hot-fix SDK's report dispatcher: hands each report to the registered listeners.
package com.bytedance.frankie.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d {
    private static final d INSTANCE = new d();
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    public void a(com.bytedance.hotfix.common.a.a_2 report) {
        for (a_2 listener : listeners) {
            listener.onReport(report);
        }
    }

    public interface a_2 {
        void onReport(com.bytedance.hotfix.common.a.a_2 report);
    }
}
