// Stand-in for the virtual engine's business Instrumentation wrapper.
package com.vellenor.hook;

import android.app.Instrumentation;
import com.vellenor.reflect.android.BaseInstrumentation;

public class BusinessInstrumentation extends BaseInstrumentation {
    public BusinessInstrumentation(Instrumentation base) { super(base); }
}
