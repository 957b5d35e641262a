// Stand-in for the crash-protection SDK's start type: when plugins are started.
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    REGISTER_EXCEPTION
}
