// Stands in for the network library's IDownloadPublisher: the download progress receiver type in the saveu interfaces (no caller calls a member).
package com.bytedance.frameworks.baselib.network.http.util;

public interface IDownloadPublisher<T> {
}
