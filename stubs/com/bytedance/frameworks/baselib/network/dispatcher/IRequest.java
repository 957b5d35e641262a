// Stands in for the network library's IRequest: a queued network task with a priority.
package com.bytedance.frameworks.baselib.network.dispatcher;

public interface IRequest {
    Priority getPriority();

    enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }
}
