// Stand-in for the crash-protection SDK's named launch safe-mode handler; the app writes what it does.
package com.bytedance.platform.godzilla.launch.safe.a;

import android.content.Context;

public abstract class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    public abstract void a(Context context);
}
