// Stand-in for the async-inflate library's monitor: view acquire and inflate times and inflate errors.
package com.bytedance.nita.api;

import android.content.Context;

public interface b_2 {
    void a(long duration, c_2 viewFetcher, int resId, boolean cached, boolean asyncInflateFailed, Context context);

    void a(long duration, c_2 viewFetcher, int resId, Context context);

    void a(c_2 viewFetcher, int resId, Throwable error, Context context);
}
