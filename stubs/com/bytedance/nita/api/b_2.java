// Stands in for the monitor type (obfuscated api.b_2) of the nita view-preloading library.
package com.bytedance.nita.api;

import android.content.Context;

/** Told how long views fetched ahead of time took, and when inflating one failed. */
public interface b_2 {
    /** A view was handed out; cached tells whether it came ready-made, asyncFailed whether its ahead-of-time inflation failed. */
    void a(long duration, c_2 fetcher, int resId, boolean cached, boolean asyncFailed, Context context);

    /** A view was inflated in duration milliseconds. */
    void a(long duration, c_2 fetcher, int resId, Context context);

    /** Inflating a view failed; fetcher may be null. */
    void a(c_2 fetcher, int resId, Throwable error, Context context);
}
