// Stand-in for the looper monitor: a main-looper printer that tells its listeners when each message starts and ends.
package com.bytedance.monitor.collector;

import android.os.Looper;
import android.util.Printer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class i {
    private static final List<a_2> LISTENERS = new CopyOnWriteArrayList<>();
    private static boolean installed;

    private i() {
    }

    public static synchronized void b(a_2 listener) {
        LISTENERS.add(listener);
        if (!installed) {
            installed = true;
            Printer printer = line -> {
                boolean start = line.startsWith(">>>>>");
                if (!start && !line.startsWith("<<<<<")) {
                    return;
                }
                for (a_2 l : LISTENERS) {
                    if (start && l.a()) {
                        l.a(line);
                    } else if (!start && l.d) {
                        l.b(line);
                    }
                }
            };
            Looper.getMainLooper().setMessageLogging(printer);
        }
    }
}
