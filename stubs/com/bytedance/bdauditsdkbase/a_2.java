// Stand-in for the audit SDK's entry point: holds the context, executors and options the app gives; no system call is audited here.
package com.bytedance.bdauditsdkbase;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile Context context;
    private volatile c_2 executors = new c_2();
    private volatile b_2 options;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void a(c_2 executors) {
        this.executors = executors;
    }

    public void a(b_2 options) {
        this.options = options;
    }
}
