package com.ss.android.adlpwebview.ctx;

import com.ss.android.adlpwebview.AdLpExtension;

import java.util.HashSet;
import java.util.Set;

/**
 * Per thread, the extensions already asked during the current web view callback, so an extension
 * that triggers the same callback again is not asked twice. The clients call cleanup() at the end
 * of each callback.
 */
public final class AdLpExtChain {
    private static final ThreadLocal<Set<AdLpExtension>> sVisited = new ThreadLocal<Set<AdLpExtension>>() {
        @Override
        protected Set<AdLpExtension> initialValue() {
            return new HashSet<>();
        }
    };

    private AdLpExtChain() {
    }

    /** False when the extension was already asked in this callback. */
    public static boolean enter(AdLpExtension extension) {
        return sVisited.get().add(extension);
    }

    public static void cleanup() {
        sVisited.get().clear();
    }
}
