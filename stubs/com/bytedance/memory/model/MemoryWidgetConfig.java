// Stand-in for the memory widget's config and its builder.
package com.bytedance.memory.model;

public class MemoryWidgetConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public MemoryWidgetConfig build() {
            return new MemoryWidgetConfig();
        }
    }
}
