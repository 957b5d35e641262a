// Stand-in for the async-inflate library's fetcher that can be bound to an activity.
package com.bytedance.nita.api;

import android.app.Activity;

public interface a_2 {
    void a(Activity activity);
}
