// Stand-in for the APM SDK's config listener.
package com.bytedance.apm;

import com.bytedance.apm.config.e;

public interface e_2 {
    void a(e config);
}
