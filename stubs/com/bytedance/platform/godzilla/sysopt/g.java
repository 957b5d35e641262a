// Stand-in for the crash-protection SDK's thread-creation hook plugin: keeps the stack size it is given; no native hook here.
package com.bytedance.platform.godzilla.sysopt;

import com.bytedance.platform.godzilla.plugin.Plugin;

public class g extends Plugin {
    public final int stackSize;

    public g(int stackSize) {
        this.stackSize = stackSize;
    }
}
