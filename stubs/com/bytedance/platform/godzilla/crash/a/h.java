// Stand-in for the crash-protection SDK's crash-portrait plugin: holds the app's callback; portraits are not matched here.
package com.bytedance.platform.godzilla.crash.a;

import android.app.Application;

import com.bytedance.platform.godzilla.common.c_2;
import com.bytedance.platform.godzilla.plugin.Plugin;

import java.util.List;

public class h extends Plugin {
    public final a_2 callback;

    public h(a_2 callback, Application application) {
        this.callback = callback;
        init(application);
    }

    /** The app's crash portraits and reports. */
    public interface a_2 {
        /** A crash matched crashPortrait. */
        void a(c_2 crashPortrait);

        /** The app's update version code. */
        int a();

        /** The app's version name. */
        String b();

        List<c_2> c();
    }
}
