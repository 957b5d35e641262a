// Stands in for the view fetcher type (obfuscated api.c_2) of the nita view-preloading library.
package com.bytedance.nita.api;

/** Fetches a view that may have been inflated ahead of time. */
public interface c_2 {
    /** The fetcher's tag (the layout name it serves). */
    String a();
}
