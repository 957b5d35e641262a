// Stand-in for the APM SDK's second lifecycle adapter (the same as SimpleActivityLifecycleCallbacks).
package com.bytedance.apm.perf.a.a;

import com.bytedance.apm.perf.lifecycle.callback.SimpleActivityLifecycleCallbacks;

public abstract class c_2 extends SimpleActivityLifecycleCallbacks {
}
