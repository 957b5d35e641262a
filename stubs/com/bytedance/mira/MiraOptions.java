// Stand-in for the plugin framework's options: the preloader asked when a plugin class or component is missing.
package com.bytedance.mira;

public class MiraOptions {
    public interface Preloader {
        void preloadForComponentNotFound(String componentName);
        void preloadForClassNotFound(String className);
    }

    private Preloader preloader;

    public MiraOptions setPreloader(Preloader p) { preloader = p; return this; }

    public Preloader getPreloader() { return preloader; }
}
