// Stand-in for the runtime-tuning library's log listener.
package com.bytedance.common.jato;

public interface c_2 {
    void a(String debugInfo);

    void a(String errorInfo, Throwable throwable);
}
