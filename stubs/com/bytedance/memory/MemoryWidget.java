// Stand-in for the APM memory widget: holds its config; no heap dumps are taken or sent.
package com.bytedance.memory;

import com.bytedance.memory.model.MemoryWidgetConfig;

public class MemoryWidget {
    public final MemoryWidgetConfig config;
    public final Object callback;

    public MemoryWidget(MemoryWidgetConfig config, Object callback) {
        this.config = config;
        this.callback = callback;
    }
}
