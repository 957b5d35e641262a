// Stand-in for the hot-fix SDK's config that the app hands to Frankie.init.
package com.bytedance.frankie;

import android.content.Context;

public interface IFrankieConfig {
    Context getApplication();
}
