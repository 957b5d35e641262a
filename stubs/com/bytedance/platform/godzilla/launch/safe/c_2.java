// Stand-in for the crash-protection SDK's launch safe-mode strategy: a policy, a handler, a crash count and the context.
package com.bytedance.platform.godzilla.launch.safe;

import android.content.Context;

public class c_2 {
    public final com.bytedance.platform.godzilla.launch.safe.a.b_2 policy;
    public final com.bytedance.platform.godzilla.launch.safe.a.a_2 handler;
    public final int crashCount;
    public final Context context;

    public c_2(com.bytedance.platform.godzilla.launch.safe.a.b_2 policy,
               com.bytedance.platform.godzilla.launch.safe.a.a_2 handler, int crashCount, Context context) {
        this.policy = policy;
        this.handler = handler;
        this.crashCount = crashCount;
        this.context = context;
    }
}
