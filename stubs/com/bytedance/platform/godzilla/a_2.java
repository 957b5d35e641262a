// Stand-in for the crash-protection SDK's entry point: holds the plugins the app registers, sets them up and starts them.
package com.bytedance.platform.godzilla;

import android.app.Application;

import com.bytedance.platform.godzilla.common.g;
import com.bytedance.platform.godzilla.plugin.Plugin;
import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    private static volatile a_2 instance;
    private final Application application;
    private final List<Plugin> plugins;
    private final g reflection;

    private a_2(a_3 builder) {
        application = builder.application;
        plugins = Collections.unmodifiableList(new ArrayList<>(builder.plugins));
        reflection = builder.reflection;
    }

    /** Makes godzilla the running instance. */
    public static a_2 a(a_2 godzilla) {
        instance = godzilla;
        return godzilla;
    }

    public static a_2 a() {
        return instance;
    }

    /** Sets up every plugin with the application. */
    public void b() {
        for (Plugin plugin : plugins) {
            plugin.init(application);
        }
    }

    /** Starts every plugin for type. */
    public void a(StartType type) {
        for (Plugin plugin : plugins) {
            plugin.start(type);
        }
    }

    public static class a_3 {
        final Application application;
        final List<Plugin> plugins = new ArrayList<>();
        g reflection;

        public a_3(Application application) {
            this.application = application;
        }

        public a_3 a(Plugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public a_3 a(g reflection) {
            this.reflection = reflection;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
