// Stands in for the network library's TaskInfo: the resumable-download state type in the saveu interfaces (no caller reads a member).
package com.bytedance.frameworks.baselib.network.http.util;

public class TaskInfo {
}
