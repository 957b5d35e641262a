// Stand-in for an ANR-protection plugin of the crash-protection SDK: registered and started, with no system hooks here.
package com.bytedance.platform.godzilla.anr;

import com.bytedance.platform.godzilla.plugin.Plugin;

public class a_2 extends Plugin {
}
