// Stand-in for a system-crash fix plugin of the crash-protection SDK: registered and started, with no system hooks here.
package com.bytedance.platform.godzilla.crash.a;

import com.bytedance.platform.godzilla.plugin.Plugin;

public class a_2 extends Plugin {
}
