// Stand-in for a crash-protection plugin of the crash-protection SDK: registered and started, with no system hooks here.
package com.bytedance.platform.godzilla.crash;

import com.bytedance.platform.godzilla.plugin.Plugin;

public class c_2 extends Plugin {
}
