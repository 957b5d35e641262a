// Stand-in for a C2S track interceptor.
package com.bytedance.android.ad.tracker_c2s.b.a;

import com.bytedance.android.ad.tracker_c2s.b.b_2;
import com.bytedance.android.ad.tracker_c2s.b.c_2;

public interface e {
    c_2 a(a_2 chain);

    interface a_2 {
        b_2 a();

        c_2 a(b_2 request);
    }
}
