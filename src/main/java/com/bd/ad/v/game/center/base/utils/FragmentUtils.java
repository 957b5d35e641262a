package com.bd.ad.v.game.center.base.utils;

/**
 * Fragment helpers.
 */
public class FragmentUtils {

    /** A fragment that may take the back press before its activity does. */
    public interface BackHandler {
        /** True when the fragment handled back. */
        boolean isBackHandled();
    }
}
