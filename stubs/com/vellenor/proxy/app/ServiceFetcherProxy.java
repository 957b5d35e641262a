// Stand-in for the virtual engine's system service fetcher proxy.
package com.vellenor.proxy.app;

import com.vellenor.proxy.DelegatingProxy;

public class ServiceFetcherProxy extends DelegatingProxy {
    public ServiceFetcherProxy(Object fetcher) { super(fetcher); }
}
