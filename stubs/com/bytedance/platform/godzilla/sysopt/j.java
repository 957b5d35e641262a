// Stand-in for a system-optimisation plugin of the crash-protection SDK: registered and started, with no system hooks here.
package com.bytedance.platform.godzilla.sysopt;

import com.bytedance.platform.godzilla.plugin.Plugin;

public class j extends Plugin {
}
