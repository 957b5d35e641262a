// Stand-in for a debug plugin of the crash-protection SDK: registered and started, with no system hooks here.
package com.bytedance.platform.godzilla.debug;

import com.bytedance.platform.godzilla.plugin.Plugin;

public class a_2 extends Plugin {
}
