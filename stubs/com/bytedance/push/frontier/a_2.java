// Stands in for the push library's frontier mode: it keeps the app's hook; with no push server here it
// hands no listener, and a() takes back what it handed.
package com.bytedance.push.frontier;

import com.bytedance.push.frontier.a.b_2;

public final class a_2 {
    private static b_2 hook;

    private a_2() {
    }

    /** Keeps the app's hook; a later hook replaces it. */
    public static synchronized void a(b_2 frontierHook) {
        hook = frontierHook;
    }
}
