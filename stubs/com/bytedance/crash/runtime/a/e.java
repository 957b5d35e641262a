// Stand-in for the crash SDK's crash assembler: makes the report of a crash body for its crash type.
package com.bytedance.crash.runtime.a;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.b_2;

public final class e {
    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    /** A copy of body marked with type and the time it was assembled. */
    public b_2 a(CrashType type, b_2 body) {
        return body.copy().a("crash_type", type.getName()).a("assemble_time", System.currentTimeMillis());
    }
}
