// Stand-in for the editing engine's native-library loader: loads a list of libraries through an app-given loader.
package com.ss.android.ttve.nativePort;

import java.util.ArrayList;
import java.util.List;

public class TENativeLibsLoader {
    public interface ILibraryLoader {
        boolean onLoadNativeLibs(List<String> libraries);
    }

    private static ILibraryLoader libraryLoader;

    public static void setLibraryLoad(ILibraryLoader loader) {
        libraryLoader = loader;
    }

    /** Loads the libraries with the app's loader, or with System.loadLibrary when none is set. */
    public static synchronized boolean loadLibrary(List<String> libraries) {
        if (libraryLoader != null) {
            return libraryLoader.onLoadNativeLibs(new ArrayList<>(libraries));
        }
        try {
            for (String name : libraries) {
                System.loadLibrary(name);
            }
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
